/*
 * Binds a QuizAnswerButton's status icon and title from a source view and nulls them on unbind.
 * The constructor fails if either id is missing or has the wrong type. A second unbind throws
 * IllegalStateException, because the first one sets target to null.
 */
package org.valnoria.sm.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class QuizAnswerButton_ViewBinding<T extends QuizAnswerButton> implements Unbinder {
  protected T target;

  @UiThread
  public QuizAnswerButton_ViewBinding(T target, View source) {
    this.target = target;

    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.buttonTitle = Utils.findRequiredViewAsType(source, R.id.buttonTitle, "field 'buttonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusIcon = null;
    target.buttonTitle = null;

    this.target = null;
  }
}
