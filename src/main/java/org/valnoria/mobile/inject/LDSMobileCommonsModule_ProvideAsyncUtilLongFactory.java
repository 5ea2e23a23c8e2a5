/*
 * Passes every get() call straight to the module's provideAsyncUtilLong method, so each lookup
 * reaches the module anew, with no caching in between.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

/**
 * A {@link Factory} used by Dagger to supply the {@code AsyncUtil<Long>} provided by
 * {@link LDSMobileCommonsModule#provideAsyncUtilLong()}.
 */
public final class LDSMobileCommonsModule_ProvideAsyncUtilLongFactory implements Factory<AsyncUtil<Long>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilLongFactory(LDSMobileCommonsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AsyncUtil<Long> get() {    
    // A null from the module becomes a NullPointerException with this message rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.provideAsyncUtilLong(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, typed as the Factory interface.
   */
  public static Factory<AsyncUtil<Long>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilLongFactory(module);
  }
}
