package org.valnoria.sm.util

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.mobile.util.LdsFeedbackUtil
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
			// These values are literals and are not read from the installed package.
			buildTime = 1485188973954L
			`package` = "org.valnoria.sm"
			versionCode = 25006
			versionName = "2.5.0.6"
			fileProviderAuthority = activity.getString(R.string.file_provider)
		}
		val feedbackInfo = LdsFeedbackUtil.FeedbackInfo().apply {
			setEmailAddress(arrayOf("feedback@support.example"))
			subject = title
		}
		val details = listOf(
			LdsFeedbackUtil.Detail("Git Sha", "bcd65a2"),
            LdsFeedbackUtil.Detail("Content Language", languageManager.findISO6393ById(prefs.getLanguageId()))
		)
		// No attachments are sent.
		ldsFeedbackUtil.submitFeedback(activity, feedbackInfo, appInfo, details, emptyList())
	}
}
