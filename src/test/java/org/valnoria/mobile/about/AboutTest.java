/*
 * Robolectric tests of the About screens. Each test opens AboutActivity with a view type extra and
 * waits until its RecyclerView has rows. It then lays the list out at a fixed size and reads the
 * row texts by child position. Next it clicks rows and checks the intent each click starts,
 * launching that intent's activity in turn to follow the chain down to a licence or web page. A
 * before-hook removes the active network, so the screens show cached or default legal values, and
 * the base class resets statics after each test.
 */
package org.valnoria.mobile.about;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.ui.activity.AboutActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppTestSupport {

    /**
     * Runs before every test in this class, so none of them has an active network while the
     * activity starts.
     */
    @org.junit.Before
    public void offline() {
        // the legal dates come from a host out of reach here: take the no-network path, not a lookup
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Puts the view type on the intent the About screen reads it from. launch then sets up and
     * shows the activity and runs the main looper once.
     */
    private static AboutActivity openAbout(AboutActivity.ViewType type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra(AboutActivity.EXTRA_VIEW_TYPE, type);
        return launch(AboutActivity.class, intent);
    }

    /**
     * A RecyclerView has no children until a layout pass. This waits, up to the ten-second limit
     * of idleUntil, for an attached adapter with at least one item, then lays the list out in a
     * 1080 by 10000 box so rows further down also get child views.
     */
    private static RecyclerView laidOut(RecyclerView list) throws Exception {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Zero specs are unspecified measure specs, so the list picks its own size here. The
        // following layout call then fixes its bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /**
     * Returns the texts in child order, one for each laid-out child, not one for each adapter
     * item. A child without a view of that id makes the cast text lookup throw a
     * NullPointerException.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aboutShowsLegalRowsAndOpensTheirPages() throws Exception {
        AboutActivity activity = openAbout(AboutActivity.ViewType.ABOUT);
        RecyclerView rows = laidOut(activity.findViewById(R.id.aboutRecyclerView));
        // Titles are read by child position, so these asserts also fix the row order: terms first,
        // privacy second, acknowledgements third.
        List<String> titles = texts(rows, R.id.aboutTitleText);
        assertEquals("Terms of Use", titles.get(0));
        assertEquals("Privacy Policy", titles.get(1));
        assertEquals("Acknowledgements", titles.get(2));
        // the legal dates can't be fetched here: no "Updated" line, the default copyright year
        assertEquals("", texts(rows, R.id.aboutSubtitleText).get(0));
        assertTrue(((TextView) activity.findViewById(R.id.aboutCopyright)).getText().toString().contains("2016"));

        // getNextStartedActivity hands back started intents one at a time, in order. Each click's
        // intent is therefore read before the next click is made.
        rows.getChildAt(0).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Terms.URL, terms.getDataString());
        rows.getChildAt(1).performClick();
        assertEquals(Privacy.URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRecentCheckShowsTheCachedDatesWithoutFetching() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(LegalData.KEY_LEGAL_LAST_CHECK, System.currentTimeMillis() - 60000)
                .putLong(LegalData.KEY_TERMS_TIMESTAMP, 1500000000000L)
                .putLong(LegalData.KEY_COPYRIGHT, 2020).commit();
        AboutActivity activity = openAbout(AboutActivity.ViewType.ABOUT);
        RecyclerView rows = laidOut(activity.findViewById(R.id.aboutRecyclerView));
        // Only the prefix of the subtitle is checked, not the formatted date that follows it.
        assertTrue(texts(rows, R.id.aboutSubtitleText).get(0).startsWith("Updated "));
        assertTrue(((TextView) activity.findViewById(R.id.aboutCopyright)).getText().toString().contains("2020"));
    }

    /** The doubled bottom gap goes to the last card. */
    private static void assertLastCardGap(RecyclerView list) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        View last = manager.findViewByPosition(list.getAdapter().getItemCount() - 1);
        // The left decoration width stands for the single gap between cards. With a 16 px gap, for
        // example, the last card's bottom decoration must measure 32.
        assertEquals(2 * manager.getLeftDecorationWidth(last), manager.getBottomDecorationHeight(last));
    }

    @Test
    public void acknowledgementsListTheLibrariesAndOpenTheirLicence() throws Exception {
        AboutActivity about = openAbout(AboutActivity.ViewType.ABOUT);
        RecyclerView rows = laidOut(about.findViewById(R.id.aboutRecyclerView));
        // The third child is the acknowledgements row. Its intent is passed straight to launch, so
        // the libraries screen starts from exactly what the click produced.
        rows.getChildAt(2).performClick();
        Intent librariesIntent = shadowOf(about).getNextStartedActivity();

        AboutLibrariesActivity libraries = launch(AboutLibrariesActivity.class, librariesIntent);
        RecyclerView list = laidOut(libraries.findViewById(R.id.aboutLibrariesRecyclerView));
        // the ten AboutActivity names plus the defaults, Pocket Knife only once
        assertEquals(11, list.getAdapter().getItemCount());
        List<String> names = texts(list, R.id.libraryName);
        assertTrue(names.contains("Butter Knife"));
        assertTrue(names.contains("Apache Commons IO"));
        assertLastCardGap(list);

        // Clicking the first library should open a licence screen. Its WebView must load the
        // bundled licence asset, and its title must equal the clicked row's name.
        list.getChildAt(0).performClick();
        Intent licenseIntent = shadowOf(libraries).getNextStartedActivity();
        AboutLicenseActivity license = launch(AboutLicenseActivity.class, licenseIntent);
        WebView web = license.findViewById(R.id.aboutWebView);
        assertEquals("file:///android_asset/apache_v2.txt", shadowOf(web).getLastLoadedUrl());
        assertEquals(names.get(0), license.getTitle().toString());
    }

    @Test
    public void featuredAppsGridOpensAnAppsMarketPage() throws Exception {
        // wide enough for three columns
        RuntimeEnvironment.setQualifiers("+land");
        // The landscape qualifier set just above applies to this activity because it is set before
        // the activity is built.
        AboutActivity activity = openAbout(AboutActivity.ViewType.FEATURED_APPS);
        RecyclerView grid = laidOut(activity.findViewById(R.id.aboutRecyclerView));
        // every common app but this one
        assertEquals(CommonApp.values().length - 1, grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.about_bible_videos), texts(grid, R.id.appName).get(0));
        assertLastCardGap(grid);

        // A resolve info is registered for exactly this intent before the click, so the package
        // manager can resolve it while the click is handled. The check then compares the started
        // intent's data with the registered one.
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=org.valnoria.biblevideos"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, marketApp());
        grid.getChildAt(0).performClick();
        assertEquals(market.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Builds a minimal handler for the package manager shadow: an activity entry with package and
     * class name, plus an application entry carrying the same package name.
     */
    private static android.content.pm.ResolveInfo marketApp() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "market";
        info.activityInfo.name = "market.Store";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "market";
        return info;
    }

    @Test
    public void televisionsTakeTheTvScreens() throws Exception {
        // With the UI mode set to television, the same row clicks are expected to target the TV
        // activities. The test checks each started component's class name, confirms the TV web
        // screen loads the terms URL, and confirms the TV libraries list hands on to the TV
        // licence activity.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.UiModeManager.class))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        AboutActivity about = openAbout(AboutActivity.ViewType.ABOUT);
        RecyclerView rows = laidOut(about.findViewById(R.id.aboutRecyclerView));
        rows.getChildAt(0).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutTvWebActivity.class.getName(), web.getComponent().getClassName());
        AboutTvWebActivity webActivity = launch(AboutTvWebActivity.class, web);
        assertEquals(Terms.URL, shadowOf((WebView) webActivity.findViewById(R.id.about_web_view)).getLastLoadedUrl());

        rows.getChildAt(2).performClick();
        Intent libraries = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutTvLibrariesActivity.class.getName(), libraries.getComponent().getClassName());
        AboutTvLibrariesActivity tvLibraries = launch(AboutTvLibrariesActivity.class, libraries);
        RecyclerView list = laidOut(tvLibraries.findViewById(R.id.aboutLibrariesRecyclerView));
        list.getChildAt(0).performClick();
        Intent license = shadowOf(tvLibraries).getNextStartedActivity();
        assertEquals(AboutTvLicenseActivity.class.getName(), license.getComponent().getClassName());
        // The TV licence activity is only launched, so this step passes as long as setup does not
        // throw.
        launch(AboutTvLicenseActivity.class, license);
    }
}
