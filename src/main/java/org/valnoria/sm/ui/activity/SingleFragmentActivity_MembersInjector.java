/*
 * Fills the four injectable fields of a SingleFragmentActivity from providers handed in at
 * construction. create and the constructor only store the providers. injectMembers reads each
 * provider once per call and assigns the result, while each static inject method sets a single
 * field from the provider it is given.
 */
package org.valnoria.sm.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;

import pocketbus.Bus;

public final class SingleFragmentActivity_MembersInjector implements MembersInjector<SingleFragmentActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ContentManager> contentManagerProvider;

  public SingleFragmentActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentManager> contentManagerProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider goes
    // unnoticed until injectMembers calls get on it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;  
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<SingleFragmentActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentManager> contentManagerProvider) {  
      return new SingleFragmentActivity_MembersInjector(prefsProvider, busProvider, internalIntentsProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(SingleFragmentActivity instance) {  
    // Rejects a null target up front, so the failure names its cause instead of surfacing as a
    // bare null access on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether two activities share a Prefs or Bus instance
    // depends on how those bindings are scoped.
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }

  public static void injectPrefs(SingleFragmentActivity instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectBus(SingleFragmentActivity instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }

  public static void injectInternalIntents(SingleFragmentActivity instance, Provider<InternalIntents> internalIntentsProvider) {  
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectContentManager(SingleFragmentActivity instance, Provider<ContentManager> contentManagerProvider) {  
    instance.contentManager = contentManagerProvider.get();
  }
}
