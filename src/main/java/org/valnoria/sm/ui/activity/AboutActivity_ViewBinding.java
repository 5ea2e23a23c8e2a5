/*
 * Sets the about screen's toolbar field from its layout on construction and clears it again on
 * unbind.
 */
package org.valnoria.sm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

/**
 * Looks up the toolbar by id.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks that id or the view found is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ab_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
