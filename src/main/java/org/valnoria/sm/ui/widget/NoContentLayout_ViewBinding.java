/*
 * Sets the empty-state layout's message field from its children on construction and clears it on
 * unbind.
 */
package org.valnoria.sm.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

/**
 * Binds the empty message text.
 */
public class NoContentLayout_ViewBinding<T extends NoContentLayout> implements Unbinder {
  protected T target;

  @UiThread
  public NoContentLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a TextView.
    target.emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.empty_message_text, "field 'emptyMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyMessageTextView = null;

    this.target = null;
  }
}
