/*
 * Sets the four injected fields of a DashboardActivity (prefs, bus, internalIntents and
 * contentManager) from their providers. create and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. Each injectMembers call asks every provider once,
 * in that order, and the activity must not use these fields before that call.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ContentManager> contentManagerProvider;

  public DashboardActivity_MembersInjector(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider, Provider<ContentManager> contentManagerProvider) {  
    // These checks run only with Java assertions enabled. Without them, a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<DashboardActivity> create(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider, Provider<ContentManager> contentManagerProvider) {    
    return new DashboardActivity_MembersInjector(prefsProvider, busProvider, internalIntentsProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {  
    // Rejects null with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they cannot be private in DashboardActivity or its
    // superclasses.
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }
}
