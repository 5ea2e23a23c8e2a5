// Stand-in for PocketBus's registry interface (not served by any registry).
package pocketbus.internal;

import pocketbus.SubscriptionRegistration;

public interface Registry {
    <T> SubscriptionRegistration getRegistration(T target);
}
