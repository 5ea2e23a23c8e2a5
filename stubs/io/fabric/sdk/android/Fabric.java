// Stand-in for the Fabric SDK (crash-reporting service, not rebuilt): only logs the kits it starts.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "with " + kit.getClass().getSimpleName());
        }
    }
}
