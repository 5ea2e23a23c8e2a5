/*
 * Delegates each get() to provideAsyncUtilVoid on the module passed in at construction, keeping no
 * result between calls.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

/**
 * A {@link Factory} used by Dagger to supply the {@code AsyncUtil<Void>} provided by
 * {@link LDSMobileCommonsModule#provideAsyncUtilVoid()}.
 */
public final class LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory implements Factory<AsyncUtil<Void>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory(LDSMobileCommonsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AsyncUtil<Void> get() {    
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideAsyncUtilVoid(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Void>> create(LDSMobileCommonsModule module) {
    // Returns a new factory each call; two factories share the same module.
    return new LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory(module);
  }
}
