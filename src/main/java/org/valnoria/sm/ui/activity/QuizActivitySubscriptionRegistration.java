/*
 * Routes toolbar title updates, edit-scriptures requests and count selections to the matching
 * handle overloads on a QuizActivity. All three subscriptions share one weak reference. Each one
 * resolves the activity at delivery time, dispatches only when it is still reachable, and returns
 * whether the event got through. The constructor assembles the three in a fixed order into an
 * unmodifiable list, and getSubscriptions returns that same list on every call.
 */
package org.valnoria.sm.ui.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.sm.event.EditScripturesRequestEvent;
import org.valnoria.sm.event.OnCountSelectedEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;

import pocketbus.Subscription;
import pocketbus.SubscriptionRegistration;
import pocketbus.ThreadMode;

public class QuizActivitySubscriptionRegistration implements SubscriptionRegistration {

    /**
     * Built by a field initializer, before the constructor assigns targetRef. This works because
     * the reference is not read until handle or getTarget is called on the finished object.
     */
    private Subscription<ToolbarTitleUpdateEvent> toolbarTitleUpdateSubscription = new Subscription<ToolbarTitleUpdateEvent>() {

        @Override
        public boolean handle(ToolbarTitleUpdateEvent event) {
            // Reading the reference once into a local ties the null check and the call to the same
            // object, even if the collector clears it in between.
            QuizActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            // A false result tells the caller the activity was already collected and received
            // nothing.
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
        public QuizActivity getTarget() {
            return targetRef.get();
        }

        // Two subscriptions are equal when their targets are equal, regardless of event class.
        // With a cleared reference this returns false for every argument, itself included.
        @Override
        public boolean equals(Object o) {
            return o instanceof Subscription
                    && getTarget() != null
                    && getTarget().equals(((Subscription) o).getTarget());
        }
    };

    /**
     * Same weak-lookup pattern, dispatching EditScripturesRequestEvent to the activity's overload
     * for that type.
     */
    private Subscription<EditScripturesRequestEvent> editScripturesRequestSubscription = new Subscription<EditScripturesRequestEvent>() {

        @Override
        public boolean handle(EditScripturesRequestEvent event) {
            QuizActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            return target != null;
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
        public QuizActivity getTarget() {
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
     * Same pattern again, for OnCountSelectedEvent.
     */
    private Subscription<OnCountSelectedEvent> onCountSelectedSubscription = new Subscription<OnCountSelectedEvent>() {

        @Override
        public boolean handle(OnCountSelectedEvent event) {
            QuizActivity target = targetRef.get();
            if (target != null) {
                target.handle(event);
            }
            return target != null;
        }

        @Override
        public Class<OnCountSelectedEvent> getEventClass() {
            return OnCountSelectedEvent.class;
        }

        @Override
        public ThreadMode getThreadMode() {
            return ThreadMode.CURRENT;
        }

        @Override
        public QuizActivity getTarget() {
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
     * Weak, so holding this registration does not by itself keep the activity reachable.
     */
    private final WeakReference<QuizActivity> targetRef;
    private final List<Subscription<?>> subscriptions;

    public QuizActivitySubscriptionRegistration(QuizActivity target) {
        targetRef = new WeakReference<QuizActivity>(target);
        List<Subscription<?>> subscriptions = new ArrayList<Subscription<?>>();
        subscriptions.add(toolbarTitleUpdateSubscription);
        subscriptions.add(editScripturesRequestSubscription);
        subscriptions.add(onCountSelectedSubscription);
        // The order is title update, edit request, then count selected. The list is exposed only
        // through its read-only wrapper.
        this.subscriptions = Collections.<Subscription<?>>unmodifiableList(subscriptions);
    }

    @Override
    public List<Subscription<?>> getSubscriptions() {
        return subscriptions;
    }
}
