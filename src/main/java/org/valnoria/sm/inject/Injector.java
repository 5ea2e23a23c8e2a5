/*
 * Static holder for the single AppComponent, which init builds and get returns.
 */
package org.valnoria.sm.inject;

public class Injector {

    /**
     * This class can't be instantiated
     */
    private Injector() {}

    private static AppComponent appComponent;

    public synchronized static void init(AppModule appModule) {
        // Later calls keep the first component, so the first AppModule passed in is the one used.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(appModule)
                    .build();
        }
    }

    /**
     * Returns null if init has not run yet.
     */
    public synchronized static AppComponent get() {
        return appComponent;
    }
}
