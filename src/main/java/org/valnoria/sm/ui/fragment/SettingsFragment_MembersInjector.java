/*
 * Fills five dependency fields of a SettingsFragment from providers that are stored at
 * construction: the InternalIntents helper, prefs, language manager, category manager and feedback
 * util. Building the injector fetches nothing. Only injectMembers calls get() on each provider,
 * once per call, and assigns the results to the fragment's package-visible fields.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.language.LanguageManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.util.FeedbackUtil;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<FeedbackUtil> feedbackUtilProvider;

  public SettingsFragment_MembersInjector(Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider, Provider<LanguageManager> languageManagerProvider, Provider<CategoryManager> categoryManagerProvider, Provider<FeedbackUtil> feedbackUtilProvider) {  
    // These asserts are checked only with assertions enabled. Without them, a null provider is
    // kept and breaks later inside injectMembers.
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;    assert languageManagerProvider != null;
    this.languageManagerProvider = languageManagerProvider;    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;    assert feedbackUtilProvider != null;
    this.feedbackUtilProvider = feedbackUtilProvider;  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface instead of this final class.
   */
  public static MembersInjector<SettingsFragment> create(Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider, Provider<LanguageManager> languageManagerProvider, Provider<CategoryManager> categoryManagerProvider, Provider<FeedbackUtil> feedbackUtilProvider) {  
      return new SettingsFragment_MembersInjector(internalIntentsProvider, prefsProvider, languageManagerProvider, categoryManagerProvider, feedbackUtilProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    // A null fragment is rejected before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read in declaration order, so a failure in one provider leaves the fields
    // after it unassigned.
    instance.internalIntents = internalIntentsProvider.get();    instance.prefs = prefsProvider.get();    instance.languageManager = languageManagerProvider.get();    instance.categoryManager = categoryManagerProvider.get();    instance.feedbackUtil = feedbackUtilProvider.get();  }
}
