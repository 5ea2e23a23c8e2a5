/*
 * Connects a QuizPage to its inflated layout. The constructor assigns the phrase TextView and the
 * four answer buttons to the page's fields and hooks each button's click to quizButtonClick. The
 * four views are also kept in fields so unbind can detach their listeners and drop every reference
 * it set. After that, the binding cannot be unbound again.
 */
package org.valnoria.sm.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class QuizPage_ViewBinding<T extends QuizPage> implements Unbinder {
  protected T target;

  private View reference1View;

  private View reference2View;

  private View reference3View;

  private View reference4View;

  @UiThread
  public QuizPage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception when an id is missing from the layout or the
    // view has the wrong type, so a layout change shows up here rather than as a null field later.
    target.phraseTextView = Utils.findRequiredViewAsType(source, R.id.phrase, "field 'phraseTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reference1, "method 'quizButtonClick'");
    reference1View = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, and the
    // clicked view is cast to QuizAnswerButton before being passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizButtonClick(Utils.<QuizAnswerButton>castParam(p0, "doClick", 0, "quizButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.reference2, "method 'quizButtonClick'");
    reference2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizButtonClick(Utils.<QuizAnswerButton>castParam(p0, "doClick", 0, "quizButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.reference3, "method 'quizButtonClick'");
    reference3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizButtonClick(Utils.<QuizAnswerButton>castParam(p0, "doClick", 0, "quizButtonClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.reference4, "method 'quizButtonClick'");
    reference4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizButtonClick(Utils.<QuizAnswerButton>castParam(p0, "doClick", 0, "quizButtonClick", 0));
      }
    });
    // Array order reference1 to reference4 fixes the index that QuizPage uses to pair each button
    // with its ReferenceButton.
    target.quizAnswerButtons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.reference1, "field 'quizAnswerButtons'", QuizAnswerButton.class), 
        Utils.findRequiredViewAsType(source, R.id.reference2, "field 'quizAnswerButtons'", QuizAnswerButton.class), 
        Utils.findRequiredViewAsType(source, R.id.reference3, "field 'quizAnswerButtons'", QuizAnswerButton.class), 
        Utils.findRequiredViewAsType(source, R.id.reference4, "field 'quizAnswerButtons'", QuizAnswerButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phraseTextView = null;
    target.quizAnswerButtons = null;

    reference1View.setOnClickListener(null);
    reference1View = null;
    reference2View.setOnClickListener(null);
    reference2View = null;
    reference3View.setOnClickListener(null);
    reference3View = null;
    reference4View.setOnClickListener(null);
    reference4View = null;

    this.target = null;
  }
}
