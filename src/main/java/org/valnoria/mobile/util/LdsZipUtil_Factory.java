/*
 * Builds LdsZipUtil instances for Dagger injection. Each call to get pulls the current
 * AssetManager and LdsLogger from their providers and constructs a new LdsZipUtil. The static
 * create method wraps the two providers into a factory.
 */
package org.valnoria.mobile.util;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class LdsZipUtil_Factory implements Factory<LdsZipUtil> {
  private final Provider<AssetManager> assetManagerProvider;
  private final Provider<LdsLogger> logProvider;

  public LdsZipUtil_Factory(
      Provider<AssetManager> assetManagerProvider, Provider<LdsLogger> logProvider) {
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public LdsZipUtil get() {
    return new LdsZipUtil(assetManagerProvider.get(), logProvider.get());
  }

  public static Factory<LdsZipUtil> create(
      Provider<AssetManager> assetManagerProvider, Provider<LdsLogger> logProvider) {
    return new LdsZipUtil_Factory(assetManagerProvider, logProvider);
  }
}
