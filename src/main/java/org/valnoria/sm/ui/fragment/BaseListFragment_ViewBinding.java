/*
 * On construction, sets a list fragment's empty-state fields from its layout; unbind clears them
 * so the fragment holds no views after its view is gone.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;
import org.valnoria.sm.ui.widget.NoContentLayout;

/**
 * Binds the empty-state title, icon and layout; subclasses without bindings of their own use it too.
 */
public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so every list layout
    // bound here must contain all three ids.
    target.emptyTitleTextView = Utils.findRequiredViewAsType(source, R.id.empty_layout_title, "field 'emptyTitleTextView'", TextView.class);
    target.emptyIconImageView = Utils.findRequiredViewAsType(source, R.id.empty_layout_icon, "field 'emptyIconImageView'", ImageView.class);
    target.noContentLayout = Utils.findRequiredViewAsType(source, R.id.no_content_layout, "field 'noContentLayout'", NoContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyTitleTextView = null;
    target.emptyIconImageView = null;
    target.noContentLayout = null;

    this.target = null;
  }
}
