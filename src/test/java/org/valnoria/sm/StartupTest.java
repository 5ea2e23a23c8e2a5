/*
 * Robolectric tests of the startup path, where startApp runs the launcher activity until it
 * finishes and returns the intent it started. A first run must extract the content database, store
 * the language and selected category in prefs, and open the dashboard. A second run must leave
 * both the extracted file and the user's category choice alone. A failed extraction must leave the
 * stored database version unchanged, so a later start can try again.
 */
package org.valnoria.sm;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.valnoria.mobile.util.LdsZipUtil;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.StartupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTestSupport {

    @Test
    public void firstLaunchExtractsContentSetsLanguageAndOpensDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = startApp();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getDatabasePath("content").exists());
        assertEquals(1L, prefs().getLanguageId());
        assertEquals(1003L, prefs().getSelectedCategoryId());
    }

    @Test
    public void secondLaunchKeepsTheExtractedContent() throws Exception {
        startApp();
        File content = RuntimeEnvironment.getApplication().getDatabasePath("content");
        // Pinning the modified time to a known value lets the test tell whether the second start
        // wrote the file again.
        assertTrue(content.setLastModified(1000L));
        prefs().setSelectedCategoryId(1001L);

        Intent next = startApp();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1000L, content.lastModified());
        assertEquals(1001L, prefs().getSelectedCategoryId());
    }

    @Test
    public void aFailedExtractionKeepsTheOldVersionForARetry() throws Exception {
        startApp();
        // A known version is stored first, so the assert below can tell whether the failed run
        // overwrote it.
        prefs().setDatabaseVersion(25005);
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class);
        // an asset manager without the bundled content.zip
        controller.get().zipUtil = new LdsZipUtil(AssetManager.class.newInstance(), controller.get().log);
        // The zip util is replaced on the controller's activity before setup, so creation already
        // sees the empty asset manager.
        StartupActivity activity = controller.setup().get();
        idleUntil(() -> activity.isFinishing());
        assertEquals(25005, prefs().getDatabaseVersion());
    }
}
