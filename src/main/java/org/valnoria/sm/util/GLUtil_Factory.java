/*
 * Supplies GLUtil by calling its constructor with an Application and an LdsLogger taken from the
 * two providers, creating a new instance on each get call. create is a static shorthand for the
 * constructor.
 */
package org.valnoria.sm.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class GLUtil_Factory implements Factory<GLUtil> {
  private final Provider<Application> applicationProvider;
  private final Provider<LdsLogger> ldsLoggerProvider;

  public GLUtil_Factory(
      Provider<Application> applicationProvider,
      Provider<LdsLogger> ldsLoggerProvider) {  
    // The asserts only guard against null providers when assertions are enabled at runtime.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert ldsLoggerProvider != null;
    this.ldsLoggerProvider = ldsLoggerProvider;
  }

  @Override
  public GLUtil get() {  
    return new GLUtil(
        applicationProvider.get(), 
        ldsLoggerProvider.get());
  }

  public static Factory<GLUtil> create(
      Provider<Application> applicationProvider,
      Provider<LdsLogger> ldsLoggerProvider) {  
      return new GLUtil_Factory(applicationProvider, ldsLoggerProvider);
  }
}
