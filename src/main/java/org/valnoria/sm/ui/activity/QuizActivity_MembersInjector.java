/*
 * Fills the four injected fields of a QuizActivity from providers supplied at construction. The
 * constructor or create stores the providers. Each later injectMembers call pulls one value from
 * every provider and writes it straight into the activity's fields, so those fields must stay
 * visible to this class.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ContentManager> contentManagerProvider;

  public QuizActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentManager> contentManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<QuizActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentManager> contentManagerProvider) {  
    return new QuizActivity_MembersInjector(
        prefsProvider,
        busProvider,
        internalIntentsProvider,
        contentManagerProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {  
    // Rejects a null activity up front, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, in this order. Whether the same instances come back
    // depends on each provider.
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }
}
