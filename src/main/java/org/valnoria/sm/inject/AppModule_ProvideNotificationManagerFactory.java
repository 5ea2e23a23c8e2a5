/*
 * Dagger factory that asks AppModule for a NotificationManager on each get; it has no input
 * providers of its own.
 */
package org.valnoria.sm.inject;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationManagerFactory 
                implements Factory<NotificationManager> {
    private final AppModule module;
    public AppModule_ProvideNotificationManagerFactory(AppModule module) {  
        assert module != null;
        this.module = module;
    }
    @Override public NotificationManager get() {  
        // Rejects a null result with a NullPointerException, because the provider method is not
        // declared @Nullable.
        return Preconditions.checkNotNull(
                        module.provideNotificationManager(), 
                        "Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<NotificationManager> create(AppModule module) {  
        return new AppModule_ProvideNotificationManagerFactory(module);
    }
}
