/*
 * Binds the TV libraries activity's fields from keys prefixed with EXTRA_TV_, plus
 * EXTRA_INCLUDE_DEFAULTS for the flag, so intents built with the non-TV activity's keys fail here.
 * A null intent or any missing key throws IllegalStateException, and fields assigned before the
 * throw stay set.
 */
package org.valnoria.mobile.about

import android.content.Intent

import pocketknife.internal.IntentBinding

// PocketKnife looks this class up by the name "<Activity>$$IntentAdapter".
open class `AboutTvLibrariesActivity$$IntentAdapter`<T : AboutTvLibrariesActivity> : IntentBinding<T> {

    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        target.tvCustomLibraries = if (intent.hasExtra("EXTRA_TV_CUSTOM_LIBRARIES")) {
            // The custom list is read as a Serializable and cast to ArrayList<Library>, while the
            // common list below is read as parcelables.
            intent.getSerializableExtra("EXTRA_TV_CUSTOM_LIBRARIES") as ArrayList<Library>
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_TV_CUSTOM_LIBRARIES' was not found for 'tvCustomLibraries'.If this is not required add '@NotRequired' annotation.")
        }
        target.tvCommonLibraries = if (intent.hasExtra("EXTRA_TV_COMMON_LIBRARIES")) {
            intent.getParcelableArrayListExtra<CommonLibrary>("EXTRA_TV_COMMON_LIBRARIES")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_TV_COMMON_LIBRARIES' was not found for 'tvCommonLibraries'.If this is not required add '@NotRequired' annotation.")
        }
        target.includeDefaults = if (intent.hasExtra("EXTRA_INCLUDE_DEFAULTS")) {
            // The key is known to be present, so the field's current value serves only as the
            // default that getBooleanExtra requires.
            intent.getBooleanExtra("EXTRA_INCLUDE_DEFAULTS", target.includeDefaults)
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_INCLUDE_DEFAULTS' was not found for 'includeDefaults'.If this is not required add '@NotRequired' annotation.")
        }
    }
}
