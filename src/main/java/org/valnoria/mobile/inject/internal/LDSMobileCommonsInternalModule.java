/*
 * Supplies the commons component with the Application passed to its constructor and with an
 * LdsLogger. Both providers are @Singleton, and the logger binding hands out the LdsMobileLogger
 * that Dagger builds through its @Inject constructor.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;

@Module
public class LDSMobileCommonsInternalModule {
    private final Application application;

    public LDSMobileCommonsInternalModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    LdsLogger provideLdsLogger(LdsMobileLogger log) {
        return log;
    }
}
