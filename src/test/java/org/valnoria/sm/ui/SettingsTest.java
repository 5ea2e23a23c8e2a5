/*
 * Robolectric tests for the settings screen, reached the way a user would get there. openSettings
 * launches the dashboard from the intent startApp returns, clicks its settings menu item and
 * launches the activity that this started. fragment then finds SettingsFragment in the container
 * so that its preferences can be read or clicked. The tests cover switching language, the back
 * key, the feedback email chooser and the about entries.
 */
package org.valnoria.sm.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valnoria.mobile.about.AboutConst;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.ui.activity.AboutActivity;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.SettingsActivity;
import org.valnoria.sm.ui.fragment.SettingsFragment;
import org.valnoria.sm.ui.preference.LanguageListPreference;
import org.valnoria.sm.ui.widget.DismissableSpinner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    private SettingsActivity openSettings() throws Exception {
        DashboardActivity dashboard = launch(DashboardActivity.class, startApp());
        shadowOf(dashboard).clickMenuItem(R.id.menu_settings);
        return launch(SettingsActivity.class, shadowOf(dashboard).getNextStartedActivity());
    }

    private static SettingsFragment fragment(SettingsActivity activity) {
        // The settings activity hosts its preferences as a fragment in R.id.container, so
        // preferences are reached through it.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void choosingAnotherLanguageSwitchesTheDashboardCategories() throws Exception {
        SettingsActivity activity = openSettings();
        // The language preference is stored under the key PREF_LANG_ID; its entries list the
        // language names.
        LanguageListPreference language = (LanguageListPreference) fragment(activity).findPreference("PREF_LANG_ID");
        assertEquals("English", language.getSummary().toString());
        assertArrayEquals(new CharSequence[]{"English", "Español"}, language.getEntries());

        // The value is the language id as text; setting it switches the language, stores the new
        // category and finishes settings.
        language.setValue("2");
        idle();
        assertEquals(2L, prefs().getLanguageId());
        assertEquals(2003L, prefs().getSelectedCategoryId());
        assertTrue(activity.isFinishing());

        // Settings starts a fresh dashboard, which is launched here to check that it shows the new
        // language's three categories.
        DashboardActivity dashboard = launch(DashboardActivity.class, shadowOf(activity).getNextStartedActivity());
        DismissableSpinner spinner = dashboard.findViewById(R.id.category_spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("Nuevo Testamento", ((org.valnoria.sm.model.database.content.category.Category) spinner.getSelectedItem()).getName());
    }

    @Test
    public void backClosesSettingsAndOpensTheDashboard() throws Exception {
        SettingsActivity activity = openSettings();
        // Back does more than close settings: it also starts the dashboard explicitly.
        activity.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackOpensAChooserForAnEmailWithTheDetailsAttached() throws Exception {
        SettingsActivity activity = openSettings();
        PreferenceFragmentCompat fragment = fragment(activity);
        // Calling onPreferenceTreeClick directly has the same effect as tapping the feedback
        // entry.
        fragment.onPreferenceTreeClick(fragment.findPreference(AboutConst.KEY_FEEDBACK));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@support.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        // The attachment is served through the app's FileProvider authority, so the email app can
        // read it.
        assertEquals("org.valnoria.sm.fileprovider", files.get(0).getAuthority());
        // read returns -1 at end of stream, so a result of zero or more proves the attached file
        // holds data.
        assertTrue(activity.getContentResolver().openInputStream(files.get(0)).read() >= 0);
    }

    @Test
    public void aboutEntriesOpenTheAboutScreens() throws Exception {
        SettingsActivity activity = openSettings();
        PreferenceFragmentCompat fragment = fragment(activity);
        Preference about = fragment.findPreference(AboutConst.KEY_ABOUT);
        // The about entry's summary shows the app version.
        assertEquals("Version 2.5.0.6", about.getSummary().toString());
        fragment.onPreferenceTreeClick(about);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AboutActivity.ViewType.ABOUT, started.getSerializableExtra(AboutActivity.EXTRA_VIEW_TYPE));
        // Featured apps opens the same AboutActivity, distinguished only by its view type.
        fragment.onPreferenceTreeClick(fragment.findPreference(AboutConst.KEY_FEATURED_APPS));
        assertEquals(AboutActivity.ViewType.FEATURED_APPS, shadowOf(activity).getNextStartedActivity().getSerializableExtra(AboutActivity.EXTRA_VIEW_TYPE));
    }
}
