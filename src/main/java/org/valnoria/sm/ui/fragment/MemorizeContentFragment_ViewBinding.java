/*
 * Binds the views of a MemorizeContentFragment's layout to the fragment's fields and wires the
 * letter checkbox to onLetterToggle. unbind undoes both. The constructor looks up every view by id
 * in source; the quoted descriptions only name the field or method in Utils' error messages. The
 * checkbox view is kept in its own field so that unbind can remove the listener after the
 * fragment's field is cleared.
 */
package org.valnoria.sm.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;
import org.valnoria.sm.ui.widget.LockableScrollView;
import org.valnoria.sm.ui.widget.ScalableFontTextView;

public class MemorizeContentFragment_ViewBinding<T extends MemorizeContentFragment> implements Unbinder {
  protected T target;

  private View letterCheckboxView;

  @UiThread
  public MemorizeContentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.view_seek_bar, "field 'seekBar'", SeekBar.class);
    target.lockableScrollView = Utils.findRequiredViewAsType(source, R.id.lockableScrollView, "field 'lockableScrollView'", LockableScrollView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.view_content_text, "field 'contentTextView'", ScalableFontTextView.class);
    // The view is fetched untyped first because it is used twice: cast to CheckBox for the field,
    // and as a CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.letterCheckbox, "field 'letterCheckbox' and method 'onLetterToggle'");
    target.letterCheckbox = Utils.castView(view, R.id.letterCheckbox, "field 'letterCheckbox'", CheckBox.class);
    letterCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onLetterToggle(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekBar = null;
    target.lockableScrollView = null;
    target.contentTextView = null;
    target.letterCheckbox = null;

    ((CompoundButton) letterCheckboxView).setOnCheckedChangeListener(null);
    letterCheckboxView = null;

    this.target = null;
  }
}
