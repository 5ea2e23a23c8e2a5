/*
 * Fills the five injected fields of a ContentListFragment: the inherited bus, prefs and glUtil,
 * and the contentManager and categoryManager it declares. injectMembers rejects a null target and
 * then sets all five from the Providers kept since construction. The two static methods here set
 * only the subclass fields, each from a Provider the caller passes.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.util.GLUtil;

import pocketbus.Bus;

public final class ContentListFragment_MembersInjector implements MembersInjector<ContentListFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<GLUtil> glUtilProvider;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<CategoryManager> categoryManagerProvider;

  public ContentListFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLUtil> glUtilProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<CategoryManager> categoryManagerProvider) {
    // With assertions disabled these checks are skipped, and a null Provider shows up only at its
    // get() inside injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert glUtilProvider != null;
    this.glUtilProvider = glUtilProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  public static MembersInjector<ContentListFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLUtil> glUtilProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<CategoryManager> categoryManagerProvider) {
    return new ContentListFragment_MembersInjector(
        busProvider,
        prefsProvider,
        glUtilProvider,
        contentManagerProvider,
        categoryManagerProvider);
  }

  @Override
  public void injectMembers(ContentListFragment instance) {
    // Rejected before any Provider is queried, so nothing is requested for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the ones declared on ContentListFragment; each Provider
    // is asked once per call.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.glUtil = glUtilProvider.get();
    instance.contentManager = contentManagerProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
  }

  /**
   * This leaves the inherited fields untouched; injectMembers is the method that sets all five.
   */
  public static void injectContentManager(
      ContentListFragment instance, Provider<ContentManager> contentManagerProvider) {
    instance.contentManager = contentManagerProvider.get();
  }

  /**
   * Like injectContentManager, this assigns one field and does not check the target for null.
   */
  public static void injectCategoryManager(
      ContentListFragment instance, Provider<CategoryManager> categoryManagerProvider) {
    instance.categoryManager = categoryManagerProvider.get();
  }
}
