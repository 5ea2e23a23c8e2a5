/*
 * Adapts the internal module's logger method to a Factory: each get() asks logProvider for a fresh
 * LdsMobileLogger, passes it to module.provideLdsLogger, and returns the result. In this component
 * it is wrapped in DoubleCheck, so get() runs only once.
 */
package org.valnoria.mobile.inject.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;

public final class LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory
    implements Factory<LdsLogger> {
  private final LDSMobileCommonsInternalModule module;

  private final Provider<LdsMobileLogger> logProvider;

  public LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory(
      LDSMobileCommonsInternalModule module, Provider<LdsMobileLogger> logProvider) {
    assert module != null;
    this.module = module;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public LdsLogger get() {
    // A null from the module becomes a NullPointerException with this message, rather than a null
    // being handed to dependents.
    return Preconditions.checkNotNull(
        module.provideLdsLogger(logProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LdsLogger> create(
      LDSMobileCommonsInternalModule module, Provider<LdsMobileLogger> logProvider) {
    return new LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory(module, logProvider);
  }
}
