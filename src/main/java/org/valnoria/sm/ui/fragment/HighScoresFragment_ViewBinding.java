/*
 * Finds the empty placeholder and the sticky-header list in a HighScoresFragment's layout and
 * assigns them to the fragment. unbind nulls both fields again. Both lookups are required, so a
 * layout missing either id fails at bind time.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HighScoresFragment_ViewBinding<T extends HighScoresFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HighScoresFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyLayout'");
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyLayout = null;
    target.stickyListHeadersListView = null;

    this.target = null;
  }
}
