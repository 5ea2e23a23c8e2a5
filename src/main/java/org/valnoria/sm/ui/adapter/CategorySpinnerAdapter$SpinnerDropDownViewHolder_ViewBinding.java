/*
 * Binds the two text views of a category spinner row holder by looking them up by id in the row
 * view, and clears them again on unbind.
 */
package org.valnoria.sm.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.sm.R;

public class CategorySpinnerAdapter$SpinnerDropDownViewHolder_ViewBinding<T extends CategorySpinnerAdapter.SpinnerDropDownViewHolder> implements Unbinder
{
	protected T target;

	@UiThread
	public CategorySpinnerAdapter$SpinnerDropDownViewHolder_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup fails if the layout lacks the id or the view is not a TextView, so the row
		// layout must contain both ids.
		target.spinnerSubTitle = Utils.findRequiredViewAsType(source, R.id.spinner_subtitle, "field 'spinnerSubTitle'", TextView.class);
		target.spinnerTitle = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'spinnerTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The target is dropped at the end of the first unbind, so a second call finds null and
		// throws.
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.spinnerSubTitle = null;
		target.spinnerTitle = null;

		this.target = null;
	}
}
