/*
 * Binds DaoruActivity's toolbar views and its list to their layout ids, and nulls them in unbind.
 * It sets no listeners. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.lorrevik.mo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevik.mo.R;

public class DaoruActivity_ViewBinding implements Unbinder {
  private DaoruActivity target;

  @UiThread
  public DaoruActivity_ViewBinding(DaoruActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaoruActivity_ViewBinding(DaoruActivity target, View source) {
    this.target = target;

    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The field recyclerView maps to the id recyclerView_daoru, so renaming that id in the layout
    // breaks binding here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_daoru, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaoruActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.recyclerView = null;
  }
}
