package org.valnoria.mobile.about

/**
 * Preference keys of the about entries a settings screen shows.
 */
object AboutConst {
    const val KEY_ABOUT = "about"
    const val KEY_FEATURED_APPS = "featured_apps"
    const val KEY_FEEDBACK = "feedback"
}
