/*
 * Lists the content of the category selected in prefs and posts a ContentSelectedEvent when a row
 * is tapped. The list is rebuilt on each resume and on any category change. After a restore or
 * delete of user content, it is rebuilt only while the user-defined category is selected. Because
 * it opts into the bus, the base class registers it in onResume and unregisters it in onPause.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.sm.event.CategorySelectedEvent;
import org.valnoria.sm.event.ContentListDeletedEvent;
import org.valnoria.sm.event.ContentSelectedEvent;
import org.valnoria.sm.event.UserContentRestoredEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.category.Category;
import org.valnoria.sm.model.database.content.category.CategoryManager;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.ui.adapter.ContentListAdapter;

import pocketbus.Subscribe;

import pocketknife.BindArgument;

public class ContentListFragment extends BaseListFragment {

    private static final String ARG_TITLE = "ARG_TITLE";

    @Inject ContentManager contentManager;
    @Inject CategoryManager categoryManager;

    /**
     * Kept next to the adapter so a click position can be mapped back to the Content at that row.
     * It stays null until setupAdapter finds a category.
     */
    private List<Content> contents;

    @BindArgument(ARG_TITLE)
    String title;

    /**
     * The base arguments are built first, so the empty-list icon and title keys are present; the
     * title is then added to the same Bundle.
     */
    public static ContentListFragment newInstance(String title,
                                                  int icon,
                                                  int emptyTitle) {
        ContentListFragment fragment = new ContentListFragment();

        Bundle bundle = BaseListFragment.createArgs(icon, emptyTitle);
        bundle.putString(ARG_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ContentListFragment() {
        // This runs after the base constructor has already requested injection. This call uses the
        // subclass type, whose members injector also sets contentManager and categoryManager.
        Injector.get().inject(this);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    private void setupAdapter() {
        long categoryId = prefs.getSelectedCategoryId();
        Category category = categoryManager.findByRowId(categoryId);
        // If the stored id matches no category, nothing changes: the previous adapter, list and
        // title stay as they were.
        if (category != null) {
            contents = contentManager.findAllContentByCategory(categoryId, false);
            ContentListAdapter contentListAdapter = new ContentListAdapter(getActivity(), contents);
            setListAdapter(contentListAdapter);
            setTitle(title, true);

            // Toggles the empty-state layout from the list just loaded.
            noContentLayout.show(contents.isEmpty());
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // post an event that a content item was selected
        Content content = contents.get(position);
        // The position indexes contents, the same list handed to the adapter, so each row maps to
        // its own Content.
        bus.post(new ContentSelectedEvent(content));
    }

    @Override
    public void onResume() {
        super.onResume();
        // By this point super.onResume has already registered this fragment on the bus.
        setupAdapter();
    }

    @Subscribe
    public void handle(CategorySelectedEvent categorySelectedEvent) {
        setupAdapter();
        // A category change also decides whether the add item is shown.
        updateAddMenuVisibility();
    }

    @Subscribe
    public void handle(UserContentRestoredEvent userContentRestoredEvent) {
        if (prefs.getSelectedCategoryId() == ContentManager.USER_DEFINED_CATEGORY) {
            setupAdapter();
        }
    }

    @Subscribe
    public void handle(ContentListDeletedEvent contentListDeletedEvent) {
        if (prefs.getSelectedCategoryId() == ContentManager.USER_DEFINED_CATEGORY) {
            setupAdapter();
        }
    }
}
