/*
 * Sets the memorize fragment's pager field from its layout and clears it on unbind.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

/**
 * Binds the pager.
 */
public class MemorizePagerFragment_ViewBinding<T extends MemorizePagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemorizePagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no view with that id or it is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
