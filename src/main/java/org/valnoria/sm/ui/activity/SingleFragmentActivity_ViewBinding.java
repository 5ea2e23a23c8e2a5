/*
 * Binds the spinner and toolbar of a SingleFragmentActivity by id and routes the spinner's item
 * selections to onCategorySelected; unbind clears those fields and the listener again.
 */
package org.valnoria.sm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;
import org.valnoria.sm.ui.widget.DismissableSpinner;

public class SingleFragmentActivity_ViewBinding<T extends SingleFragmentActivity> implements Unbinder {
  protected T target;

  private View categorySpinnerView;

  @UiThread
  public SingleFragmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the spinner id; the view is kept so unbind can detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.category_spinner, "field 'categorySpinner' and method 'onCategorySelected'");
    target.categorySpinner = Utils.castView(view, R.id.category_spinner, "field 'categorySpinner'", DismissableSpinner.class);
    categorySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCategorySelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The toolbar is required too, and a missing id or a view of the wrong type throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ab_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categorySpinner = null;
    target.toolbar = null;

    ((AdapterView<?>) categorySpinnerView).setOnItemSelectedListener(null);
    categorySpinnerView = null;

    this.target = null;
  }
}
