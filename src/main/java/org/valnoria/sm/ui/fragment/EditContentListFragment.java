/*
 * Lists the user's own content entries for editing, opens the edit screen for a tapped entry, and
 * lets the user tick several entries and delete them through a contextual action mode. The list is
 * rebuilt from ContentManager in onResume and whenever a UserContentRestoredEvent arrives. The
 * check listener and the action mode callback share the actionMode field: ticking the first entry
 * starts the mode, clearing the last one ends it, and ending the mode deselects everything.
 */
package org.valnoria.sm.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.R;
import org.valnoria.sm.event.ContentListDeletedEvent;
import org.valnoria.sm.event.UserContentRestoredEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.category.Category;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.userdata.content.Content;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.ui.activity.SingleFragmentActivity;
import org.valnoria.sm.ui.adapter.EditContentListAdapter;

import pocketbus.Subscribe;

public class EditContentListFragment extends BaseListFragment {

    @Inject
    ContentManager contentManager;
    @Inject
    CategoryManager categoryManager;
    @Inject
    InternalIntents internalIntents;

    private List<Content> contents;
    private EditContentListAdapter adapter;
    private ActionMode actionMode;
    private EditContentActionModeCallback actionModeCallback;

    public static EditContentListFragment newInstance(@DrawableRes int emptyLayoutIcon, @StringRes int emptyLayoutTitle) {
        EditContentListFragment fragment = new EditContentListFragment();
        fragment.setArguments(createArgs(emptyLayoutIcon, emptyLayoutTitle));
        return fragment;
    }

    public EditContentListFragment() {
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionModeCallback = new EditContentActionModeCallback();
    }

    private void setupAdapter() {
        // If no category has the user-defined row id, nothing is built, and contents, adapter and
        // the empty view keep whatever they held before.
        Category category = categoryManager.findByRowId(ContentManager.USER_DEFINED_CATEGORY);

        if (category != null) {
            contents = contentManager.findAllContentByCategory(category.getId(), false);
            adapter = new EditContentListAdapter(getActivity(), contents, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Runs on every checkbox change. A mode is started only when none is active,
                    // so ticking a second entry does not start another. When the count falls to
                    // zero the mode is finished, and onDestroyActionMode then clears actionMode.
                    // The host must be a SingleFragmentActivity or the cast throws.
                    if (adapter.getSelectionCount() > 0) {
                        if (actionMode == null) {
                            actionMode = ((SingleFragmentActivity) getActivity()).startSupportActionMode(actionModeCallback);
                        }
                    } else {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    }
                }
            });

            setListAdapter(adapter);
            // Shows the empty view when the category has no entries and hides it otherwise.
            noContentLayout.show(contents.isEmpty());
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The entry at this position is what the edit screen receives, which relies on
        // setupAdapter having built the adapter.
        internalIntents.startScriptureEditActivity(getContext(), adapter.getItem(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.edit_scriptures_title), false);
        // Rebuilding on every resume makes the list reflect changes made while the fragment was
        // paused, such as on the edit screen.
        setupAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Entries left marked by the last delete are handed to deleteTrash once the fragment is no
        // longer visible.
        contentManager.deleteTrash();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe
    public void handle(UserContentRestoredEvent userContentRestoredEvent) {
        setupAdapter();
    }

    private class EditContentActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.scripture_edit_list_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            Drawable selectAllIcon = DrawableCompat.wrap(menu.findItem(R.id.menu_item_select_all).getIcon());
            DrawableCompat.setTint(selectAllIcon, EditContentListFragment.this.getResources().getColor(R.color.mineshaft));
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean handled = true;

            switch (item.getItemId()) {
                case R.id.menu_item_select_all: {
                    adapter.toggleSelectAll();
                    break;
                }
                case R.id.menu_item_delete: {
                    // deleteTrash runs before the new ids are marked, so it acts on entries marked
                    // by an earlier delete and not on this selection. removeSelectedItems takes
                    // the ticked entries out of the adapter and returns their ids, which are then
                    // marked as trash and counted in the event. For example, three ticked entries
                    // post an event carrying 3.
                    contentManager.deleteTrash();
                    List<Long> selectedIds = adapter.removeSelectedItems();
                    contentManager.markTrash(selectedIds);
                    bus.post(new ContentListDeletedEvent(selectedIds.size()));
                    // Finishing the mode triggers onDestroyActionMode, which resets actionMode and
                    // deselects any remaining entries.
                    actionMode.finish();
                    break;
                }
                default:
                    handled = false;
            }

            return handled;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // actionMode is cleared before deselecting, so if deselection fires the check
            // listener, that listener finds no mode to finish. The next tick then starts a fresh
            // mode.
            actionMode = null;
            adapter.deselectAll();
        }
    }

}
