// Stand-in for dbtools-android's DatabaseConfig: where the app's databases live.
package org.dbtools.android.domain.config;

import android.app.Application;

public interface DatabaseConfig {
    Application getApplication();
}
