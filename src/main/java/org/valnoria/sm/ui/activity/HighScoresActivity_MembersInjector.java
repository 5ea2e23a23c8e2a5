/*
 * Assigns the four injected fields of a HighScoresActivity from providers given at construction.
 * create is a static factory. injectMembers rejects a null activity, then pulls one value from
 * each provider in field order.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class HighScoresActivity_MembersInjector implements MembersInjector<HighScoresActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ContentManager> contentManagerProvider;

  public HighScoresActivity_MembersInjector(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider, Provider<ContentManager> contentManagerProvider) {  
    // These asserts run only with assertions enabled. In a normal run a null provider is accepted
    // here and fails with a NullPointerException when injectMembers calls it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;  }

  public static MembersInjector<HighScoresActivity> create(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider, Provider<ContentManager> contentManagerProvider) { 
    return new HighScoresActivity_MembersInjector(prefsProvider, busProvider, internalIntentsProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(HighScoresActivity instance) {
    // Throws before any provider is touched, so no field is set for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike the flashcard injector, this one has no category manager; only these four fields are
    // written, each from a fresh get() call.
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }
}
