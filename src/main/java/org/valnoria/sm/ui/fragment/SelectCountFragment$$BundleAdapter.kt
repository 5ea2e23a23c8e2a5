/*
 * Copies the five int arguments of SelectCountFragment from its argument bundle into the
 * fragment's fields. bindArguments fails with IllegalStateException when the bundle is null or any
 * key is absent. Keys are checked in a fixed order, so the first missing one is the one reported.
 * The key strings match the fragment's ARG_ constants, and newInstance puts all five. Saving and
 * restoring instance state do nothing, so only the arguments feed these fields.
 */
package org.valnoria.sm.ui.fragment

import android.os.Bundle
import pocketknife.internal.BundleBinding

open class `SelectCountFragment$$BundleAdapter`<T : SelectCountFragment> : BundleBinding<T> {
    override fun saveInstanceState(target: T, bundle: Bundle?) {}

    override fun restoreInstanceState(target: T, bundle: Bundle?) {}

    override fun bindArguments(target: T, bundle: Bundle?) {
        if (bundle == null) {
            throw IllegalStateException("Argument bundle is null")
        }
        if (!bundle.containsKey("ARG_TITLE_ID")) {
            throw IllegalStateException("""Required Bundle value with key 'ARG_TITLE_ID' was not found for 'titleId'. If this field is not required add '@NotRequired' annotation""")
        }
        // Each key is checked with containsKey before getInt because getInt would return 0 for a
        // missing key without failing.
        target.titleId = bundle.getInt("ARG_TITLE_ID")
        if (!bundle.containsKey("ARG_EMPTY_LAYOUT_TITLE_ID")) {
            throw IllegalStateException("""Required Bundle value with key 'ARG_EMPTY_LAYOUT_TITLE_ID' was not found for 'emptyLayoutTitleId'. If this field is not required add '@NotRequired' annotation""")
        }
        target.emptyLayoutTitleId = bundle.getInt("ARG_EMPTY_LAYOUT_TITLE_ID")
        if (!bundle.containsKey("ARG_EMPTY_LAYOUT_ICON_ID")) {
            throw IllegalStateException("""Required Bundle value with key 'ARG_EMPTY_LAYOUT_ICON_ID' was not found for 'emptyLayoutIconId'. If this field is not required add '@NotRequired' annotation""")
        }
        target.emptyLayoutIconId = bundle.getInt("ARG_EMPTY_LAYOUT_ICON_ID")
        if (!bundle.containsKey("ARG_ENTITY_PLURALS_ID")) {
            throw IllegalStateException("""Required Bundle value with key 'ARG_ENTITY_PLURALS_ID' was not found for 'entityPluralsId'. If this field is not required add '@NotRequired' annotation""")
        }
        target.entityPluralsId = bundle.getInt("ARG_ENTITY_PLURALS_ID")
        if (!bundle.containsKey("ARG_MIN_ITEM_COUNT")) {
            throw IllegalStateException("""Required Bundle value with key 'ARG_MIN_ITEM_COUNT' was not found for 'minItemCount'. If this field is not required add '@NotRequired' annotation""")
        }
        target.minItemCount = bundle.getInt("ARG_MIN_ITEM_COUNT")
    }
}
