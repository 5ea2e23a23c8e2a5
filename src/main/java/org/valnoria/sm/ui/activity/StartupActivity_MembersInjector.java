/*
 * Fills the seven injectable fields of a StartupActivity from providers stored at construction:
 * the logger, zip utility, prefs, database, language and category managers, and internal intents.
 * create simply calls the constructor. injectMembers then reads every provider once and assigns
 * the results to the activity.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.LdsZipUtil;
import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.DatabaseManager;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.language.LanguageManager;
import org.valnoria.sm.model.prefs.Prefs;

/**
 * Holds one provider per injected field; each is final, set once in the constructor, and get is
 * called on it only from injectMembers.
 */
public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<LdsLogger> logProvider;

  private final Provider<LdsZipUtil> zipUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public StartupActivity_MembersInjector(
      Provider<LdsLogger> logProvider,
      Provider<LdsZipUtil> zipUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
    // The asserts catch null providers only when assertions are enabled; with them off a null is
    // stored and fails later inside injectMembers.
    assert logProvider != null;
    this.logProvider = logProvider;  
    assert zipUtilProvider != null;
    this.zipUtilProvider = zipUtilProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;  
    assert languageManagerProvider != null;
    this.languageManagerProvider = languageManagerProvider;  
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;  
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<LdsLogger> logProvider,
      Provider<LdsZipUtil> zipUtilProvider,
      Provider<Prefs> prefsProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
      return new StartupActivity_MembersInjector(logProvider, zipUtilProvider, prefsProvider, databaseManagerProvider, languageManagerProvider, categoryManagerProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {  
    // A null target throws at once, before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order with one get per provider; if a provider throws, the
    // earlier fields are already assigned and the later ones stay unset.
    instance.log = logProvider.get();
    instance.zipUtil = zipUtilProvider.get();
    instance.prefs = prefsProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
    instance.languageManager = languageManagerProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }
}
