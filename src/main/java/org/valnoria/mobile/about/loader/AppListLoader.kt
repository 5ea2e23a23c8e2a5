/*
 * Builds the list of other featured apps from the CommonApp values in the background and hands it
 * to the loader framework. Apps whose package matches or prefixes the running app's package are
 * left out. On TV, only apps whose platform mask has the TV bit are kept. The last result is
 * cached in data: onStartLoading re-delivers it and reloads only if content changed or nothing is
 * cached. Cancel and reset clear the cache.
 */
package org.valnoria.mobile.about.loader

import android.content.Context
import android.support.v4.content.AsyncTaskLoader
import android.util.Log
import org.valnoria.mobile.about.AboutDeviceUtil
import org.valnoria.mobile.about.CommonApp
import org.valnoria.mobile.about.FeaturedApp

class AppListLoader(context: Context) : AsyncTaskLoader<List<FeaturedApp>>(context) {

    /**
     * The running app's package name, read once and compared against each CommonApp in
     * isNotCurrentPackage.
     */
    private val packageName: String?
    private val tv: Boolean
    /**
     * Cached last result; while it is null, the next onStartLoading forces a load.
     */
    private var data: List<FeaturedApp>? = null

    init {
        packageName = context.applicationInfo.packageName
        tv = AboutDeviceUtil.isTv(context)
    }

    override fun onStartLoading() {
        if (data != null) {
            deliverResult(data)
        }

        // takeContentChanged also clears the pending-change flag, so one change causes one reload.
        if (takeContentChanged() || data == null) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    /**
     * Dropping the cache after a cancelled load makes the next start load again.
     */
    override fun onCanceled(data: List<FeaturedApp>?) {
        this.data = null
    }

    override fun loadInBackground(): List<FeaturedApp> {
        Log.d(TAG, "Loading other apps")

        // Capacity is the number of CommonApp values, an upper bound, since filtering only removes
        // entries.
        val featuredApps = ArrayList<FeaturedApp>(CommonApp.values().size)
        for (commonApp in CommonApp.values()) {
            if (isNotCurrentPackage(commonApp.packageName)) {
                addApp(context, featuredApps, commonApp)
            }
        }
        return featuredApps
    }

    private fun addApp(context: Context, featuredApps: MutableList<FeaturedApp>, commonApp: CommonApp) {
        if (tv) {
            // On TV only list apps that support the TV platform
            if (commonApp.supportedPlatforms and FeaturedApp.TV == FeaturedApp.TV) {
                featuredApps.add(FeaturedApp(commonApp.getName(context), commonApp.packageName,
                        commonApp.logo, commonApp.supportedPlatforms))
            }
        } else {
            featuredApps.add(FeaturedApp(commonApp.getName(context), commonApp.packageName,
                    commonApp.logo, commonApp.supportedPlatforms))
        }
    }

    /**
     * Excludes exact matches and candidates that are a prefix of the current package. For example,
     * current "x.y.z" with candidate "x.y" returns false, but candidate "x.y.z.w" returns true.
     */
    private fun isNotCurrentPackage(packageName: String?): Boolean {
        return if (this.packageName == packageName) {
            false
        } else if (this.packageName != null && packageName != null && this.packageName.startsWith(packageName)) {
            false
        } else {
            true
        }
    }

    override fun onReset() {
        super.onReset()
        // Cancels any running load before the cache is cleared.
        onStopLoading()
        data = null
    }

    override fun deliverResult(data: List<FeaturedApp>?) {
        // Results that arrive after a reset are discarded and not cached.
        if (isReset) return

        // The result is cached even while stopped, so the next onStartLoading can deliver it.
        this.data = data

        if (isStarted) {
            super.deliverResult(data)
        }
    }

    companion object {

        private val TAG = AppListLoader::class.java.simpleName
    }
}
