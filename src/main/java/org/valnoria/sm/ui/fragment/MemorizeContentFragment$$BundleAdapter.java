/*
 * Copies MemorizeContentFragment's weights and content into and out of Bundles. saveInstanceState
 * writes both fields under state keys, and restoreInstanceState reads them back. bindArguments
 * reads content from the fragment's arguments under the key that newInstance writes.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;

import org.valnoria.sm.model.database.content.content.Content;

import pocketknife.internal.BundleBinding;

public class MemorizeContentFragment$$BundleAdapter<T extends MemorizeContentFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
    state.putDoubleArray("BUNDLE_WEIGHTS", target.weights);
    state.putSerializable("BUNDLE_CONTENT", target.content);
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
    // A null state, as on first creation, leaves both fields untouched.
    if(state != null) {
      // containsKey checks only that the key is present; a null weights array saved by
      // putDoubleArray restores as null, which the fragment treats as needing fresh random
      // weights.
      if(state.containsKey("BUNDLE_WEIGHTS")) {
        target.weights = state.getDoubleArray("BUNDLE_WEIGHTS");
      } else {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_WEIGHTS' was not found for 'weights'. If this field is not required add '@NotRequired' annotation");
      }
      if(state.containsKey("BUNDLE_CONTENT")) {
        target.content = (Content) state.getSerializable("BUNDLE_CONTENT");
      } else {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CONTENT' was not found for 'content'. If this field is not required add '@NotRequired' annotation");
      }
    }
  }

  @Override public void bindArguments(T target, Bundle state) {
    // The fragment must have been given arguments, as newInstance does.
    if (state == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if(state.containsKey("ARG_CONTENT")) {
      target.content = (Content) state.getSerializable("ARG_CONTENT");
    } else {
      throw new IllegalStateException("Required Bundle value with key 'ARG_CONTENT' was not found for 'content'. If this field is not required add '@NotRequired' annotation");
    }
  }
}
