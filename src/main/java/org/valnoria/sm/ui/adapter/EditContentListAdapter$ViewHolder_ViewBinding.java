/*
 * Binds the checkbox and the two text views of an edit-list row holder by id lookups in the row
 * view, and clears them again on unbind.
 */
package org.valnoria.sm.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class EditContentListAdapter$ViewHolder_ViewBinding<T extends EditContentListAdapter.ViewHolder> implements Unbinder
{
	protected T target;

	@UiThread
	public EditContentListAdapter$ViewHolder_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup fails if the row layout lacks the id or holds a view of another type, so the
		// layout must have all three ids with matching widget types.
		target.scriptureReferenceTextView = Utils.findRequiredViewAsType(source, R.id.scripture_reference_text_view, "field 'scriptureReferenceTextView'", TextView.class);
		target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_scripture, "field 'checkBox'", CheckBox.class);
		target.phraseTextView = Utils.findRequiredViewAsType(source, R.id.scripture_phrase_textView, "field 'phraseTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The target is cleared at the end of the first unbind, so calling unbind again throws.
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.scriptureReferenceTextView = null;
		target.checkBox = null;
		target.phraseTextView = null;

		this.target = null;
	}
}
