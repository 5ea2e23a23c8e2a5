/*
 * Fills the four injected fields of HighScoreDialogFragment from javax.inject Providers, one get()
 * call per field. The constructor, or create, keeps the providers. injectMembers then assigns
 * prefs, bus, scoreManager and categoryManager in that order, while each static inject method sets
 * a single field from a provider the caller passes. The fields are written directly, which works
 * because they are package-visible and this class shares the fragment's package.
 */
package org.valnoria.sm.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class HighScoreDialogFragment_MembersInjector implements MembersInjector<HighScoreDialogFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ScoreManager> scoreManagerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  public HighScoreDialogFragment_MembersInjector(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<ScoreManager> scoreManagerProvider, Provider<CategoryManager> categoryManagerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails later at get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert scoreManagerProvider != null;
    this.scoreManagerProvider = scoreManagerProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  public static MembersInjector<HighScoreDialogFragment> create(Provider<Prefs> prefsProvider, Provider<Bus> busProvider, Provider<ScoreManager> scoreManagerProvider, Provider<CategoryManager> categoryManagerProvider) {  
      return new HighScoreDialogFragment_MembersInjector(prefsProvider, busProvider, scoreManagerProvider, categoryManagerProvider);
  }

  @Override
  public void injectMembers(HighScoreDialogFragment instance) {  
    // A null target fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.scoreManager = scoreManagerProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters have no null check, so a null instance throws on
   * the assignment.
   */
  public static void injectPrefs(HighScoreDialogFragment instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectBus(HighScoreDialogFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }

  public static void injectScoreManager(HighScoreDialogFragment instance, Provider<ScoreManager> scoreManagerProvider) {  
    instance.scoreManager = scoreManagerProvider.get();
  }

  public static void injectCategoryManager(HighScoreDialogFragment instance, Provider<CategoryManager> categoryManagerProvider) {  
    instance.categoryManager = categoryManagerProvider.get();
  }
}
