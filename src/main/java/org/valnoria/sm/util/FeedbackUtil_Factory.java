/*
 * Supplies FeedbackUtil through constructor injection. Each get call asks the three providers for
 * an LdsFeedbackUtil, a Prefs and a LanguageManager and passes them, in that order, to a new
 * FeedbackUtil. The static create method is only a shorthand for the constructor.
 */
package org.valnoria.sm.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsFeedbackUtil;
import org.valnoria.sm.model.database.content.language.LanguageManager;
import org.valnoria.sm.model.prefs.Prefs;

public final class FeedbackUtil_Factory implements Factory<FeedbackUtil> {
  private final Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<LanguageManager> languageManagerProvider;

  public FeedbackUtil_Factory(
      Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<LanguageManager> languageManagerProvider) {  
    // Each provider is checked with an assert, which only applies when assertions are enabled at
    // runtime.
    assert ldsFeedbackUtilProvider != null;
    this.ldsFeedbackUtilProvider = ldsFeedbackUtilProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert languageManagerProvider != null;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public FeedbackUtil get() {  
    // A new FeedbackUtil is built on every call, and nothing is cached in this factory.
    return new FeedbackUtil(
        ldsFeedbackUtilProvider.get(), 
        prefsProvider.get(), 
        languageManagerProvider.get());
  }

  public static Factory<FeedbackUtil> create(
      Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<LanguageManager> languageManagerProvider) {  
      return new FeedbackUtil_Factory(
          ldsFeedbackUtilProvider, prefsProvider, languageManagerProvider);
  }
}
