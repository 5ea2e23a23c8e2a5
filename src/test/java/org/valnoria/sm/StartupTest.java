package org.valnoria.sm;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.ui.activity.DashboardActivity;
import org.valnoria.sm.ui.activity.StartupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTestSupport {

    @Test
    public void firstLaunchExtractsContentSetsLanguageAndOpensDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getDatabasePath("content").exists());
        Prefs prefs = new Prefs();
        prefs.preferences = app.getSharedPreferences(Prefs.SM_PREFS, 0);
        assertEquals(1L, prefs.getLanguageId());
        assertEquals(1003L, prefs.getSelectedCategoryId());
    }
}
