/*
 * Fills the six injected fields of an EditContentListFragment from providers given at
 * construction: bus, prefs and glUtil, plus the fragment's own contentManager, categoryManager and
 * internalIntents. injectMembers sets all six together and calls get on each provider once per
 * call. The three static inject methods each set a single field from a provider passed in at call
 * time.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.util.GLUtil;

import pocketbus.Bus;

@SuppressWarnings("all")
public final class EditContentListFragment_MembersInjector implements MembersInjector<EditContentListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GLUtil> glUtilProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public EditContentListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider, Provider<GLUtil> glUtilProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
    // These asserts take effect only when assertions are enabled in the JVM. Otherwise a null
    // provider surfaces later, as a NullPointerException from injectMembers.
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
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<EditContentListFragment> create(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider, Provider<GLUtil> glUtilProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {  
      return new EditContentListFragment_MembersInjector(busProvider, prefsProvider, glUtilProvider, contentManagerProvider, categoryManagerProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(EditContentListFragment instance) {  
    // A null instance is rejected before any provider is asked for a value, so no get call happens
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in the order of the constructor's parameters, and each one receives the
    // result of a single get call on its provider.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.glUtil = glUtilProvider.get();
    instance.contentManager = contentManagerProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check instance for null. A null instance
   * fails with a NullPointerException at the assignment, after get has already run on the
   * provider.
   */
  public static void injectContentManager(EditContentListFragment instance,
      Provider<ContentManager> contentManagerProvider) {  
    instance.contentManager = contentManagerProvider.get();
  }

  public static void injectCategoryManager(EditContentListFragment instance,
      Provider<CategoryManager> categoryManagerProvider) {  
    instance.categoryManager = categoryManagerProvider.get();
  }

  public static void injectInternalIntents(EditContentListFragment instance,
      Provider<InternalIntents> internalIntentsProvider) {  
    instance.internalIntents = internalIntentsProvider.get();
  }
}
