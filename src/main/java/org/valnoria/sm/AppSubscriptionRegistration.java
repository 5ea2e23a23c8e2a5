/*
 * Binds an App to the event bus through three subscriptions, one per analytics event type, each
 * forwarding the event to the matching App.handle overload on the posting thread. The App is held
 * through a weak reference, so the registration does not keep it alive; once it is collected,
 * handle returns false and getTarget returns null. The constructor sets the reference and freezes
 * the list of subscriptions, which the subscription objects read only when called.
 */
package org.valnoria.sm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.LDSAnalyticEvent;
import org.valnoria.sm.event.LDSAnalyticOpenCloseEvent;
import org.valnoria.sm.event.LDSAnalyticScreenEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class AppSubscriptionRegistration implements SubscriptionRegistration {

private Subscription<LDSAnalyticScreenEvent> subscription1 = new Subscription<LDSAnalyticScreenEvent>() {
      @Override
      public boolean handle(LDSAnalyticScreenEvent event) {
        // Reading the reference once into a local keeps the null check and the call on the same
        // object.
        App target = targetRef.get();
        if (target != null) {
          target.handle(event);
        }
        // False tells the bus the target no longer exists.
        return target != null;
      }

      @Override
      public Class<LDSAnalyticScreenEvent> getEventClass() {
        return LDSAnalyticScreenEvent.class;
      }

      @Override
      public ThreadMode getThreadMode() {
        return ThreadMode.CURRENT;
      }

      @Override
      public App getTarget() {
        return targetRef.get();
      }

      @Override
      public boolean equals(Object o) {
        // Equality depends only on the target, so any two subscriptions for the same App compare
        // equal whatever their event type; a collected target never equals anything.
        return o instanceof Subscription
            && getTarget() != null
            && getTarget().equals(((Subscription) o).getTarget());
      }
    };

  private Subscription<LDSAnalyticEvent> subscription2 = new Subscription<LDSAnalyticEvent>() {
      @Override
      public boolean handle(LDSAnalyticEvent event) {
        App target = targetRef.get();
        if (target != null) {
          target.handle(event);
        }
        return target != null;
      }

      @Override
      public Class<LDSAnalyticEvent> getEventClass() {
        return LDSAnalyticEvent.class;
      }

      @Override
      public ThreadMode getThreadMode() {
        return ThreadMode.CURRENT;
      }

      @Override
      public App getTarget() {
        return targetRef.get();
      }

      @Override
      public boolean equals(Object o) {
        return o instanceof Subscription
            && getTarget() != null
            && getTarget().equals(((Subscription) o).getTarget());
      }
    };

  private Subscription<LDSAnalyticOpenCloseEvent> subscription3 = new Subscription<LDSAnalyticOpenCloseEvent>() {
      @Override
      public boolean handle(LDSAnalyticOpenCloseEvent event) {
        App target = targetRef.get();
        if (target != null) {
          target.handle(event);
        }
        return target != null;
      }

      @Override
      public Class<LDSAnalyticOpenCloseEvent> getEventClass() {
        return LDSAnalyticOpenCloseEvent.class;
      }

      @Override
      public ThreadMode getThreadMode() {
        return ThreadMode.CURRENT;
      }

      @Override
      public App getTarget() {
        return targetRef.get();
      }

      @Override
      public boolean equals(Object o) {
        return o instanceof Subscription
            && getTarget() != null
            && getTarget().equals(((Subscription) o).getTarget());
      }
    };

  /**
   * Assigned in the constructor after the subscription fields are created; this works because
   * those objects read it only inside their methods.
   */
  private final WeakReference<App> targetRef;

  private final List<Subscription<?>> subscriptions;

  public AppSubscriptionRegistration(App target) {
    targetRef = new WeakReference<>(target);
    List<Subscription<?>> subscriptions = new ArrayList<>();
    subscriptions.add(subscription1);
    subscriptions.add(subscription2);
    subscriptions.add(subscription3);
    // Order is screen, generic, then open/close; the list cannot be modified after construction.
    this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }
}
