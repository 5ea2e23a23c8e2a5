/*
 * Pairs a FragmentActivity with the lifecycle stage it reached, so listeners can act on that
 * activity for that stage.
 */
package org.valnoria.sm.event;

import android.support.v4.app.FragmentActivity;

public class LDSAnalyticOpenCloseEvent {

    private Type type;
    private FragmentActivity activity;

    public LDSAnalyticOpenCloseEvent(FragmentActivity activity, Type type) {
        this.activity = activity;
        this.type = type;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
    public Type getType() {
        return type;
    }
    /**
     * Only these three stages exist; no value represents stop or destroy.
     */
    public enum Type {
        ON_CREATE,
        ON_RESUME,
        ON_PAUSE
    }
}
