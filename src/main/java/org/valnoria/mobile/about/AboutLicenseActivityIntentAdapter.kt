/*
 * Binds assetName and then libraryName of an AboutLicenseActivity from its intent. It throws
 * IllegalStateException for a null intent or for either missing key.
 */
package org.valnoria.mobile.about

import android.content.Intent

import pocketknife.internal.IntentBinding

// PocketKnife looks this class up by the name "<Activity>$$IntentAdapter".
open class `AboutLicenseActivity$$IntentAdapter`<T : AboutLicenseActivity> : IntentBinding<T> {

    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        target.assetName = if (intent.hasExtra("EXTRA_ASSET_NAME")) {
            // These keys have to match the ones the launching code puts into the intent, since a
            // mismatch surfaces as the exception below rather than an empty value.
            intent.getStringExtra("EXTRA_ASSET_NAME")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_ASSET_NAME' was not found for 'assetName'.If this is not required add '@NotRequired' annotation.")
        }
        target.libraryName = if (intent.hasExtra("EXTRA_LIBRARY_NAME")) {
            intent.getStringExtra("EXTRA_LIBRARY_NAME")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_LIBRARY_NAME' was not found for 'libraryName'.If this is not required add '@NotRequired' annotation.")
        }
    }
}
