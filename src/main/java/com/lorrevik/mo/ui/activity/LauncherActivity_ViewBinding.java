/*
 * Fills LauncherActivity's mLayout with the view whose id is R.id.iv, cast to RelativeLayout, and
 * clears the field again on unbind. The one-argument constructor searches the activity's whole
 * decor view. unbind works only once; a second call throws.
 */
package com.lorrevik.mo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevik.mo.R;

/**
 * Binds LauncherActivity's root layout; no click handlers, so unbind only nulls the field.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // Fails with a message naming field 'mLayout' if the id is missing or the view is not a
    // RelativeLayout.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind hit the check above.
    this.target = null;

    target.mLayout = null;
  }
}
