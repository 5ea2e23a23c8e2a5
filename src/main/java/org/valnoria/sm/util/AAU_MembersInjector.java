/*
 * Assigns AAU's application and prefs fields from two providers. injectMembers sets both,
 * application first, and throws NullPointerException for a null instance. The two static methods
 * each set a single field and have no null check.
 */
package org.valnoria.sm.util;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.prefs.Prefs;

public final class AAU_MembersInjector implements MembersInjector<AAU> {
  private final Provider<Application> applicationProvider;
  private final Provider<Prefs> prefsProvider;

  public AAU_MembersInjector(Provider<Application> applicationProvider, Provider<Prefs> prefsProvider) {  
    // These asserts only run when the runtime has assertions enabled; otherwise a null provider is
    // stored and only fails once get is called on it during injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AAU> create(Provider<Application> applicationProvider, Provider<Prefs> prefsProvider) {  
      return new AAU_MembersInjector(applicationProvider, prefsProvider);
  }

  @Override
  public void injectMembers(AAU instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.prefs = prefsProvider.get();
  }

  public static void injectApplication(AAU instance, Provider<Application> applicationProvider) {  
    instance.application = applicationProvider.get();
  }

  public static void injectPrefs(AAU instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }
}
