// Stand-in for the PocketBus event bus (not served by any registry): registration through an
// installed Registry, delivery by event class on the thread each subscription's ThreadMode names.
package pocketbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up each target's registration through the installed Registry and throws when none is
 * found. Each posted event goes to every subscription whose event class matches it. MAIN
 * subscriptions posted off the main thread are queued on the main Looper. A handler that returns
 * false triggers unregister(null).
 */
public class Bus {
    private final List<SubscriptionRegistration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private pocketbus.internal.Registry registry;

    public void setRegistry(pocketbus.internal.Registry registry) {
        this.registry = registry;
    }

    public synchronized <T> void register(T target) {
        SubscriptionRegistration registration = registry == null ? null : registry.getRegistration(target);
        if (registration == null) {
            throw new IllegalArgumentException("No subscription registration for " + target.getClass().getName());
        }
        unregister(target);
        registrations.add(registration);
    }

    public synchronized <T> void unregister(T target) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            List<Subscription<?>> subscriptions = registrations.get(i).getSubscriptions();
            Object registered = subscriptions.isEmpty() ? null : subscriptions.get(0).getTarget();
            if (registered == null || registered == target) {
                registrations.remove(i);
            }
        }
    }

    public <T> void post(final T event) {
        List<Subscription<?>> matching = new ArrayList<>();
        synchronized (this) {
            for (SubscriptionRegistration registration : registrations) {
                for (Subscription<?> subscription : registration.getSubscriptions()) {
                    if (subscription.getEventClass().isInstance(event)) {
                        matching.add(subscription);
                    }
                }
            }
        }
        for (final Subscription<?> subscription : matching) {
            if (subscription.getThreadMode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(subscription, event);
                    }
                });
            } else {
                deliver(subscription, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E> void deliver(Subscription<E> subscription, Object event) {
        if (!subscription.handle((E) event)) {
            unregister(null);
        }
    }
}
