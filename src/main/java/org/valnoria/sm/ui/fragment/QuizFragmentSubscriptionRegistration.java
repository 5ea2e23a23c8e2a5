/*
 * Routes QuestionAnsweredEvent and OnSaveScoreFinished to QuizFragment's two handle methods. Both
 * subscriptions share one WeakReference to the fragment. Each forwards an event while the fragment
 * is still reachable and returns false once it has been collected.
 */
package org.valnoria.sm.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.QuestionAnsweredEvent;
import org.valnoria.sm.ui.dialog.HighScoreDialogFragment;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class QuizFragmentSubscriptionRegistration implements SubscriptionRegistration {
  private final WeakReference<QuizFragment> targetRef;

  private final List<Subscription<?>> subscriptions;

  public QuizFragmentSubscriptionRegistration(QuizFragment target) {
    targetRef = new WeakReference<>(target);
    // The two subscription field initializers run before this constructor body, so both are
    // non-null when added. They read targetRef only later, when an event is handled.
    List<Subscription<?>> subscriptions = new ArrayList<>();
    subscriptions.add(questionAnsweredSubscription);
    subscriptions.add(onSaveScoreFinishedSubscription);
    // The list is frozen after building, so callers of getSubscriptions cannot change it.
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  private Subscription<QuestionAnsweredEvent> questionAnsweredSubscription = new Subscription<QuestionAnsweredEvent>() {
    @Override
    public boolean handle(QuestionAnsweredEvent event) {
      // Reading the reference once means the null check and the call see the same object.
      QuizFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      // Returns whether the event was delivered to a live fragment.
      return target != null;
    }

    @Override
    public Class<org.valnoria.sm.event.QuestionAnsweredEvent> getEventClass() {
      return QuestionAnsweredEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public QuizFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object target) {
      // Two subscriptions are equal when they point at the same live target, whatever their event
      // types. Once the reference is cleared, this one equals nothing.
      return target instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) target).getTarget());
    }
  };

  private Subscription<HighScoreDialogFragment.OnSaveScoreFinished> onSaveScoreFinishedSubscription = new Subscription<HighScoreDialogFragment.OnSaveScoreFinished>() {
    @Override
    public boolean handle(HighScoreDialogFragment.OnSaveScoreFinished event) {
      QuizFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      return target != null;
    }

    @Override
    public Class<org.valnoria.sm.ui.dialog.HighScoreDialogFragment.OnSaveScoreFinished> getEventClass() {
      return HighScoreDialogFragment.OnSaveScoreFinished.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public QuizFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object target) {
      // The same target-based equality applies, so this subscription equals the
      // questionAnsweredSubscription of the same fragment.
      return target instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) target).getTarget());
    }
  };

  @Override
  public List<Subscription<?>> getSubscriptions() {
    // Returns the same list instance on every call.
    return subscriptions;
  }
}
