/*
 * Opens another app by its package name. If the app is installed, its launcher intent is started.
 * Otherwise its store listing is opened with a market URI, and if no activity handles that URI,
 * the web address of its Play store page is opened instead.
 */
package org.valnoria.sm.util

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.mobile.log.LdsLogger
import org.valnoria.sm.App

@Singleton
class GLUtil @Inject constructor(
    val application: Application,
    val log: LdsLogger
) {

	fun launchGospelLibrary() {
        Log.d("DEBUG", "launchGospelLibrary")

		if (isAppInstalled(GOSPEL_LIBRARY_PACKAGE)) {
			val pm = application.packageManager
			val intent = pm.getLaunchIntentForPackage(GOSPEL_LIBRARY_PACKAGE)
            application.startActivity(intent)
		} else {
			try {
                application.startActivity(
					Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_VIEW_ACTION + GOSPEL_LIBRARY_PACKAGE))
						.apply {
							// The start comes from the Application context rather than an
							// Activity, which Android allows only with the new task flag.
							addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						}
				)

			} catch (anfe: ActivityNotFoundException) {
                log.w(TAG, "launchGospelLibrary didn't find play store app: $anfe")
                application.startActivity(
					Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL_ACTION + GOSPEL_LIBRARY_PACKAGE))
						.apply {
							addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						}
				)
			}
		}
	}

	/**
	 * The parameter holds a package name. getPackageInfo throws NameNotFoundException when that
	 * package is not installed, which is logged and mapped to false.
	 */
	private fun isAppInstalled(uri: String): Boolean {
		var pm = application.packageManager
		return try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
			true
		} catch (e: PackageManager.NameNotFoundException) {
			log.w(TAG, "isAppInstalled didn't find Gospel Library: $e")
			false
		}
	}

	companion object {
		val TAG: String = App.createTag(GLUtil::class.java)

		private var GOSPEL_LIBRARY_PACKAGE = "org.valnoria.ldssa"
		private var MARKET_VIEW_ACTION = "market://details?id="
		private var GOOGLE_PLAY_URL_ACTION = "https://play.google.com/store/apps/details?id="
	}
}
