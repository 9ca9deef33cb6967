/*
 * Assigns SplashJrttActivity's three layout fields from views found by id, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.lorrevik.mo.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevik.mo.R;

public class SplashJrttActivity_ViewBinding implements Unbinder {
  private SplashJrttActivity target;

  @UiThread
  public SplashJrttActivity_ViewBinding(SplashJrttActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashJrttActivity_ViewBinding(SplashJrttActivity target, View source) {
    this.target = target;

    target.mJrttLayout = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mJrttLayout'", FrameLayout.class);
    target.mJrttBoardLayout = Utils.findRequiredViewAsType(source, R.id.splash_container_board, "field 'mJrttBoardLayout'", RelativeLayout.class);
    target.mLLJrttBoardLayout = Utils.findRequiredViewAsType(source, R.id.ll_splash_container_board, "field 'mLLJrttBoardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashJrttActivity target = this.target;
    // Each binding can be unbound once; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJrttLayout = null;
    target.mJrttBoardLayout = null;
    target.mLLJrttBoardLayout = null;
  }
}
