/*
 * Connects a bus to EditContentListFragment's UserContentRestoredEvent handler without keeping the
 * fragment alive. Its single subscription reaches the fragment through a weak reference and is
 * exposed in a read-only list with one element.
 */
package org.valnoria.sm.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.UserContentRestoredEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

@SuppressWarnings("all")
public class EditContentListFragmentSubscriptionRegistration implements SubscriptionRegistration {
  private final WeakReference<EditContentListFragment> targetRef;

  private final List<Subscription<?>> subscriptions;

  private Subscription<UserContentRestoredEvent> subscription1 = new Subscription<UserContentRestoredEvent>() {
      @Override
      public boolean handle(UserContentRestoredEvent eventType) {
        // Returns false once the fragment has been collected, so the result reports whether the
        // event was actually delivered.
        EditContentListFragment target = targetRef.get();
        if (target != null) {
          target.handle(eventType);
        }
        return target != null;
      }
      @Override
      public Class<UserContentRestoredEvent> getEventClass() {
        return UserContentRestoredEvent.class;
      }
      @Override
      public ThreadMode getThreadMode() {
        // CURRENT delivers the event on whichever thread posts it.
        return ThreadMode.CURRENT;
      }
      @Override
      public EditContentListFragment getTarget() {
        return targetRef.get();
      }
      @Override
      public boolean equals(Object o) {
        // Equality depends only on the target, so any subscription for the same live fragment
        // counts as equal. Once the fragment has been collected, this returns false even when
        // compared with itself.
        return o instanceof Subscription && getTarget() != null && getTarget().equals(((Subscription) o).getTarget());
      }
    };

  public EditContentListFragmentSubscriptionRegistration(EditContentListFragment target) {  
    targetRef = new WeakReference<>(target);
    List<Subscription<?>> subscriptions = new ArrayList<>();
    subscriptions.add(subscription1);
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
