/*
 * Binds the five views of a ScriptureEditActivity from a source view and clears them again. The
 * constructor looks each field up by id and type and fails at once if a view is missing or of the
 * wrong type. unbind nulls them all and may run only once.
 */
package org.valnoria.sm.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class ScriptureEditActivity_ViewBinding<T extends ScriptureEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScriptureEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.phraseInputLayout = Utils.findRequiredViewAsType(source, R.id.custom_phrase, "field 'phraseInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ab_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleInputLayout = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleInputLayout'", TextInputLayout.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentTextView'", TextView.class);
    target.newScriptureMessageView = Utils.findRequiredView(source, R.id.new_scripture_textview, "field 'newScriptureMessageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phraseInputLayout = null;
    target.toolbar = null;
    target.titleInputLayout = null;
    target.contentTextView = null;
    target.newScriptureMessageView = null;

    // Dropping the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
