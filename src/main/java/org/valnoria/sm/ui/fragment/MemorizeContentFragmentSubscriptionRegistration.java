/*
 * Connects a MemorizeContentFragment to the pocketbus bus through a single OnScaleFactorChanged
 * subscription. The fragment is reached only through a weak reference, so registering does not
 * keep it in memory. An incoming event is forwarded to the fragment's handle method, and the
 * subscription returns whether a fragment was still there. The constructor builds the fixed,
 * read-only list that getSubscriptions returns.
 */
package org.valnoria.sm.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.OnScaleFactorChanged;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class MemorizeContentFragmentSubscriptionRegistration implements SubscriptionRegistration {
  private final WeakReference<MemorizeContentFragment> targetRef;
  private final List<Subscription<?>> subscriptions;
  /**
   * This field initializer runs before the constructor body, so the subscription already exists
   * when it is added to the list. It reads targetRef only when an event arrives, by which time the
   * constructor has assigned it.
   */
  private Subscription<OnScaleFactorChanged> onScaleFactorChangedSubscription = new Subscription<OnScaleFactorChanged>() {
    @Override
    public boolean handle(OnScaleFactorChanged event) {
      MemorizeContentFragment target = targetRef.get();
      if (target != null) {
        target.handle(event);
      }
      // Returns false once the fragment has been garbage-collected, and the event is then dropped.
      return target != null;
    }

    @Override
    public Class<OnScaleFactorChanged> getEventClass() {
      return OnScaleFactorChanged.class;
    }

    @Override
    public ThreadMode getThreadMode() {
      return ThreadMode.CURRENT;
    }

    @Override
    public MemorizeContentFragment getTarget() {
      return targetRef.get();
    }

    @Override
    public boolean equals(Object that) {
      // Two subscriptions are equal when they point at the same fragment. Once the target is
      // collected, this one equals nothing, not even itself.
      return that instanceof Subscription && this.getTarget() != null && this.getTarget().equals(((Subscription)that).getTarget());
    }
  };

  public MemorizeContentFragmentSubscriptionRegistration(MemorizeContentFragment target) {
    this.targetRef = new WeakReference<>(target);
    List<Subscription<?>> subscriptions = new ArrayList<>();
    subscriptions.add(onScaleFactorChangedSubscription);
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
