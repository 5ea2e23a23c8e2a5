// Stand-in for PocketBus's Subscription (not served by any registry).
package pocketbus;

public interface Subscription<T> {
    boolean handle(T event);

    Class<T> getEventClass();

    ThreadMode getThreadMode();

    Object getTarget();
}
