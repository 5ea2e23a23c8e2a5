/*
 * Builds an AAU for the injection graph. Each get call makes a new instance with the empty
 * constructor, then runs the member injector so application and prefs are set before it is
 * returned.
 */
package org.valnoria.sm.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AAU_Factory implements Factory<AAU> {
  private final MembersInjector<AAU> membersInjector;

  public AAU_Factory(MembersInjector<AAU> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AAU get() {  
    return MembersInjectors.injectMembers(membersInjector, new AAU());
  }

  public static Factory<AAU> create(MembersInjector<AAU> membersInjector) {  
      return new AAU_Factory(membersInjector);
  }
}
