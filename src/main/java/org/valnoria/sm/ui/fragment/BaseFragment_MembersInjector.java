/*
 * Fills the bus, prefs and internalIntents fields of a BaseFragment from three Providers kept
 * since construction. injectMembers rejects a null target and then assigns all three in one call.
 * Each static inject method assigns one field from a Provider the caller passes, with no instance
 * of this class needed.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<InternalIntents> internalIntentsProvider;

  public BaseFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    // Java assert statements run only when assertions are enabled in the runtime; with them off, a
    // null Provider is stored here and fails only at its first get() call.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new BaseFragment_MembersInjector(busProvider, prefsProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The null check comes first, so no Provider is asked for a value when the target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every Provider again, in field order. Whether the same object comes back
    // depends on how that Provider was built.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectBus(BaseFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(BaseFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectInternalIntents(
      BaseFragment instance, Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }
}
