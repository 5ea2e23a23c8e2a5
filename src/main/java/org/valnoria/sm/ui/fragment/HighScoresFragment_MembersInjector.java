/*
 * Fills HighScoresFragment's injected fields from Dagger providers. It holds one Provider per
 * field. injectMembers calls get on each provider and writes the result into the instance. bus,
 * prefs and internalIntents are not declared in HighScoresFragment, so they come from its
 * superclass; scoreManager is its own field.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class HighScoresFragment_MembersInjector implements MembersInjector<HighScoresFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ScoreManager> scoreManagerProvider;

  public HighScoresFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ScoreManager> scoreManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert scoreManagerProvider != null;
    this.scoreManagerProvider = scoreManagerProvider;
  }

  public static MembersInjector<HighScoresFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ScoreManager> scoreManagerProvider) {
    return new HighScoresFragment_MembersInjector(
        busProvider, prefsProvider, internalIntentsProvider, scoreManagerProvider);
  }

  @Override
  public void injectMembers(HighScoresFragment instance) {
    // Rejects a null instance before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared object depends on each provider's binding scope.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.scoreManager = scoreManagerProvider.get();
  }

  /**
   * Sets only scoreManager and performs no null check on instance.
   */
  public static void injectScoreManager(HighScoresFragment instance, Provider<ScoreManager> scoreManagerProvider) {
    instance.scoreManager = scoreManagerProvider.get();
  }
}
