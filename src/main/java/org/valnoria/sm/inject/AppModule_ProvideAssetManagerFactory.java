/*
 * Feeds provideAssetManager the Application from a provider, so the asset binding follows whatever
 * Application binding the component supplies.
 */
package org.valnoria.sm.inject;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the AssetManager that {@link AppModule#provideAssetManager} returns.
 */
public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAssetManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    // The Application is fetched at each get() and handed to the module; if getAssets returned
    // null, this would throw NullPointerException with this message, so this factory never hands
    // out a null AssetManager.
    return Preconditions.checkNotNull(
        module.provideAssetManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetManager> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideAssetManagerFactory(module, applicationProvider);
  }
}
