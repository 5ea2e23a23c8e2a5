/*
 * Builds a settings screen from two preference XML resources backed by the Prefs-named shared
 * preferences file. On resume it fills the language list from the language manager, shows the full
 * version name under the about entry, and starts listening for preference changes until pause.
 * Clicks on the about, featured apps and feedback entries open the about screen in a matching view
 * type or submit feedback. When the stored language id changes, it refreshes the list, picks a
 * selected category for that language and restarts the dashboard.
 */
package org.valnoria.sm.ui.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.preference.Preference
import android.support.v7.preference.PreferenceFragmentCompat

import javax.inject.Inject

import org.valnoria.mobile.about.AboutConst
import org.valnoria.sm.App
import org.valnoria.sm.BuildConfig
import org.valnoria.sm.InternalIntents
import org.valnoria.sm.R
import org.valnoria.sm.inject.Injector
import org.valnoria.sm.model.database.content.category.CategoryManager
import org.valnoria.sm.model.database.content.language.LanguageManager
import org.valnoria.sm.model.prefs.Prefs
import org.valnoria.sm.ui.activity.AboutActivity
import org.valnoria.sm.ui.activity.DashboardActivity
import org.valnoria.sm.ui.preference.LanguageListPreference
import org.valnoria.sm.util.FeedbackUtil

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject lateinit var categoryManager: CategoryManager
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var feedbackUtil: FeedbackUtil

    init {
        // Injection runs at construction, so the lateinit fields are set before any lifecycle
        // callback reads them.
        Injector.get().inject(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before the resources are added, so the preferences inflated below read and write
        // this file rather than the default one.
        preferenceManager.sharedPreferencesName = Prefs.SM_PREFS
        addPreferencesFromResource(R.xml.preferences)
        addPreferencesFromResource(R.xml.about_preferences)
    }

    override fun onResume() {
        super.onResume()
        updateLanguagePreferenceDisplay()
        updateAboutPreferences()

        // Paired with the unregister in onPause, so change callbacks arrive only while this screen
        // is resumed.
        prefs.registerChangeListener(this)
    }

    override fun onPause() {
        prefs.unregisterChangeListener(this)
        super.onPause()
    }

    /**
     * Handled keys return true to consume the click; any other key falls through to the default
     * handling.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        return when {
            preference.key == AboutConst.KEY_ABOUT -> {
                internalIntents.startAboutActivity(context, AboutActivity.ViewType.ABOUT)
                true
            }
            preference.key == AboutConst.KEY_FEATURED_APPS -> {
                internalIntents.startAboutActivity(context, AboutActivity.ViewType.FEATURED_APPS)
                true
            }
            preference.key == AboutConst.KEY_FEEDBACK -> {
                feedbackUtil.submitFeedback(activity)
                true
            }
            else -> super.onPreferenceTreeClick(preference)
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
        when (key) {
            Prefs.PREF_LANG_ID -> {
                updateLanguagePreferenceDisplay()
                updateSelectedCategory()

                // reopen the dashboard with the new language
                startActivity(Intent(context, DashboardActivity::class.java))
                activity.finish()
            }
        }
    }

    private fun updateLanguagePreferenceDisplay() {
        // showLanguageList
        val langId = prefs.languageId
        val entries = mutableListOf<CharSequence>()
        val entryValues = mutableListOf<CharSequence>()
        // Each language adds its display name and its numeric id as text at the same index in both
        // lists, which is how the list preference matches them.
        languageManager.findAll().forEach {
            val name = it.name
            entries.add(name)
            entryValues.add(it.id.toString())
        }

        val pref = findPreference(Prefs.PREF_LANG_ID) as LanguageListPreference
        pref.entries = entries.toTypedArray()
        pref.entryValues = entryValues.toTypedArray()

        // showLanguageSummary
        pref.summary = languageManager.findNameById(langId)
    }

    private fun updateSelectedCategory() {
        val langId = prefs.languageId
        val id = categoryManager.findDefaultIdForLanguage(langId)

        // A non-positive result means no default category was found; for language 2 the fallback
        // id is 2000 plus the constant.
        if (id > 0) {
            prefs.selectedCategoryId = id
        } else {
            // fall back to a category id derived from the language id
            prefs.selectedCategoryId = langId * 1000 + Prefs.BOOK_OF_MORMON_ID
        }
    }

    private fun updateAboutPreferences() {
        val pref = findPreference(AboutConst.KEY_ABOUT)
        // Skipped when the about entry is not in the inflated hierarchy.
        if (pref != null)
            pref.summary = getString(R.string.splash_version, BuildConfig.VERSION_NAME_FULL)
    }

    companion object {
        val TAG = App.createTag(SettingsFragment::class.java)
    }
}
