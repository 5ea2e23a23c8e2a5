/*
 * Fills the four injected fields of a MemorizeContentFragment (bus, prefs, internalIntents,
 * memorizeStateManager) from providers supplied at construction. The static create method does the
 * same as the constructor. Each injectMembers call asks every provider for a value in a fixed
 * order and assigns it. The static injectMemorizeStateManager sets only the state-manager field.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.userdata.memorizestate.MemorizeStateManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class MemorizeContentFragment_MembersInjector implements MembersInjector<MemorizeContentFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<MemorizeStateManager> memorizeStateManagerProvider;

  public MemorizeContentFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<MemorizeStateManager> memorizeStateManagerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, in injectMembers, with a NullPointerException.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;  
    assert memorizeStateManagerProvider != null;
    this.memorizeStateManagerProvider = memorizeStateManagerProvider;
  }

  public static MembersInjector<MemorizeContentFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<MemorizeStateManager> memorizeStateManagerProvider) {  
    return new MemorizeContentFragment_MembersInjector(
        busProvider,
        prefsProvider,
        internalIntentsProvider,
        memorizeStateManagerProvider);
  }

  @Override
  public void injectMembers(MemorizeContentFragment instance) {  
    // Rejects a null fragment before any provider is called, so no provider's get runs for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.memorizeStateManager = memorizeStateManagerProvider.get();
  }

  /**
   * Sets just this one field. It does not check instance for null, so a null instance throws on
   * the field write.
   */
  public static void injectMemorizeStateManager(
      MemorizeContentFragment instance, Provider<MemorizeStateManager> memorizeStateManagerProvider) {  
    instance.memorizeStateManager = memorizeStateManagerProvider.get();
  }
}
