/*
 * Covers user-made scriptures, saved under category id -1: creating one from shared text, refusing
 * a share with no text, editing, and deleting with undo. saved and userContent write and read the
 * database directly, and each call makes a new ContentManager over the app database. Shares go to
 * ScriptureCreateActivity, which finishes and starts ScriptureEditActivity, and the test then
 * launches that intent itself. Delete is triggered by clicking the matching action view found in
 * the window's view tree; the other menu actions go through the activity shadow.
 */
package org.valnoria.sm.ui;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.valnoria.sm.AppTestSupport;
import org.valnoria.sm.R;
import org.valnoria.sm.model.database.AppDatabaseConfig;
import org.valnoria.sm.model.database.DatabaseManager;
import org.valnoria.sm.model.database.userdata.content.Content;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.ui.activity.EditContentListActivity;
import org.valnoria.sm.ui.activity.MemorizeActivity;
import org.valnoria.sm.ui.activity.ScriptureCreateActivity;
import org.valnoria.sm.ui.activity.ScriptureEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyScripturesTest extends AppTestSupport {

    /**
     * Reads the current text of the edit field inside the TextInputLayout with that id.
     */
    private static String field(ScriptureEditActivity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getEditText().getText().toString();
    }

    private static ContentManager userContent() {
        return new ContentManager(new DatabaseManager(new AppDatabaseConfig(RuntimeEnvironment.getApplication())));
    }

    /**
     * The title doubles as the guid, and the phrase and text are derived from it.
     */
    private static Content saved(String title) {
        Content content = new Content();
        content.setGuid(title);
        content.setCategoryId(-1);
        content.setTitle(title);
        content.setPhrase("phrase of " + title);
        content.setText("text of " + title);
        userContent().save(content);
        return content;
    }

    @Test
    public void sharedTextBecomesAScriptureUnderMyScriptures() throws Exception {
        startApp();
        // The text has two lines and the subject supplies the title. Only the first line becomes
        // the verse, as the editor's assertions show.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Be kind to one another always and everywhere\nhttps://share.example/verse")
                .putExtra(Intent.EXTRA_SUBJECT, "Letters 4:32")
                .setClass(RuntimeEnvironment.getApplication(), ScriptureCreateActivity.class);
        ScriptureCreateActivity create = launch(ScriptureCreateActivity.class, share);
        // The create activity finishes at once and passes an edit intent on.
        assertTrue(create.isFinishing());
        Intent edit = shadowOf(create).getNextStartedActivity();
        assertEquals(ScriptureEditActivity.class.getName(), edit.getComponent().getClassName());

        ScriptureEditActivity editor = launch(ScriptureEditActivity.class, edit);
        assertEquals("Letters 4:32", field(editor, R.id.title_edit));
        TextView verse = editor.findViewById(R.id.content_text);
        assertEquals("Be kind to one another always and everywhere", verse.getText().toString());
        // the verse is shown, not edited
        assertFalse(verse.onCheckIsTextEditor());
        // The new-scripture notice is visible for a share and gone when editing saved content, as
        // the editing test checks.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.new_scripture_textview).getVisibility());
        shadowOf(editor).clickMenuItem(R.id.menu_scripture_save);
        assertTrue(editor.isFinishing());
        assertEquals("Scripture saved", ShadowToast.getTextOfLatestToast());

        // Selecting category -1 makes the memorize list show user content.
        prefs().setSelectedCategoryId(-1);
        MemorizeActivity memorize = launch(MemorizeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemorizeActivity.class));
        ListView list = memorize.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Letters 4:32", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // an empty phrase is filled from the text's first five words
        assertEquals("Be kind to one another", ((TextView) row.findViewById(R.id.phrase)).getText().toString());
    }

    @Test
    public void aShareWithoutTextShowsTheFailureDialog() throws Exception {
        startApp();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setClass(RuntimeEnvironment.getApplication(), ScriptureCreateActivity.class);
        ScriptureCreateActivity create = launch(ScriptureCreateActivity.class, share);
        AlertDialog dialog = latestDialog();
        // With no EXTRA_TEXT the failure dialog shows, and the activity stays open until the
        // dialog's positive button is pressed.
        assertEquals("The shared text could not be made into a scripture.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(create.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(create.isFinishing());
    }

    @Test
    public void editingSavesAndAnEmptyTitleIsRefused() throws Exception {
        startApp();
        saved("Old title");
        EditContentListActivity list = launch(EditContentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditContentListActivity.class));
        assertEquals("Edit My Scriptures", String.valueOf(list.getSupportActionBar().getTitle()));
        ListView rows = list.findViewById(android.R.id.list);
        // Position 0 is the only saved row. Its click starts the editor, whose intent is taken
        // from the list activity's shadow.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ScriptureEditActivity editor = launch(ScriptureEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(View.GONE, editor.findViewById(R.id.new_scripture_textview).getVisibility());
        TextInputLayout title = editor.findViewById(R.id.title_edit);

        // A title of one space is refused like an empty one: save leaves the editor open and sets
        // the "Required" error.
        title.getEditText().setText(" ");
        shadowOf(editor).clickMenuItem(R.id.menu_scripture_save);
        assertFalse(editor.isFinishing());
        assertEquals("Required", String.valueOf(title.getError()));

        title.getEditText().setText("New title");
        shadowOf(editor).clickMenuItem(R.id.menu_scripture_save);
        assertTrue(editor.isFinishing());
        // The saved title is read back through a new ContentManager from the first row of category
        // -1.
        assertEquals("New title", userContent().findAllContentByCategory(-1, false).get(0).getTitle());
    }

    /**
     * Walks the view tree depth-first and clicks every ActionMenuItemView whose item id matches,
     * without stopping at the first.
     */
    private static void clickActionItem(View view, int itemId) {
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == itemId) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickActionItem(((ViewGroup) view).getChildAt(i), itemId);
            }
        }
    }

    /**
     * Checks the box on the first count rows. The rows are built by getView with no view to reuse,
     * not taken from the list's children.
     */
    private static void checkRows(ListView rows, int count) {
        for (int i = 0; i < count; i++) {
            ((CheckBox) rows.getAdapter().getView(i, null, rows).findViewById(R.id.checkbox_scripture)).setChecked(true);
        }
    }

    @Test
    public void deletedScripturesComeBackWithUndoAndAreGoneAfterLeaving() throws Exception {
        startApp();
        saved("One");
        saved("Two");
        saved("Three");
        ActivityController<EditContentListActivity> controller = Robolectric.buildActivity(EditContentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditContentListActivity.class)).setup();
        EditContentListActivity activity = controller.get();
        idle();
        ListView rows = activity.findViewById(android.R.id.list);
        checkRows(rows, 2);
        // Deleting two of three leaves one row, and the database already shows it before any undo.
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_item_delete);
        idle();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, userContent().findAllContentByCategory(-1, false).size());

        // The snackbar is found by searching the decor view. Its text counts the deleted rows and
        // its action undoes them.
        Snackbar.SnackbarLayout bar = findSnackbar(activity.getWindow().getDecorView());
        assertEquals("2 deleted", ((TextView) bar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        bar.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
        // After undo the list is looked up again by id, and all three rows are back.
        assertEquals(3, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());

        rows = activity.findViewById(android.R.id.list);
        checkRows(rows, 2);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_item_delete);
        idle();
        // Pausing and stopping the activity after a second delete makes it final: undoTrash on a
        // new manager then restores nothing, leaving one row.
        controller.pause().stop();
        userContent().undoTrash();
        assertEquals(1, userContent().findAllContentByCategory(-1, false).size());
    }

    /**
     * Depth-first search that returns the first SnackbarLayout it finds, or null when there is
     * none.
     */
    private static Snackbar.SnackbarLayout findSnackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return (Snackbar.SnackbarLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Snackbar.SnackbarLayout found = findSnackbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
