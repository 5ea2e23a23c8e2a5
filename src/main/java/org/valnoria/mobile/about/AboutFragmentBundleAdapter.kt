/*
 * Moves values between Android Bundles and an AboutFragment's fields. bindArguments fills the
 * fields from the argument bundle, while saveInstanceState and restoreInstanceState carry
 * recyclerSavedState across recreation under a single key. Optional values are copied only when
 * their key is present; required ones throw IllegalStateException when missing.
 */
package org.valnoria.mobile.about

import android.os.Bundle

import java.util.ArrayList

import pocketknife.internal.BundleBinding

class `AboutFragment$$BundleAdapter`<T : AboutFragment> : BundleBinding<T> {

	override fun saveInstanceState(target: T, state: Bundle) {
		// The key is written even when the state is null, so a later restore of this bundle finds
		// it and does not throw.
		state.putParcelable("BUNDLE_RECYCLER_SAVED_STATE", target.recyclerSavedState)
	}

	override fun restoreInstanceState(target: T, state: Bundle?) {
		// A null state, as on first creation, leaves recyclerSavedState unchanged.
		if (state != null) {
			if (state.containsKey("BUNDLE_RECYCLER_SAVED_STATE")) {
				target.recyclerSavedState = state.getParcelable("BUNDLE_RECYCLER_SAVED_STATE")
			} else {
				throw IllegalStateException("Required Bundle value with key 'BUNDLE_RECYCLER_SAVED_STATE' was not found for 'recyclerSavedState'. If this field is not required add '@NotRequired' annotation")
			}
		}
	}

	override fun bindArguments(target: T, bundle: Bundle?) {
		// A fragment created without any arguments fails here, before any field is read.
		if (bundle == null) {
			throw IllegalStateException("Argument bundle is null")
		}
		if (bundle.containsKey("ARG_COPYRIGHT")) {
			target.copyright = bundle.getString("ARG_COPYRIGHT")
		}
		if (bundle.containsKey("ARG_LOGO_RES_ID")) {
			target.logoResId = bundle.getInt("ARG_LOGO_RES_ID")
		} else {
			throw IllegalStateException("Required Bundle value with key 'ARG_LOGO_RES_ID' was not found for 'logoResId'. If this field is not required add '@NotRequired' annotation")
		}
		if (bundle.containsKey("ARG_ABOUT_COMMON_LIBRARIES")) {
			target.aboutCommonLibraries = bundle.getParcelableArrayList("ARG_ABOUT_COMMON_LIBRARIES")
		} else {
			throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_COMMON_LIBRARIES' was not found for 'aboutCommonLibraries'. If this field is not required add '@NotRequired' annotation")
		}
		if (bundle.containsKey("ARG_TERMS")) {
			target.terms = bundle.getSerializable("ARG_TERMS") as Terms?
		}
		if (bundle.containsKey("ARG_INCLUDE_DEFAULT_LIBRARIES")) {
			target.includeDefaultLibraries = bundle.getBoolean("ARG_INCLUDE_DEFAULT_LIBRARIES")
		} else {
			throw IllegalStateException("Required Bundle value with key 'ARG_INCLUDE_DEFAULT_LIBRARIES' was not found for 'includeDefaultLibraries'. If this field is not required add '@NotRequired' annotation")
		}
		if (bundle.containsKey("ARG_PRIVACY")) {
			target.privacy = bundle.getSerializable("ARG_PRIVACY") as Privacy?
		}
		if (bundle.containsKey("ARG_ABOUT_CUSTOM_LIBRARIES")) {
			@Suppress("UNCHECKED_CAST")
			target.aboutCustomLibraries = bundle.getSerializable("ARG_ABOUT_CUSTOM_LIBRARIES") as ArrayList<Library>
		} else {
			throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_CUSTOM_LIBRARIES' was not found for 'aboutCustomLibraries'. If this field is not required add '@NotRequired' annotation")
		}
	}
}
