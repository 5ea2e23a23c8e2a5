/*
 * Connects the four dashboard cards in an inflated layout to DashboardFragment's click handlers,
 * and later disconnects them. The constructor looks up each card by id, keeps the view in a field
 * and installs a listener that forwards to the matching target method. unbind reverses this and
 * can succeed only once per binding.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class DashboardFragment_ViewBinding<T extends DashboardFragment> implements Unbinder {
  protected T target;

  private View memorizeCardView;

  private View flashcardCardView;

  private View quizCardView;

  private View scoreCardView;

  @UiThread
  public DashboardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.memorize_card, "method 'onMemorizeClicked'");
    memorizeCardView = view;
    // DebouncingOnClickListener drops clicks that land before its re-enable step has run on the
    // main thread, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the parameter type of onMemorizeClicked, and uses
        // the given names in its error message on a mismatch.
        target.onMemorizeClicked(Utils.castParam(p0, "doClick", 0, "onMemorizeClicked", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.flashcard_card, "method 'onFlashcardClicked'");
    flashcardCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashcardClicked(Utils.castParam(p0, "doClick", 0, "onFlashcardClicked", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.quiz_card, "method 'onQuizClicked'");
    quizCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizClicked(Utils.castParam(p0, "doClick", 0, "onQuizClicked", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.score_card, "method 'onScoresClicked'");
    scoreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoresClicked(Utils.castParam(p0, "doClick", 0, "onScoresClicked", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that was already unbound, so a second call fails here instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    memorizeCardView.setOnClickListener(null);
    memorizeCardView = null;
    flashcardCardView.setOnClickListener(null);
    flashcardCardView = null;
    quizCardView.setOnClickListener(null);
    quizCardView = null;
    scoreCardView.setOnClickListener(null);
    scoreCardView = null;
    target = null;
  }
}
