/*
 * Holds one module and, on each get() call, asks its provideAsyncUtilBoolean method for a fresh
 * value; nothing is cached, so instance sharing depends on the module. Construct through create or
 * directly.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

/**
 * A {@link Factory} used by Dagger to supply the {@code AsyncUtil<Boolean>} provided by
 * {@link LDSMobileCommonsModule#provideAsyncUtilBoolean()}.
 */
public final class LDSMobileCommonsModule_ProvideAsyncUtilBooleanFactory implements Factory<AsyncUtil<Boolean>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilBooleanFactory(LDSMobileCommonsModule module) {  
    // Runs only when assertions are enabled; otherwise a null module fails later, as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AsyncUtil<Boolean> get() {    
    return Preconditions.checkNotNull(
        module.provideAsyncUtilBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Boolean>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilBooleanFactory(module);
  }
}
