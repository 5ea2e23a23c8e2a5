/*
 * Dagger factory around AppModule.provideSharedPreferences; it needs no other provider, since the
 * module reads preferences from the Application it holds.
 */
package org.valnoria.sm.inject;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the SharedPreferences that {@link AppModule#provideSharedPreferences} returns.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Each get() calls the module, which asks the Application for the preferences file again; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }
}
