/*
 * Gives Dagger an AsyncUtil binding for each of four type arguments: Boolean, Long, String and
 * Void. No provider carries a scope, so each injection gets a new instance.
 */
package org.valnoria.mobile.inject;

import dagger.Module;
import dagger.Provides;

import org.valnoria.mobile.util.AsyncUtil;

@Module
public class LDSMobileCommonsModule {
    @Provides
    public AsyncUtil<Boolean> provideAsyncUtilBoolean() {
        return new AsyncUtil<>();
    }

    @Provides
    public AsyncUtil<Long> provideAsyncUtilLong() {
        return new AsyncUtil<>();
    }

    @Provides
    public AsyncUtil<String> provideAsyncUtilString() {
        return new AsyncUtil<>();
    }

    @Provides
    public AsyncUtil<Void> provideAsyncUtilVoid() {
        return new AsyncUtil<>();
    }
}
