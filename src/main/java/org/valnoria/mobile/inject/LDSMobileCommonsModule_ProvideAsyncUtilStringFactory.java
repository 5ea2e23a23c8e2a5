/*
 * Serves AsyncUtil<String> by calling the wrapped module's provideAsyncUtilString on every get();
 * the module is fixed at construction and nothing is cached.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

/**
 * A {@link Factory} used by Dagger to supply the {@code AsyncUtil<String>} provided by
 * {@link LDSMobileCommonsModule#provideAsyncUtilString()}.
 */
public final class LDSMobileCommonsModule_ProvideAsyncUtilStringFactory implements Factory<AsyncUtil<String>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilStringFactory(LDSMobileCommonsModule module) {  
    // Checked only when assertions are enabled, so a null module may pass here and fail on first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public AsyncUtil<String> get() {    
    return Preconditions.checkNotNull(
        module.provideAsyncUtilString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static Factory<AsyncUtil<String>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilStringFactory(module);
  }
}
