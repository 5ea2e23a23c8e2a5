/*
 * Fills QuizFragment's bus, prefs and internalIntents fields from three providers, asking each
 * provider for a value on every injectMembers call. create is a static factory that does the same
 * as the constructor. The asserts check for non-null providers only when Java assertions are
 * enabled.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<InternalIntents> internalIntentsProvider;

  public QuizFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<QuizFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new QuizFragment_MembersInjector(
        busProvider, prefsProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(QuizFragment instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in this order, and a provider that throws leaves the later fields
    // unset.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }
}
