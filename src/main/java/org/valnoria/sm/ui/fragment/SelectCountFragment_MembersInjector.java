/*
 * Fills the dependency fields of a SelectCountFragment from five providers that are stored when
 * this injector is built. The constructor and the static create factory only store the providers,
 * and nothing is fetched until injectMembers runs. Each call to injectMembers calls get() on all
 * five providers and writes the results straight into the fragment.
 */
package org.valnoria.sm.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.util.GLUtil;

import pocketbus.Bus;

public final class SelectCountFragment_MembersInjector implements MembersInjector<SelectCountFragment> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsLogger> logProvider;

  private final Provider<Bus> busProvider;

  private final Provider<GLUtil> glUtilProvider;

  public SelectCountFragment_MembersInjector(Provider<ContentManager> contentManagerProvider, Provider<Prefs> prefsProvider, Provider<LdsLogger> logProvider, Provider<Bus> busProvider, Provider<GLUtil> glUtilProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and fails with a NullPointerException at the first injectMembers
    // call.
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;    assert logProvider != null;
    this.logProvider = logProvider;    assert busProvider != null;
    this.busProvider = busProvider;    assert glUtilProvider != null;
    this.glUtilProvider = glUtilProvider;  }

  public static MembersInjector<SelectCountFragment> create(Provider<ContentManager> contentManagerProvider, Provider<Prefs> prefsProvider, Provider<LdsLogger> logProvider, Provider<Bus> busProvider, Provider<GLUtil> glUtilProvider) {  
      return new SelectCountFragment_MembersInjector(contentManagerProvider, prefsProvider, logProvider, busProvider, glUtilProvider);
  }

  @Override
  public void injectMembers(SelectCountFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must be visible from this package. The providers
    // are read in this order: content manager, prefs, log, bus, GL util.
    instance.contentManager = contentManagerProvider.get();    instance.prefs = prefsProvider.get();    instance.log = logProvider.get();    instance.bus = busProvider.get();    instance.glUtil = glUtilProvider.get();  }
}
