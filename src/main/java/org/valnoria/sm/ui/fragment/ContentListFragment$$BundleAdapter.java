/*
 * Binds the arguments of a ContentListFragment. It first runs the base adapter, which requires the
 * empty-list title and icon keys, and then reads the required ARG_TITLE string. A missing title
 * key raises IllegalStateException naming it. Saving and restoring state only delegate to the base
 * adapter.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;

public class ContentListFragment$$BundleAdapter<T extends ContentListFragment> extends BaseListFragment$$BundleAdapter<T> {
  @Override
  public void saveInstanceState(T target, Bundle state) {
    super.saveInstanceState(target, state);
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
    super.restoreInstanceState(target, state);
  }

  @Override
  public void bindArguments(T target, Bundle bundle) {
    super.bindArguments(target, bundle);
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (bundle.containsKey("ARG_TITLE")) {
      target.title = bundle.getString("ARG_TITLE");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_TITLE' was not found for 'title'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
