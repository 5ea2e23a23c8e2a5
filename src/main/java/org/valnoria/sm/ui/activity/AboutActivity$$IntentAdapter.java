/*
 * Copies the required view-type extra from an Intent into AboutActivity.viewType. Throws
 * IllegalStateException when the intent is null or lacks the key.
 */
package org.valnoria.sm.ui.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class AboutActivity$$IntentAdapter<T extends AboutActivity> implements IntentBinding<T> {

	@Override
	public void bindExtras(final T target, final Intent intent) {
		if (intent == null) {
			throw new IllegalStateException("intent is null");
		}

		// This key string must equal AboutActivity.EXTRA_VIEW_TYPE, the key that callers use to
		// put the value.
		if (!intent.hasExtra("EXTRA_VIEW_TYPE")) {
			throw new IllegalStateException("Required Extra with key 'EXTRA_VIEW_TYPE' was not found for 'viewType'.If this is not required add '@NotRequired' annotation.");
		}

		target.viewType = (AboutActivity.ViewType)intent.getSerializableExtra("EXTRA_VIEW_TYPE");
	}

}
