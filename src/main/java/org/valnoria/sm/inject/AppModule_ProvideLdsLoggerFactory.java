/*
 * Dagger factory that builds an LdsLogger by fetching an LdsMobileLogger from its provider and
 * handing it to AppModule.provideLdsLogger on every get. The constructor and create only store the
 * module and the provider.
 */
package org.valnoria.sm.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;

public final class AppModule_ProvideLdsLoggerFactory 
                implements Factory<LdsLogger> {
    private final AppModule module;
    private final Provider<LdsMobileLogger> ldsMobileLoggerProvider;
    public AppModule_ProvideLdsLoggerFactory(
            AppModule module, 
            Provider<LdsMobileLogger> ldsMobileLoggerProvider) {  
        // These checks run only when Java assertions are enabled, so a null argument may go
        // unnoticed until get.
        assert module != null;
        this.module = module;
        assert ldsMobileLoggerProvider != null;
        this.ldsMobileLoggerProvider = ldsMobileLoggerProvider;
    }
    @Override public LdsLogger get() {  
        // A null from provideLdsLogger becomes a NullPointerException here instead of reaching an
        // injected field.
        return Preconditions.checkNotNull(
                        module.provideLdsLogger(ldsMobileLoggerProvider.get()), 
                        "Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<LdsLogger> create(
            AppModule module, 
            Provider<LdsMobileLogger> ldsMobileLoggerProvider) {  
        return new AppModule_ProvideLdsLoggerFactory(
                module, ldsMobileLoggerProvider);  
    }
}
