/*
 * Fills the dependency fields of a FlashcardFragment from four providers: bus, prefs,
 * internalIntents and contentManager. injectMembers asks each provider once per call and assigns
 * the four fields in that order. create is a factory around the constructor. injectContentManager
 * sets only contentManager from the given provider.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class FlashcardFragment_MembersInjector implements MembersInjector<FlashcardFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ContentManager> contentManagerProvider;

  public FlashcardFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentManager> contentManagerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when injectMembers calls get on it.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public void injectMembers(FlashcardFragment instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a shared or a new instance depends on how each provider is bound.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }

  public static MembersInjector<FlashcardFragment> create(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentManager> contentManagerProvider) {  
      return new FlashcardFragment_MembersInjector(busProvider, prefsProvider, internalIntentsProvider, contentManagerProvider);
  }

  public static void injectContentManager(FlashcardFragment instance,
      Provider<ContentManager> contentManagerProvider) {
    // Unlike injectMembers, this neither checks the instance for null nor touches the other three
    // fields.
    instance.contentManager = contentManagerProvider.get();
  }
}
