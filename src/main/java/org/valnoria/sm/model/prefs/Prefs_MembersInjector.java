/*
 * Fills the preferences field of an existing Prefs from a SharedPreferences provider, asking the
 * provider once per injectMembers call.
 */
package org.valnoria.sm.model.prefs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Prefs_MembersInjector implements MembersInjector<Prefs> {
  private final Provider<SharedPreferences> preferencesProvider;

  public Prefs_MembersInjector(Provider<SharedPreferences> preferencesProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<Prefs> create(Provider<SharedPreferences> preferencesProvider) {    
    return new Prefs_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(Prefs instance) {  
    // A null instance fails at once with a clear message, instead of a later NullPointerException
    // on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
