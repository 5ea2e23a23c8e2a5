/*
 * Each anonymous Subscription reads the activity from one shared weak reference when an event
 * arrives. If the activity is still reachable, it calls the activity's matching handle overload,
 * and it returns whether that happened. The constructor puts both subscriptions into an
 * unmodifiable list in a fixed order, and getSubscriptions returns that same list on every call.
 */
package org.valnoria.sm.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.ContentListDeletedEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

/**
 * Connects ContentListDeletedEvent and ToolbarTitleUpdateEvent to EditContentListActivity.handle
 * while holding the activity only weakly.
 */
public class EditContentListActivitySubscriptionRegistration implements SubscriptionRegistration {

    /**
     * Field initializers run before the constructor body assigns targetRef. This works because
     * targetRef is only read inside handle and getTarget, after construction has finished.
     */
    private Subscription<ContentListDeletedEvent> contentListDeletedSubscription = new Subscription<ContentListDeletedEvent>() {

        @Override
        public boolean handle(ContentListDeletedEvent event) {
            // Reading the reference once into a local means the null check and the call use the
            // same object, even if the collector clears the reference in between.
            EditContentListActivity target = targetRef.get();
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
        public EditContentListActivity getTarget() {
            return targetRef.get();
        }

        // Equality compares only targets, so two subscriptions for the same activity are equal
        // whatever their event class. Once the reference is cleared, this returns false for every
        // argument, including itself.
        @Override
        public boolean equals(Object o) {
            return o instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription) o).getTarget());
        }
    };

    private Subscription<ToolbarTitleUpdateEvent> toolbarTitleUpdateSubscription = new Subscription<ToolbarTitleUpdateEvent>() {

        @Override
        public boolean handle(ToolbarTitleUpdateEvent event) {
            EditContentListActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            return target != null;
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
        public EditContentListActivity getTarget() {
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
     * Weak, so this registration does not on its own keep the activity reachable.
     */
    private final WeakReference<EditContentListActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public EditContentListActivitySubscriptionRegistration(EditContentListActivity target) {
        targetRef = new WeakReference<EditContentListActivity>(target);
        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        subscriptions.add(contentListDeletedSubscription);
        subscriptions.add(toolbarTitleUpdateSubscription);
        // The order is deletion, then title update. The backing ArrayList never leaves the
        // constructor, so callers cannot add or remove entries.
        this.subscriptions = Collections.<Subscription<?>>unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
