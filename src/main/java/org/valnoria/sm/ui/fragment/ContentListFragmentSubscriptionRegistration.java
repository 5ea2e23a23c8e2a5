/*
 * Connects the bus to the three @Subscribe handlers of ContentListFragment. It holds one
 * Subscription each for UserContentRestoredEvent, CategorySelectedEvent and
 * ContentListDeletedEvent, each with ThreadMode.CURRENT. The fragment is held only through a
 * WeakReference, so this registration does not keep it reachable. Each handler forwards to the
 * fragment if it still exists and reports whether it did. The list returned by getSubscriptions is
 * built once in the constructor and cannot be modified.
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

public class ContentListFragmentSubscriptionRegistration implements SubscriptionRegistration {
  private final WeakReference<ContentListFragment> targetRef;

  private final List<Subscription<?>> subscriptions;

  public ContentListFragmentSubscriptionRegistration(ContentListFragment target) {
    // The subscription fields below are initialised before this constructor body runs, so they are
    // non-null when added to the list. They read targetRef only when called, so they see it set.
    this.targetRef = new WeakReference<>(target);

    List<Subscription<?>> subscriptions = new ArrayList<>();
    // The list order is restored, then selected, then deleted, following the three adds.
    subscriptions.add(subscription1);
    subscriptions.add(subscription2);
    subscriptions.add(subscription3);

    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  private Subscription<UserContentRestoredEvent> subscription1 = new Subscription<UserContentRestoredEvent>() {
    @Override
    public boolean handle(UserContentRestoredEvent event) {
      // The reference is read once into a local, so it cannot become null between the null check
      // and the call.
      ContentListFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      // Returns false once the fragment has been collected, and true when the event was forwarded.
      return target != null;
    }

    @Override
    public Class<UserContentRestoredEvent> getEventClass() {
      return UserContentRestoredEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public ContentListFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object obj) {
      // This equals any Subscription with the same target fragment, whatever its event class. Once
      // the fragment is gone it equals nothing, not even itself.
      return obj instanceof Subscription && getTarget() != null
          && getTarget().equals(((Subscription<?>) obj).getTarget());
    }
  };

  private Subscription<CategorySelectedEvent> subscription2 = new Subscription<CategorySelectedEvent>() {
    @Override
    public boolean handle(CategorySelectedEvent event) {
      ContentListFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      return target != null;
    }

    @Override
    public Class<CategorySelectedEvent> getEventClass() {
      return CategorySelectedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public ContentListFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object obj) {
      return obj instanceof Subscription && getTarget() != null
          && getTarget().equals(((Subscription<?>) obj).getTarget());
    }
  };

  private Subscription<ContentListDeletedEvent> subscription3 = new Subscription<ContentListDeletedEvent>() {
    @Override
    public boolean handle(ContentListDeletedEvent event) {
      ContentListFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      return target != null;
    }

    @Override
    public Class<ContentListDeletedEvent> getEventClass() {
      return ContentListDeletedEvent.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public ContentListFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object obj) {
      return obj instanceof Subscription && getTarget() != null
          && getTarget().equals(((Subscription<?>) obj).getTarget());
    }
  };

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
