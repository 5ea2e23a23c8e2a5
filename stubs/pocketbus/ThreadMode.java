// Stand-in for PocketBus's ThreadMode (not served by any registry): CURRENT delivers on the
// posting thread, MAIN on the main Looper.
package pocketbus;

public enum ThreadMode {
    CURRENT,
    MAIN
}
