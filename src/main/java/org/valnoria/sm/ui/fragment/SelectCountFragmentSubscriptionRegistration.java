/*
 * Routes UserContentRestoredEvent, CategorySelectedEvent and ContentListDeletedEvent to
 * SelectCountFragment's three handle methods. All three subscriptions share one WeakReference to
 * the fragment, so holding them does not keep the fragment reachable. Each handler forwards an
 * event only while the fragment is reachable and returns whether it did. Equality between
 * subscriptions compares only the live target, not the event type.
 */
package org.valnoria.sm.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.CategorySelectedEvent;
import org.valnoria.sm.event.ContentListDeletedEvent;
import org.valnoria.sm.event.UserContentRestoredEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class SelectCountFragmentSubscriptionRegistration implements SubscriptionRegistration {
  private final WeakReference<SelectCountFragment> targetRef;

  private final List<Subscription<?>> subscriptions;

  public SelectCountFragmentSubscriptionRegistration(SelectCountFragment target) {
    targetRef = new WeakReference<>(target);
    // The subscription fields are set by their initializers before this body runs, so the list
    // gets three non-null entries.
    List<Subscription<?>> subscriptions = new ArrayList<>();
    subscriptions.add(userContentRestoredSubscription);
    subscriptions.add(categorySelectedSubscription);
    subscriptions.add(contentListDeletedSubscription);
    // The unmodifiable wrapper lets getSubscriptions hand out this list without callers changing
    // it.
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  private Subscription<UserContentRestoredEvent> userContentRestoredSubscription = new Subscription<UserContentRestoredEvent>() {
    @Override
    public boolean handle(UserContentRestoredEvent event) {
      // Reading the reference once means the null check and the call see the same object, even if
      // it is cleared in between.
      SelectCountFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      // Returns whether the event was delivered to a live fragment.
      return target != null;
    }

    @Override
    public Class<org.valnoria.sm.event.UserContentRestoredEvent> getEventClass() {
      return UserContentRestoredEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public SelectCountFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object target) {
      // Equal only to a subscription with the same live target. Once the target is collected, this
      // subscription equals nothing, itself included.
      return target instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) target).getTarget());
    }
  };

  private Subscription<CategorySelectedEvent> categorySelectedSubscription = new Subscription<CategorySelectedEvent>() {
    @Override
    public boolean handle(CategorySelectedEvent event) {
      // The same single read of the reference protects the category handler.
      SelectCountFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      // False reports that the fragment is gone and the event was dropped.
      return target != null;
    }

    @Override
    public Class<org.valnoria.sm.event.CategorySelectedEvent> getEventClass() {
      return CategorySelectedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public SelectCountFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object target) {
      // This equality also ignores event type, so it equals the other two subscriptions of the
      // same fragment.
      return target instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) target).getTarget());
    }
  };

  private Subscription<ContentListDeletedEvent> contentListDeletedSubscription = new Subscription<ContentListDeletedEvent>() {
    @Override
    public boolean handle(ContentListDeletedEvent event) {
      // The handler is called only while the fragment is still reachable.
      SelectCountFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      return target != null;
    }

    @Override
    public Class<org.valnoria.sm.event.ContentListDeletedEvent> getEventClass() {
      return ContentListDeletedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public SelectCountFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object target) {
      // The same target-based rule applies here, and it is false for every object once the
      // reference is cleared.
      return target instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) target).getTarget());
    }
  };

  @Override
  public List<Subscription<?>> getSubscriptions() {
    // Returns the same three-entry list on every call.
    return subscriptions;
  }
}
