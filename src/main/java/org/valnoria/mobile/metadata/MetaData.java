package org.valnoria.mobile.metadata;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest {@code <meta-data>} values.
 */
public class MetaData {
    private final Bundle metaData;

    public MetaData(Application application) {
        Bundle bundle = null;
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            bundle = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data to read
        }
        metaData = bundle != null ? bundle : new Bundle();
    }

    /**
     * The value for the key, or null when the manifest has none.
     */
    public String getString(String key) {
        Object value = metaData.get(key);
        return value != null ? value.toString() : null;
    }
}
