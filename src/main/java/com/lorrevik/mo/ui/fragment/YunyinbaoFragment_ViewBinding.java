/*
 * Looks up the recycler view, toolbar title and toolbar in an inflated view and stores them on
 * YunyinbaoFragment; unbind nulls them again. Each lookup throws IllegalStateException if the id
 * is absent or the view has another type. A second unbind throws because target is already null.
 */
package com.lorrevik.mo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevik.mo.R;

public class YunyinbaoFragment_ViewBinding implements Unbinder {
  private YunyinbaoFragment target;

  @UiThread
  public YunyinbaoFragment_ViewBinding(YunyinbaoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunyinbaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.toolBarTitle = null;
    target.toolBar = null;
  }
}
