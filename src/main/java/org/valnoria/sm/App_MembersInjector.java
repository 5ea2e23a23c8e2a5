/*
 * Fills the three injected fields of an App from providers. injectMembers sets the analytics
 * service, bus and logger, calling each provider once per call, so the values depend on each
 * provider's scoping. The static inject methods set a single field apiece for callers that inject
 * fields separately.
 */
package org.valnoria.sm;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.log.LdsLogger;

import pocketbus.Bus;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<LDSAnalytics> ldsAnalyticsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LdsLogger> logProvider;

  public App_MembersInjector(Provider<LDSAnalytics> ldsAnalyticsProvider, Provider<Bus> busProvider, Provider<LdsLogger> logProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider fails later, at injection.
    assert ldsAnalyticsProvider != null;
    this.ldsAnalyticsProvider = ldsAnalyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<App> create(Provider<LDSAnalytics> ldsAnalyticsProvider, Provider<Bus> busProvider, Provider<LdsLogger> logProvider) {  
      return new App_MembersInjector(ldsAnalyticsProvider, busProvider, logProvider);
  }

  @Override
  public void injectMembers(App instance) {  
    // Checked explicitly so a null target fails with a clear message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ldsAnalytics = ldsAnalyticsProvider.get();
    instance.bus = busProvider.get();
    instance.log = logProvider.get();
  }

  public static void injectLdsAnalytics(App instance, Provider<LDSAnalytics> ldsAnalyticsProvider) {
    instance.ldsAnalytics = ldsAnalyticsProvider.get();
  }

  public static void injectBus(App instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectLog(App instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }
}
