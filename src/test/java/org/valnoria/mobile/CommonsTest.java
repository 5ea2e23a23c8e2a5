/*
 * Robolectric tests of the shared mobile utilities, each building its subjects directly against
 * the test application rather than through the app's injector. Files go under the app's files
 * folder through dir, which creates the folder on each call, so calling it again with the same
 * name yields the same path. Waits go through idleUntil with the condition the next assertion
 * needs, and the search test supplies its own activity subclass and suggestion type to drive the
 * overlay.
 */
package org.valnoria.mobile;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.Loader;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.devbrackets.android.recyclerext.adapter.RecyclerCursorAdapter;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.valnoria.mobile.inject.internal.DaggerLDSMobileCommonsAppComponent;
import org.valnoria.mobile.inject.internal.LDSMobileCommonsInternalModule;
import org.valnoria.mobile.loader.AsyncLoader;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;
import org.valnoria.mobile.log.LdsMobileRollingFileLogger;
import org.valnoria.mobile.log.LdsTimingLogger;
import org.valnoria.mobile.resources.util.LdsDrawableUtil;
import org.valnoria.mobile.task.DirectoryMigrationTask;
import org.valnoria.mobile.ui.activity.BaseSearchActivity;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog;
import org.valnoria.mobile.ui.widgets.AspectRatioImageView;
import org.valnoria.mobile.ui.widgets.KeyboardAutoCompleteTextView;
import org.valnoria.mobile.util.LdsKeyboardUtil;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsTagUtil;
import org.valnoria.mobile.util.LdsTimeUtil;
import org.valnoria.mobile.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsZipUtil;
import org.valnoria.sm.AppTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric, so framework classes work on the JVM and the shadow helpers can stage
 * installed packages, permissions and started activities.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonsTest extends AppTestSupport {

    /**
     * One application for every test; its files folder holds all the folders and archives made
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Plain logger passed to each utility that asks for one.
     */
    private final LdsLogger log = new LdsMobileLogger();

    private File dir(String name) {
        File dir = new File(app.getFilesDir(), name);
        // The result is ignored, as the folder may already exist from an earlier call.
        dir.mkdirs();
        return dir;
    }

    @Test
    public void zipUnzipsAssetsAndFilesAndRefusesEntriesOutsideTheFolder() throws Exception {
        LdsZipUtil zipUtil = new LdsZipUtil(app.getAssets(), log);
        File out = dir("out");
        // Unpacks an archive bundled in the test assets; only checks that a non-empty content file
        // came out.
        zipUtil.unZipAsset("content.zip", out.getPath());
        assertTrue(new File(out, "content").length() > 0);

        File source = new File(dir("src"), "note.txt");
        FileUtils.writeStringToFile(source, "hello", "UTF-8");
        File archive = new File(app.getFilesDir(), "note.zip");
        // Round trip: one file zipped and unzipped into another folder must read back unchanged.
        assertTrue(zipUtil.zip(source, archive.getPath()));
        assertTrue(zipUtil.unZip(archive.getPath(), dir("again").getPath()));
        assertEquals("hello", FileUtils.readFileToString(new File(dir("again"), "note.txt"), "UTF-8"));
        // Asking for an entry the archive lacks returns false.
        assertFalse(zipUtil.extractZipEntryFromFile(archive, "missing.txt", new File(app.getFilesDir(), "missing.txt")));

        File evil = new File(app.getFilesDir(), "evil.zip");
        // Writes by hand an archive whose single entry name climbs one folder up, which the zip
        // utility must refuse.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(evil))) {
            zip.putNextEntry(new ZipEntry("../escaped.txt"));
            zip.write(1);
        }
        // The unzip must report failure and must not have written the entry one level above the
        // target folder.
        assertFalse(zipUtil.unZip(evil.getPath(), dir("safe").getPath()));
        assertFalse(new File(app.getFilesDir(), "escaped.txt").exists());
    }

    @Test
    public void rollingFileLogWritesAtItsLevelAndSwapsFiles() throws Exception {
        // Logs only at WARN and above, into files of at most 200 bytes before switching.
        LdsMobileRollingFileLogger logger = new LdsMobileRollingFileLogger(
                new LdsMobileRollingFileLogger.LogFileConfig.Builder(app.getFilesDir())
                        .withLogLevel(Log.WARN).withMaxFileSize(200).build());
        // Below WARN, so it must not reach the file.
        logger.i("Tag", "below the level");
        logger.w("Tag", "first warning");
        // Waits until the warning is in file A before reading, so the absence check below looks at
        // a file already written to.
        idleUntil(() -> logger.getFileA().exists() && FileUtils.readFileToString(logger.getFileA(), "UTF-8").contains("first warning"));
        String a = FileUtils.readFileToString(logger.getFileA(), "UTF-8");
        assertFalse(a.contains("below the level"));
        // File A sits in a logs folder under the files folder, named lds_A.log.
        assertEquals(new File(new File(app.getFilesDir(), "logs"), "lds_A.log"), logger.getFileA());

        // Each message is 49 characters, so five come to 245, well over the 200-byte limit, and
        // writing must move on to file B.
        for (int i = 0; i < 5; i++) {
            logger.e("Tag", "error number " + i + " with enough text to pass the limit");
        }
        idleUntil(() -> logger.getFileB().exists() && FileUtils.readFileToString(logger.getFileB(), "UTF-8").contains("error number 4"));
        // The first line of the new file is the switch marker.
        assertTrue(FileUtils.readFileToString(logger.getFileB(), "UTF-8").startsWith("---- swapped from other file ----"));
    }

    @Test
    public void timingLogDumpsItsSplits() {
        // Clears earlier log output so only this test's lines are counted.
        ShadowLog.clear();
        LdsTimingLogger timing = new LdsTimingLogger(log, "Timing", "load");
        timing.addSplit("read");
        timing.addSplit("parse");
        timing.dumpToLog();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Timing")) {
            messages.add(item.msg);
        }
        // Four lines: begin, one per split in order, and end.
        assertEquals(4, messages.size());
        assertEquals("load: begin", messages.get(0));
        assertTrue(messages.get(1).endsWith("ms, read"));
        assertTrue(messages.get(2).endsWith("ms, parse"));
        // The end line carries the total; only its start is fixed, as the times vary.
        assertTrue(messages.get(3).startsWith("load: end,  "));
    }

    @Test
    public void storageGivesPathsAndSizesPerType() throws Exception {
        LdsStorageUtil storage = new LdsStorageUtil(app);
        // Every storage type must resolve a path as directory, sub folder, file name, all under
        // the parent of the files folder.
        for (LdsStorageUtil.StorageType type : LdsStorageUtil.StorageType.values()) {
            File file = storage.getFile(type, "sub", "a.txt");
            assertEquals(new File(new File(storage.getDirectory(type), "sub"), "a.txt"), file);
            assertTrue(file.getPath().startsWith(app.getFilesDir().getParent()));
        }
        File base = storage.getDirectory(LdsStorageUtil.StorageType.INTERNAL);
        FileUtils.writeStringToFile(new File(base, "one.bin"), "12345", "UTF-8");
        FileUtils.writeStringToFile(new File(base, "two.bin"), "123", "UTF-8");
        // The folder holds 5 bytes plus 3 bytes, so 8; both size calls must agree.
        assertEquals(8, storage.calculateDirectorySize(base));
        assertEquals(8, storage.getDirectorySize(LdsStorageUtil.StorageType.INTERNAL));
    }

    @Test
    public void directoryMigrationMovesTreesAndReportsCompletion() throws Exception {
        LdsStorageUtil storage = new LdsStorageUtil(app);
        DirectoryMigrationTask task = new DirectoryMigrationTask(storage, log);
        File from = dir("from");
        FileUtils.writeStringToFile(new File(from, "a/b.txt"), "b", "UTF-8");
        // A null listener is allowed.
        task.moveAll(from, dir("plain"), null);
        // the contents move, as with a listener
        assertTrue(new File(dir("plain"), "a/b.txt").exists());

        File second = dir("second");
        FileUtils.writeStringToFile(new File(second, "c.txt"), "cc", "UTF-8");
        FileUtils.writeStringToFile(new File(second, "d/e.txt"), "eee", "UTF-8");
        File target = dir("target");
        // An array lets the anonymous listener set a flag the test reads afterwards.
        final boolean[] completed = {false};
        task.moveAll(second, target, new DirectoryMigrationTask.FileMoveListener() {
            @Override
            public void onMoveProgress(long bytesMoved, long byteCount, int filesMoved, int totalFiles) {
            }

            @Override
            public void onMoveCompleted() {
                completed[0] = true;
            }
        });
        // Checked right after moveAll returns, so completion is reported before the call ends.
        assertTrue(completed[0]);
        assertEquals("eee", FileUtils.readFileToString(new File(target, "d/e.txt"), "UTF-8"));
        // Moving removes the source files.
        assertFalse(new File(second, "c.txt").exists());

        // the dialog runs the task that the commons component injects and closes when it completes
        File third = dir("third");
        FileUtils.writeStringToFile(new File(third, "f.txt"), "f", "UTF-8");
        // A plain activity gives the dialog a window to show in.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DirectoryMigrationDialog dialog = new DirectoryMigrationDialog(activity, third, dir("moved"));
        // Builds the commons component on the test application and injects the dialog before it is
        // shown.
        DaggerLDSMobileCommonsAppComponent.builder()
                .lDSMobileCommonsInternalModule(new LDSMobileCommonsInternalModule(app)).build().inject(dialog);
        dialog.show();
        // The dialog dismisses itself once the move finishes, so the wait ends on that.
        idleUntil(() -> !dialog.isShowing());
        assertTrue(new File(dir("moved"), "f.txt").exists());
    }

    /**
     * Fixed suggestion text with no icons or tint.
     */
    public static class Suggestion implements BaseSearchActivity.BaseSearchSuggestion {
        final String text;

        Suggestion(String text) {
            this.text = text;
        }

        @Override
        public String getSuggestion(android.content.Context context) {
            return text;
        }

        @Override
        public int getPreIcon() {
            return 0;
        }

        @Override
        public int getPostIcon() {
            return 0;
        }

        @Override
        public int getTintAttr(boolean pre) {
            return 0;
        }
    }

    /** A search screen as a caller writes it: its loader suggests the words that start with the query. */
    public static class WordSearchActivity extends BaseSearchActivity<Suggestion> {
        @Override
        protected Loader<List<Suggestion>> getSearchListLoader() {
            // Copied when the loader is made, so this loader filters by the query of that moment
            // even if searchQuery later changes.
            final String query = searchQuery;
            return new AsyncLoader<List<Suggestion>>(this) {
                @Override
                public List<Suggestion> loadInBackground() {
                    List<Suggestion> result = new ArrayList<>();
                    for (String word : new String[]{"faith", "family", "hope"}) {
                        // No query gives no suggestions; a word matches only when it starts with
                        // the query.
                        if (query != null && word.startsWith(query)) {
                            result.add(new Suggestion(word));
                        }
                    }
                    return result;
                }
            };
        }
    }

    @Test
    public void searchOverlayShowsTheLoadersSuggestionsAndActsOnItsIcons() throws Exception {
        final WordSearchActivity activity = Robolectric.buildActivity(WordSearchActivity.class).setup().get();
        activity.setClearDrawable(new ColorDrawable(0xff000000));
        TextView searchField = activity.findViewById(R.id.lds_commons_search_overlay_text);
        final RecyclerView list = activity.findViewById(R.id.lds_commons_search_results_list);
        // Of the words offered, fa matches faith and family, so two rows are expected.
        searchField.setText("fa");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measures and lays out the list so its rows exist as children and the first can be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Rows keep the loader's order, so faith comes first.
        assertEquals("faith", ((TextView) list.getChildAt(0)
                .findViewById(R.id.lds_commons_search_suggestion_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lds_commons_search_list_container).getVisibility());

        activity.findViewById(R.id.lds_commons_search_action).performClick();
        // With text in the field, the action icon clears it.
        assertEquals("", searchField.getText().toString());
        // with the field empty and no speech recognizer here, the end icon starts nothing
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Makes starting an activity with no matching handler fail, as on a device.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.lds_commons_search_action).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.lds_commons_back_button).performClick();
        // The back button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cursorAdapterEmptiesTheListWhenItsCursorCloses() {
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id"});
        cursor.addRow(new Object[]{1});
        // Holders are never built or bound here, as the adapter is not attached to a list.
        RecyclerCursorAdapter<RecyclerView.ViewHolder> adapter = new RecyclerCursorAdapter<RecyclerView.ViewHolder>(cursor) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, android.database.Cursor cursor, int position) {
            }
        };
        // Counts data-change calls seen by the observer.
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Closing the cursor must make the adapter report no rows and exactly one change.
        cursor.close();
        assertEquals(0, adapter.getItemCount());
        assertEquals(1, changes[0]);
    }

    @Test
    public void appIntentsOpenAnInstalledAppElseItsMarketPage() {
        LdsAppIntents appIntents = new LdsAppIntents(app, log);
        // With the first package not installed, launching returns false and a market page for that
        // package is started instead.
        assertFalse(appIntents.launchGospelLibrary(app));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + LdsAppIntents.GOSPEL_LIBRARY_PACKAGE, market.getDataString());

        PackageInfo info = new PackageInfo();
        info.packageName = LdsAppIntents.LDS_TOOLS_PACKAGE;
        // Installs the second package and gives its launcher intent a resolving activity, so the
        // launch below finds it.
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(LdsAppIntents.LDS_TOOLS_PACKAGE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, resolveInfo(LdsAppIntents.LDS_TOOLS_PACKAGE));
        assertTrue(appIntents.launchLdsTools(app));
        assertEquals(LdsAppIntents.LDS_TOOLS_PACKAGE, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    private static android.content.pm.ResolveInfo resolveInfo(String packageName) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        // The activity info names a component in the package, so an intent resolved to it starts
        // that package.
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void smallUtilitiesFormatConvertTintAndMeasure() {
        LdsUiUtil uiUtil = new LdsUiUtil(null, (InputMethodManager) app.getSystemService(android.content.Context.INPUT_METHOD_SERVICE), log);
        // Derives the expected pixels from the density, so 10 dp at density 2 is 20 px.
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(10 * density), uiUtil.dpToPx(app, 10));
        // Converting back gives the starting 10 dp.
        assertEquals(10, uiUtil.pxToDp(app, uiUtil.dpToPx(app, 10)));

        LdsTimeUtil timeUtil = new LdsTimeUtil(log);
        // 3725042 ms is 3600000 + 120000 + 5042, so 1 hour, 2 minutes and 5.042 seconds; below a
        // second only milliseconds show.
        assertEquals("1h 2m 5.042s", timeUtil.formatInterval(3725042));
        assertEquals("42ms", timeUtil.formatInterval(42));
        // 1500 ms shows as 00:02, so the half second rounds up; hours appear only from one hour; a
        // negative time gives null.
        assertEquals("00:02", timeUtil.formatMediaInterval(1500));
        assertEquals("1:00:00", timeUtil.formatMediaInterval(3600000));
        assertNull(timeUtil.formatMediaInterval(-1));

        // The 20-letter name is cut to 18, so the tag with its 5-character prefix is 23 characters
        // long.
        assertEquals("ldsc.ABCDEFGHIJKLMNOPQR", LdsTagUtil.createTag("ldsc.", "ABCDEFGHIJKLMNOPQRST"));

        // Built before the density change, so it keeps the first configuration; it serves the
        // keyboard and tint checks.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // a dimension is read in pixels once, at any density
        RuntimeEnvironment.setQualifiers("xhdpi");
        // Built after the qualifier change, so its resources use the xhdpi density.
        android.app.Activity dense = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertEquals(dense.getResources().getDimensionPixelSize(R.dimen.about_grid_space), uiUtil.getDimensionValue(dense, R.dimen.about_grid_space));
        LdsKeyboardUtil keyboard = new LdsKeyboardUtil((InputMethodManager) app.getSystemService(android.content.Context.INPUT_METHOD_SERVICE));
        keyboard.showKeyboard(activity);
        // The low four bits hold the soft-input state the constants describe; the other bits are
        // masked off.
        assertEquals(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, activity.getWindow().getAttributes().softInputMode & 0x0f);
        keyboard.hideKeyboard(activity);
        assertEquals(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN, activity.getWindow().getAttributes().softInputMode & 0x0f);

        Drawable tinted = LdsDrawableUtil.tintDrawable(new ColorDrawable(0xffffffff), 0xff00ff00);
        // Tinting wraps the drawable; unwrapping gives back a ColorDrawable.
        assertTrue(tinted != null && DrawableCompat.unwrap(tinted) instanceof ColorDrawable);
        // a resource tinted for the theme keeps its tint to itself
        Drawable themed = LdsDrawableUtil.tintDrawableForTheme(activity, R.drawable.ic_content_clear, android.R.attr.colorAccent);
        assertNotSame(activity.getDrawable(R.drawable.ic_content_clear).getConstantState(), themed.getConstantState());

        AspectRatioImageView image = new AspectRatioImageView(app);
        image.setAspectWidth(16);
        image.setAspectHeight(9);
        image.setVariableDimension(AspectRatioImageView.Dimension.HEIGHT);
        // Width is fixed at 320 and height varies, so 320 × 9 / 16 gives 180 despite the 500
        // offered.
        image.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        assertEquals(180, image.getMeasuredHeight());

        KeyboardAutoCompleteTextView text = new KeyboardAutoCompleteTextView(app);
        final int[] dismissed = {0};
        // The listener counts calls and returns true.
        text.setKeyboardListener(() -> {
            dismissed[0]++;
            return true;
        });
        // A back key seen before the keyboard handles it goes to the listener once and is reported
        // as consumed.
        assertTrue(text.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, dismissed[0]);
    }
}
