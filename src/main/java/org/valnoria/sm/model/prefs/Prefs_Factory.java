/*
 * Supplies Prefs instances to Dagger. Each get() builds a new Prefs with its no-arg constructor
 * and passes it through the members injector, so its preferences field is set before it is
 * returned.
 */
package org.valnoria.sm.model.prefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Prefs_Factory implements Factory<Prefs> {
  private final MembersInjector<Prefs> prefsMembersInjector;

  public Prefs_Factory(MembersInjector<Prefs> prefsMembersInjector) {  
    // The null check runs only when Java assertions are enabled.
    assert prefsMembersInjector != null;
    this.prefsMembersInjector = prefsMembersInjector;
  }

  @Override
  public Prefs get() {  
    return MembersInjectors.injectMembers(prefsMembersInjector, new Prefs());
  }

  public static Factory<Prefs> create(MembersInjector<Prefs> prefsMembersInjector) {    
    return new Prefs_Factory(prefsMembersInjector);
  }
}
