/*
 * Dagger factory for the Application binding of LDSMobileCommonsInternalModule, reached through
 * the Factory interface.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LDSMobileCommonsInternalModule_ProvideApplicationFactory implements Factory<Application> {
  private final LDSMobileCommonsInternalModule module;

  public LDSMobileCommonsInternalModule_ProvideApplicationFactory(LDSMobileCommonsInternalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    // Each get() calls the module again and caches nothing; a null result throws
    // NullPointerException with the message below rather than reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(LDSMobileCommonsInternalModule module) {
    return new LDSMobileCommonsInternalModule_ProvideApplicationFactory(module);
  }
}
