package org.valnoria.sm.event;

/**
 * Names a screen to report to analytics.
 */
public class LDSAnalyticScreenEvent {

    private String id;

    public LDSAnalyticScreenEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
