/*
 * Fills the three fields of an AboutLibrariesActivity from its intent, in the order common list,
 * flag, custom list. It throws IllegalStateException if the intent is null or any key is absent,
 * and fields assigned before the throw keep their values.
 */
package org.valnoria.mobile.about

import android.content.Intent

import pocketknife.internal.IntentBinding

// PocketKnife looks this class up by the name "<Activity>$$IntentAdapter".
open class `AboutLibrariesActivity$$IntentAdapter`<T : AboutLibrariesActivity> : IntentBinding<T> {

    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        target.commonLibraries = if (intent.hasExtra("EXTRA_COMMON_LIBRARIES")) {
            // The common list is read as parcelables, while the custom list below is read as a
            // Serializable and cast to ArrayList<Library>.
            intent.getParcelableArrayListExtra<CommonLibrary>("EXTRA_COMMON_LIBRARIES")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_COMMON_LIBRARIES' was not found for 'commonLibraries'.If this is not required add '@NotRequired' annotation.")
        }
        target.includeDefault = if (intent.hasExtra("EXTRA_INCLUDE_DEFAULT")) {
            // The key is already known to be present, so the field's current value is only the
            // fallback argument that getBooleanExtra requires.
            intent.getBooleanExtra("EXTRA_INCLUDE_DEFAULT", target.includeDefault)
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_INCLUDE_DEFAULT' was not found for 'includeDefault'.If this is not required add '@NotRequired' annotation.")
        }
        target.customLibraries = if (intent.hasExtra("EXTRA_CUSTOM_LIBRARIES")) {
            intent.getSerializableExtra("EXTRA_CUSTOM_LIBRARIES") as ArrayList<Library>
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_CUSTOM_LIBRARIES' was not found for 'customLibraries'.If this is not required add '@NotRequired' annotation.")
        }
    }
}
