/*
 * Gathers build metadata, a subject and diagnostic details, and hands them to LdsFeedbackUtil to
 * start a feedback submission from the given activity.
 */
package org.valnoria.sm.util

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.mobile.util.LdsFeedbackUtil
import org.valnoria.sm.BuildConfig
import org.valnoria.sm.R
import org.valnoria.sm.model.database.content.language.LanguageManager
import org.valnoria.sm.model.prefs.Prefs

@Singleton
class FeedbackUtil @Inject constructor(
    val ldsFeedbackUtil: LdsFeedbackUtil,
    val prefs: Prefs,
    val languageManager: LanguageManager
) {

	fun submitFeedback(activity: Activity) {
		val title = activity.getString(R.string.feedback)
		val appInfo = LdsFeedbackUtil.AppInfo().apply {
			// These values come from BuildConfig and are not read from the installed package.
			buildTime = BuildConfig.BUILD_TIME
			`package` = BuildConfig.APPLICATION_ID
			// The build's integer version code is widened to match the Long field.
			versionCode = BuildConfig.VERSION_CODE.toLong()
			versionName = BuildConfig.VERSION_NAME_FULL
			fileProviderAuthority = activity.getString(R.string.file_provider)
		}
		val feedbackInfo = LdsFeedbackUtil.FeedbackInfo().apply {
			setEmailAddress(arrayOf("feedback@support.example"))
			subject = title
		}
		val details = listOf(
			LdsFeedbackUtil.Detail("Git Sha", BuildConfig.GIT_SHA),
            LdsFeedbackUtil.Detail("Content Language", languageManager.findISO6393ById(prefs.getLanguageId()))
		)
		// The trailing empty list is passed as it is, so nothing is supplied beyond these two
		// details.
		ldsFeedbackUtil.submitFeedback(activity, feedbackInfo, appInfo, details, emptyList())
	}
}
