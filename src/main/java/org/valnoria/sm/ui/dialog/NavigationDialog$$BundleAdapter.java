/*
 * Binds NavigationDialog's argument bundle into its showRetryMissed field and requires both the
 * bundle and the ARG_SHOW_RETRY_MISSED key that newInstance writes. Saving and restoring instance
 * state do nothing, since no field is bound to saved state.
 */
package org.valnoria.sm.ui.dialog;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class NavigationDialog$$BundleAdapter<T extends NavigationDialog> implements BundleBinding<T> {

  @Override
  public void saveInstanceState(T target, Bundle state) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
  }

  @Override
  public void bindArguments(T target, Bundle args) {
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    } else {
      if (!args.containsKey("ARG_SHOW_RETRY_MISSED")) {
        throw new IllegalStateException("Required Bundle value with key 'ARG_SHOW_RETRY_MISSED' was not found for 'showRetryMissed'. If this field is not required add '@NotRequired' annotation");
      }
      target.showRetryMissed = args.getBoolean("ARG_SHOW_RETRY_MISSED");
    }
  }
}
