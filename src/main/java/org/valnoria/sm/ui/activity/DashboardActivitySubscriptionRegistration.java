/*
 * Exposes the three @Subscribe handlers of a DashboardActivity to the PocketBus bus as a fixed
 * list of Subscription objects, one per event type: dashboard item selection, edit-scripture
 * requests and toolbar title updates. Every subscription reaches the activity through one shared
 * weak reference, so registering does not keep a destroyed activity alive. Each handle call
 * reports to the bus whether the event was delivered. All three run their handler on the thread
 * that posts the event.
 */
package org.valnoria.sm.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.ui.fragment.DashboardFragment;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class DashboardActivitySubscriptionRegistration implements SubscriptionRegistration {
  /**
   * All three subscriptions share this reference and read it only when called, so the constructor
   * has set it before any of them can be used.
   */
  private final WeakReference<DashboardActivity> targetRef;

  private Subscription<DashboardFragment.OnDashboardItemSelectedEvent> subscription1 = new Subscription<DashboardFragment.OnDashboardItemSelectedEvent>() {

        @Override
        public boolean handle(final DashboardFragment.OnDashboardItemSelectedEvent event) {
            // Read once into a local, so the null check and the call see the same object even if
            // the activity is collected in between.
            final DashboardActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
            }
            // false tells the bus that the activity is gone and the event was not delivered.
            return (target != null);
        }

        @Override
        public Class<DashboardFragment.OnDashboardItemSelectedEvent> getEventClass() {
            return DashboardFragment.OnDashboardItemSelectedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            // CURRENT delivers on the posting thread, with no thread switch.
            return ThreadMode.CURRENT;
        }

        @Override
        public DashboardActivity getTarget() {
            return targetRef.get();
        }

        // Equality goes by target only. Any Subscription with the same live activity counts as
        // equal, whatever its event class. Once the activity is collected, this subscription
        // equals nothing, not even itself.
        @Override
        public boolean equals(Object obj) {
            return obj instanceof Subscription
            && getTarget() != null
            && getTarget().equals(((Subscription<?>)obj).getTarget());
        }

    };

  private Subscription<EditScripturesRequestEvent> subscription2 = new Subscription<EditScripturesRequestEvent>() {

        @Override
        public boolean handle(final EditScripturesRequestEvent event) {
            final DashboardActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
            }
            return (target != null);
        }

        @Override
        public Class<EditScripturesRequestEvent> getEventClass() {
            return EditScripturesRequestEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public DashboardActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Subscription
            && getTarget() != null
            && getTarget().equals(((Subscription<?>)obj).getTarget());
        }

    };

  private Subscription<ToolbarTitleUpdateEvent> subscription3 = new Subscription<ToolbarTitleUpdateEvent>() {

        @Override
        public boolean handle(final ToolbarTitleUpdateEvent event) {
            final DashboardActivity target = targetRef.get();
            if (target != null) {
              target.handle(event);
            }
            return (target != null);
        }

        @Override
        public Class<ToolbarTitleUpdateEvent> getEventClass() {
            return ToolbarTitleUpdateEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public DashboardActivity getTarget() {
            return targetRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Subscription
            && getTarget() != null
            && getTarget().equals(((Subscription<?>)obj).getTarget());
        }

    };

  private final List<Subscription<?>> subscriptions;

  public DashboardActivitySubscriptionRegistration(DashboardActivity target) {
    this.targetRef = new WeakReference<>(target);

    // Build subscription collection.
      final List<Subscription<?>> subscriptions = new ArrayList<>();
      subscriptions.add(subscription1);
      subscriptions.add(subscription2);
      subscriptions.add(subscription3);
      // Wrapped as unmodifiable so the list cannot change after construction. The order is fixed:
      // item selection, edit request, title update.
      this.subscriptions = Collections.unmodifiableList(subscriptions);
  }

  @Override
  public List<Subscription<?>> getSubscriptions() {
    return subscriptions;
  }



}
