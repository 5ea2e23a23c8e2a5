/*
 * Finds the item's three child views inside a source view and writes them into the target's
 * fields, then nulls them again on unbind. The constructor fails if a required id is missing or
 * has the wrong type.
 */
package org.valnoria.sm.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class CategorySpinnerItem_ViewBinding<T extends CategorySpinnerItem> implements Unbinder {
  protected T target;

  @UiThread
  public CategorySpinnerItem_ViewBinding(T target, View source) {
    this.target = target;

    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionIcon = null;
    target.radioButton = null;
    target.titleTextView = null;

    // Clearing target is what makes a second unbind call throw.
    this.target = null;
  }
}
