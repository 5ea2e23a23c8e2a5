/*
 * Supplies App instances for dependency injection by calling the no-argument constructor, which
 * itself sets up the injector, and then filling the injected fields through the stored members
 * injector.
 */
package org.valnoria.sm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class App_Factory implements Factory<App> {
  private final MembersInjector<App> appMembersInjector;

  public App_Factory(MembersInjector<App> appMembersInjector) {  
    assert appMembersInjector != null;
    this.appMembersInjector = appMembersInjector;
  }

  @Override
  public App get() {  
    return MembersInjectors.injectMembers(appMembersInjector, new App());
  }

  public static Factory<App> create(MembersInjector<App> appMembersInjector) {  
    return new App_Factory(appMembersInjector);
  }
}
