/*
 * Fills the bus, prefs and internalIntents fields of a MemorizePagerFragment from three providers
 * supplied at construction. create is a static equivalent of the constructor. Each injectMembers
 * call takes one value from every provider, in that order, and assigns it.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class MemorizePagerFragment_MembersInjector implements MembersInjector<MemorizePagerFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public MemorizePagerFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
    // Null checks happen only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<MemorizePagerFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
    return new MemorizePagerFragment_MembersInjector(
        busProvider,
        prefsProvider,
        internalIntentsProvider);
  }

  @Override
  public void injectMembers(MemorizePagerFragment instance) {  
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }
}
