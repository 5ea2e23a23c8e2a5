/*
 * Dagger factory that produces LDSAnalytics by taking an Application and an AAU from their
 * providers and passing both to AppModule.provideLDSAnalytics. get resolves both providers and
 * calls the module on every call; any caching comes from a scope wrapper around this factory. The
 * constructor and create only store references. proxyProvideLDSAnalytics calls the module method
 * directly.
 */
package org.valnoria.sm.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.sm.util.AAU;

public final class AppModule_ProvideLDSAnalyticsFactory 
                    implements Factory<LDSAnalytics> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<AAU> aauProvider;
    public AppModule_ProvideLDSAnalyticsFactory(
            AppModule module, 
            Provider<Application> applicationProvider,
            Provider<AAU> aauProvider) {  
        // Java asserts run only when assertions are enabled, so a null argument can otherwise slip
        // through and fail later inside get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert aauProvider != null;
        this.aauProvider = aauProvider;
    }
    @Override public LDSAnalytics get() {  
        // Turns a null result from the module into a NullPointerException with this message,
        // because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                        module.provideLDSAnalytics(applicationProvider.get(), aauProvider.get()), 
                        "Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<LDSAnalytics> create(
            AppModule module, 
            Provider<Application> applicationProvider,
            Provider<AAU> aauProvider) {  
        return new AppModule_ProvideLDSAnalyticsFactory(
                module, applicationProvider, aauProvider);  
    }

    /** Proxies {@link AppModule#provideLDSAnalytics(Application, AAU)} */
    public static LDSAnalytics proxyProvideLDSAnalytics(
            AppModule instance, Application application, AAU aau) {
        // Returns the module's result as is, without the null check that get applies.
        return instance.provideLDSAnalytics(application, aau);
    }
}
