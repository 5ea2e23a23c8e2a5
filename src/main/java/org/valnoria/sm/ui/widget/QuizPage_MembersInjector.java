/*
 * Fills the bus field of a QuizPage from a Provider of Bus, either through injectMembers, which
 * rejects a null page, or through the static injectBus, which skips that check.
 */
package org.valnoria.sm.ui.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import pocketbus.Bus;

public final class QuizPage_MembersInjector implements MembersInjector<QuizPage> {
  private final Provider<Bus> busProvider;

  public QuizPage_MembersInjector(Provider<Bus> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<QuizPage> create(Provider<Bus> busProvider) {  
      return new QuizPage_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(QuizPage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so each page gets whatever Bus the provider
    // returns at that moment.
    instance.bus = busProvider.get();
  }

  public static void injectBus(QuizPage instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }
}
