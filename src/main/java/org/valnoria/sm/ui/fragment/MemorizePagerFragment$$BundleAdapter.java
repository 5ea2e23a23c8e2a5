/*
 * Copies MemorizePagerFragment state to and from Bundles. currentPosition is saved and restored
 * under BUNDLE_CURRENT_POSITION. content is read from the argument bundle under ARG_CONTENT, the
 * same key that newInstance writes.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;

import org.valnoria.sm.model.database.content.content.Content;

import pocketknife.internal.BundleBinding;

/** Generated class from MemorizePagerFragment to adapt it for bundles. **/
public class MemorizePagerFragment$$BundleAdapter<T extends MemorizePagerFragment> implements BundleBinding<T> {

  @Override
  public void saveInstanceState(T target, Bundle state) {
    state.putInt("BUNDLE_CURRENT_POSITION", target.currentPosition);
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
    // A null state means nothing was saved, so currentPosition keeps its field default of -1.
    if (state != null) {
      // A non-null state without the key is treated as an error rather than falling back to -1.
      if (!state.containsKey("BUNDLE_CURRENT_POSITION")) throw new IllegalStateException("Required Bundle value with key 'BUNDLE_CURRENT_POSITION' was not found for 'currentPosition'. If this field is not required add '@NotRequired' annotation");
      target.currentPosition = state.getInt("BUNDLE_CURRENT_POSITION");
    }
  }

  @Override
  public void bindArguments(T target, Bundle args) {
    // Arguments are mandatory: a fragment created without setArguments fails here.
    if (args == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!args.containsKey("ARG_CONTENT")) throw new IllegalStateException("Required Bundle value with key 'ARG_CONTENT' was not found for 'content'. If this field is not required add '@NotRequired' annotation");
    // The stored value must be a Content, otherwise the cast throws ClassCastException.
    target.content = (Content) args.getSerializable("ARG_CONTENT");
  }
}
