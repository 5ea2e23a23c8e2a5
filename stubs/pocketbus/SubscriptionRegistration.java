// Stand-in for PocketBus's SubscriptionRegistration (not served by any registry).
package pocketbus;

import java.util.List;

public interface SubscriptionRegistration {
    List<Subscription<?>> getSubscriptions();
}
