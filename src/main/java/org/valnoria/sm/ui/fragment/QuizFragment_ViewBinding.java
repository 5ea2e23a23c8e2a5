/*
 * Wires the quiz fragment's views and listeners on construction and undoes both on unbind. The
 * pager and next button are also kept in private fields, since unbind needs them to detach the
 * listeners after the target's fields are nulled.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

/**
 * Binds the pager, the remaining-questions text and the next button, with the button's click and
 * the pager's touches routed to the target.
 */
public class QuizFragment_ViewBinding<T extends QuizFragment> implements Unbinder {
  protected T target;

  private View pagerView;

  private View nextButtonView;

  @UiThread
  public QuizFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the same view also gets a listener below.
    view = Utils.findRequiredView(source, R.id.pager, "field 'viewPager' and method 'onPagerTouch'");
    target.viewPager = Utils.castView(view, R.id.pager, "field 'viewPager'", ViewPager.class);
    pagerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returns the fragment's answer; true marks the touch as consumed, so the pager itself
        // does not act on it.
        return target.onPagerTouch(p1);
      }
    });
    target.questionsRemainingTextView = Utils.findRequiredViewAsType(source, R.id.questions_remaining_text_view, "field 'questionsRemainingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
    nextButtonView = view;
    // Debounced, so rapid repeated taps do not call onNext several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.questionsRemainingTextView = null;
    target.nextButton = null;

    // Listeners are removed so the views no longer point at the fragment.
    pagerView.setOnTouchListener(null);
    pagerView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
