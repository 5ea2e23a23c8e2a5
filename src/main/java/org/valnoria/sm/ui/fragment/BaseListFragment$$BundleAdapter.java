/*
 * Copies the two required integer arguments of a BaseListFragment out of its argument Bundle;
 * saving and restoring instance state do nothing. Either key missing raises IllegalStateException
 * naming it. The title key is checked before the icon key, so a Bundle missing both reports only
 * the title.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class BaseListFragment$$BundleAdapter<T extends BaseListFragment> implements BundleBinding<T> {
  @Override
  public void saveInstanceState(T target, Bundle state) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
  }

  @Override
  public void bindArguments(T target, Bundle bundle) {
    // A fragment given no arguments at all fails here, before any key is looked up.
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (bundle.containsKey("ARG_EMPTY_LIST_TITLE")) {
      target.emptyLayoutTitle = bundle.getInt("ARG_EMPTY_LIST_TITLE");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_EMPTY_LIST_TITLE' was not found for 'emptyLayoutTitle'. If this field is not required add '@NotRequired' annotation");
    }
    if (bundle.containsKey("ARG_EMPTY_LIST_ICON")) {
      target.emptyLayoutIcon = bundle.getInt("ARG_EMPTY_LIST_ICON");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_EMPTY_LIST_ICON' was not found for 'emptyLayoutIcon'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
