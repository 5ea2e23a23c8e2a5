/*
 * Fills the bus, prefs and internalIntents fields of a DashboardFragment from three providers. The
 * constructor and create take the same providers and keep them in fields. injectMembers then calls
 * get on each provider once per call.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

@SuppressWarnings("all")
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public DashboardFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider) {  
    // These asserts only run when the JVM has assertions enabled, so otherwise a null provider
    // goes unnoticed until injectMembers calls get on it.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider) {  
      return new DashboardFragment_MembersInjector(busProvider, prefsProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {  
    // A null instance is rejected up front; without this check the first field assignment below
    // would fail instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }
}
