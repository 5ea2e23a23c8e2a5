/*
 * Copies LibrariesFragment's scroll state to and from a bundle and fills its three arguments from
 * the argument bundle. Every argument is required: a null argument bundle or a missing key throws
 * IllegalStateException, and any fields after that check are left unset. Callers must therefore
 * put all three keys.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import pocketknife.internal.BundleBinding

@Suppress("UNCHECKED_CAST")
open class `LibrariesFragment$$BundleAdapter`<T : LibrariesFragment> : BundleBinding<T> {
  override fun saveInstanceState(target: T, bundle: Bundle) {
    bundle.putParcelable("BUNDLE_RECYCLER_SAVED_STATE", target.recyclerSavedState)
  }

  override fun restoreInstanceState(target: T, bundle: Bundle?) {
    bundle ?: return
    // saveInstanceState stores the key even when the state is null, so this throws only for a
    // bundle that saveInstanceState never wrote.
    if (!bundle.containsKey("BUNDLE_RECYCLER_SAVED_STATE")) throw IllegalStateException("Required Bundle value with key 'BUNDLE_RECYCLER_SAVED_STATE' was not found for 'recyclerSavedState'. If this field is not required add '@NotRequired' annotation")
    target.recyclerSavedState = bundle.getParcelable("BUNDLE_RECYCLER_SAVED_STATE")
  }

  override fun bindArguments(target: T, bundle: Bundle?) {
    if (bundle == null) {
      throw IllegalStateException("Argument bundle is null")
    }
    if (!bundle.containsKey("ARG_COMMON_LIBRARIES")) throw IllegalStateException("Required Bundle value with key 'ARG_COMMON_LIBRARIES' was not found for 'commonLibraries'. If this field is not required add '@NotRequired' annotation")
    target.commonLibraries = bundle.getParcelableArrayList<CommonLibrary>("ARG_COMMON_LIBRARIES")
    if (!bundle.containsKey("ARG_CUSTOM_LIBRARIES")) throw IllegalStateException("Required Bundle value with key 'ARG_CUSTOM_LIBRARIES' was not found for 'customLibraries'. If this field is not required add '@NotRequired' annotation")
    // The cast checks only that the value is an ArrayList. Element types are erased, so a wrong
    // element type shows up only later, when an item is read.
    target.customLibraries = bundle.getSerializable("ARG_CUSTOM_LIBRARIES") as ArrayList<Library>
    if (!bundle.containsKey("ARG_INCLUDE_DEFAULT")) throw IllegalStateException("Required Bundle value with key 'ARG_INCLUDE_DEFAULT' was not found for 'includeDefault'. If this field is not required add '@NotRequired' annotation")
    target.includeDefault = bundle.getBoolean("ARG_INCLUDE_DEFAULT")
  }
}
