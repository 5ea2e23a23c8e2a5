/*
 * Fills the five injected fields of a FlashcardActivity from providers supplied at construction.
 * create is a static factory over the constructor. injectMembers rejects a null activity, then
 * calls get() on each provider in a fixed order and assigns the results. injectCategoryManager
 * sets only the category manager from a provider the caller passes in.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class FlashcardActivity_MembersInjector implements MembersInjector<FlashcardActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<CategoryManager> categoryManagerProvider;

  public FlashcardActivity_MembersInjector(
      Provider<Prefs> prefsProvider, 
      Provider<Bus> busProvider, 
      Provider<InternalIntents> internalIntentsProvider, 
      Provider<ContentManager> contentManagerProvider, 
      Provider<CategoryManager> categoryManagerProvider) {  
        // These asserts check anything only when the JVM runs with assertions enabled. Otherwise a
        // null provider is stored and surfaces as a NullPointerException when injectMembers calls
        // get() on it.
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert internalIntentsProvider != null;
        this.internalIntentsProvider = internalIntentsProvider;
        assert contentManagerProvider != null;
        this.contentManagerProvider = contentManagerProvider;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;  }

  public static MembersInjector<FlashcardActivity> create(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider, Provider<ContentManager> contentManagerProvider, Provider<CategoryManager> categoryManagerProvider) { 
    return new FlashcardActivity_MembersInjector(prefsProvider, busProvider, internalIntentsProvider, contentManagerProvider, categoryManagerProvider);
  }

  @Override
  public void injectMembers(FlashcardActivity instance) {
    // Fails with a descriptive message before any provider is called, rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share instances depends on each
    // provider's own scoping.
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.contentManager = contentManagerProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
  }
  
  /**
   * Sets categoryManager alone and leaves the other four fields untouched. Unlike injectMembers,
   * it has no explicit null check on instance.
   */
  public static void injectCategoryManager(FlashcardActivity instance, Provider<CategoryManager> categoryManagerProvider) {
    instance.categoryManager = categoryManagerProvider.get();
  }
}
