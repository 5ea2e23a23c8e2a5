/*
 * Binds tvAssetName and then tvLibraryName of an AboutTvLicenseActivity from the EXTRA_TV_ keys. A
 * null intent or either absent key throws IllegalStateException. If only the first key is present,
 * tvAssetName is already set when the throw happens.
 */
package org.valnoria.mobile.about

import android.content.Intent

import pocketknife.internal.IntentBinding

// PocketKnife looks this class up by the name "<Activity>$$IntentAdapter".
open class `AboutTvLicenseActivity$$IntentAdapter`<T : AboutTvLicenseActivity> : IntentBinding<T> {

    override fun bindExtras(target: T, intent: Intent?) {
        if (intent == null) throw IllegalStateException("intent is null")
        target.tvAssetName = if (intent.hasExtra("EXTRA_TV_ASSET_NAME")) {
            intent.getStringExtra("EXTRA_TV_ASSET_NAME")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_TV_ASSET_NAME' was not found for 'tvAssetName'.If this is not required add '@NotRequired' annotation.")
        }
        target.tvLibraryName = if (intent.hasExtra("EXTRA_TV_LIBRARY_NAME")) {
            intent.getStringExtra("EXTRA_TV_LIBRARY_NAME")
        } else {
            throw IllegalStateException("Required Extra with key 'EXTRA_TV_LIBRARY_NAME' was not found for 'tvLibraryName'.If this is not required add '@NotRequired' annotation.")
        }
    }
}
