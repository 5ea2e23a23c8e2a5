/*
 * Saves and restores AppListFragment's recyclerSavedState under one bundle key. Restoring ignores
 * a null bundle but throws if the key is missing, and argument binding reads nothing.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import pocketknife.internal.BundleBinding

open class `AppListFragment$$BundleAdapter`<T : AppListFragment> : BundleBinding<T> {
  override fun saveInstanceState(target: T, bundle: Bundle) {
    // putParcelable stores the key even for a null state, so the key check in restoreInstanceState
    // still passes.
    bundle.putParcelable("BUNDLE_RECYCLER_SAVED_STATE", target.recyclerSavedState)
  }

  override fun restoreInstanceState(target: T, bundle: Bundle?) {
    bundle ?: return
    if (!bundle.containsKey("BUNDLE_RECYCLER_SAVED_STATE")) throw IllegalStateException("Required Bundle value with key 'BUNDLE_RECYCLER_SAVED_STATE' was not found for 'recyclerSavedState'. If this field is not required add '@NotRequired' annotation")
    target.recyclerSavedState = bundle.getParcelable("BUNDLE_RECYCLER_SAVED_STATE")
  }

  override fun bindArguments(target: T, bundle: Bundle?) {
    if (bundle == null) {
      Bundle()
    }
  }
}
