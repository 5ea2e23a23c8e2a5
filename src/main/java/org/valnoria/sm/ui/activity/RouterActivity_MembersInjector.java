/*
 * Fills six injected fields of a RouterActivity from providers held since construction: the intent
 * helper, a logger, the content, category and language managers, and prefs. The ContentManager
 * here is the one under model.database.content.content, not the userdata one used by the quiz and
 * edit screens. Nothing is set until injectMembers runs, and each run reads every provider once
 * and assigns the result directly to the activity.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.database.content.language.LanguageManager;
import org.valnoria.sm.model.prefs.Prefs;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<LanguageManager> languageManagerProvider;
  private final Provider<Prefs> prefsProvider;

  public RouterActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsLogger> logProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<Prefs> prefsProvider) {  
    // Assertions guard against null providers only when enabled at run time. With them off, a null
    // provider surfaces as a NullPointerException inside injectMembers.
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert languageManagerProvider != null;
    this.languageManagerProvider = languageManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<RouterActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsLogger> logProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<Prefs> prefsProvider) {  
    return new RouterActivity_MembersInjector(
        internalIntentsProvider,
        logProvider,
        contentManagerProvider,
        categoryManagerProvider,
        languageManagerProvider,
        prefsProvider);
  }

  @Override
  public void injectMembers(RouterActivity instance) {  
    // A null activity is refused with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in declaration order; if a provider throws, the fields after it stay
    // unset.
    instance.internalIntents = internalIntentsProvider.get();
    instance.log = logProvider.get();
    instance.contentManager = contentManagerProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.languageManager = languageManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
