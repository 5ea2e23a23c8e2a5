/*
 * Sets the logger field on any RxTask from the given provider. injectMembers rejects a null
 * instance.
 */
package org.valnoria.mobile.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class RxTask_MembersInjector<T> implements MembersInjector<RxTask<T>> {
  private final Provider<LdsLogger> loggerProvider;

  public RxTask_MembersInjector(Provider<LdsLogger> loggerProvider) {  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static <T> MembersInjector<RxTask<T>> create(Provider<LdsLogger> loggerProvider) {
      return new RxTask_MembersInjector<T>(loggerProvider);
  }

  @Override
  public void injectMembers(RxTask<T> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check, so a null instance fails on the
   * field assignment.
   */
  public static <T> void injectLogger(RxTask<T> instance, Provider<LdsLogger> loggerProvider) {
    instance.logger = loggerProvider.get();
  }
}
