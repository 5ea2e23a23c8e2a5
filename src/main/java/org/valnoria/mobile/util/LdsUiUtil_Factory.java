/*
 * Dagger factory for LdsUiUtil. It keeps providers for the window manager, the input method
 * manager and the logger. Each get() call pulls one value from every provider and constructs a new
 * LdsUiUtil, so this factory by itself does not reuse instances.
 */
package org.valnoria.mobile.util;

import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class LdsUiUtil_Factory implements Factory<LdsUiUtil> {
  private final Provider<WindowManager> windowManagerProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<LdsLogger> logProvider;

  public LdsUiUtil_Factory(
      Provider<WindowManager> windowManagerProvider, 
      Provider<InputMethodManager> inputMethodManagerProvider, 
      Provider<LdsLogger> logProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, at get().
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public LdsUiUtil get() {
    return new LdsUiUtil(windowManagerProvider.get(), inputMethodManagerProvider.get(), logProvider.get());
  }

  public static Factory<LdsUiUtil> create(
      Provider<WindowManager> windowManagerProvider, 
      Provider<InputMethodManager> inputMethodManagerProvider, 
      Provider<LdsLogger> logProvider) {
    return new LdsUiUtil_Factory(windowManagerProvider, inputMethodManagerProvider, logProvider);
  }
}
