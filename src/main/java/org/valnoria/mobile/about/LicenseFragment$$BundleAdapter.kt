/*
 * Copies the two required string arguments from a LicenseFragment's argument bundle into its
 * assetName and libraryName. It throws IllegalStateException at once when the bundle or either key
 * is missing. Instance state is neither saved nor restored.
 */
package org.valnoria.mobile.about

import android.os.Bundle

import pocketknife.internal.BundleBinding

// Binds the argument bundle into the @BindArgument fields of LicenseFragment.
class `LicenseFragment$$BundleAdapter`<T : LicenseFragment> : BundleBinding<T> {

    /**
     * Both state hooks are empty, so only the argument bundle fills the fields.
     */
    override fun saveInstanceState(target: T, state: Bundle?) {}

    override fun restoreInstanceState(target: T, state: Bundle?) {}

    override fun bindArguments(target: T, bundle: Bundle?) {
        if (bundle == null) {
            throw IllegalStateException("Argument bundle is null")
        }
        // Keys are checked in order, so when both are missing the error names ARG_ASSET_NAME.
        // Presence is tested with containsKey, so a key mapped to null still passes this check.
        if (!bundle.containsKey("ARG_ASSET_NAME")) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ASSET_NAME' was not found for 'assetName'. If this field is not required add '@NotRequired' annotation")
        }
        target.assetName = bundle.getString("ARG_ASSET_NAME")
        if (!bundle.containsKey("ARG_LIBRARY_NAME")) {
            throw IllegalStateException("Required Bundle value with key 'ARG_LIBRARY_NAME' was not found for 'libraryName'. If this field is not required add '@NotRequired' annotation")
        }
        target.libraryName = bundle.getString("ARG_LIBRARY_NAME")
    }
}
