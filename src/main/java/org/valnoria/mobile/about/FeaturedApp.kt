/*
 * Holds one featured app's display name, package name, drawable logo resource and platform code,
 * which defaults to MOBILE.
 */
package org.valnoria.mobile.about

import android.support.annotation.DrawableRes

data class FeaturedApp(val name: String, val packageName: String, @DrawableRes val logo: Int, val supportedPlatforms: Int = MOBILE) {
    companion object {
        const val MOBILE = 0
        const val TV = 1
        const val WEAR = 2
        const val AUTO = 4
    }
}
