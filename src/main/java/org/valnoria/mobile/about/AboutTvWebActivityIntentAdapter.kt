/*
 * Sets url on an AboutTvWebActivity from the EXTRA_URL string extra. It throws
 * IllegalStateException when the intent is null or the key is absent; the activity reads this
 * field right after binding.
 */
package org.valnoria.mobile.about

import android.content.Intent

import pocketknife.internal.IntentBinding

// PocketKnife looks this class up by the name "<Activity>$$IntentAdapter".
open class `AboutTvWebActivity$$IntentAdapter`<T : AboutTvWebActivity> : IntentBinding<T> {

    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        target.url = if (intent.hasExtra("EXTRA_URL")) {
            intent.getStringExtra("EXTRA_URL")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_URL' was not found for 'url'.If this is not required add '@NotRequired' annotation.")
        }
    }
}
