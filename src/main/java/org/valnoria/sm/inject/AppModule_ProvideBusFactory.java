/*
 * Dagger factory around AppModule.provideBus.
 */
package org.valnoria.sm.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pocketbus.Bus;

/**
 * A {@link Factory} for the Bus that {@link AppModule#provideBus} returns.
 */
public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // This factory does not cache; each get() runs provideBus, which builds a new Bus with a new
    // BusRegistry.
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }
}
