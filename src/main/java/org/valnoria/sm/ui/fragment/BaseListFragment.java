/*
 * Shows a list in the common_list layout with an empty-state icon and title, plus an add menu item
 * that is visible only while the selected category is the user-defined one. Dependencies are
 * injected in the constructor and views are bound in onViewCreated. The empty-state values are
 * read from the arguments in onActivityCreated, which needs those views already bound. Subclasses
 * opt into the event bus by overriding registerEventBus, which drives the paired register in
 * onResume and unregister in onPause.
 */
package org.valnoria.sm.ui.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.sm.R;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.content.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.ui.activity.SingleFragmentActivity;
import org.valnoria.sm.ui.widget.NoContentLayout;
import org.valnoria.sm.util.GLUtil;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class BaseListFragment extends ListFragment {

    /**
     * The bundle adapter looks up these same literal strings, so renaming a key here without
     * matching it there breaks argument binding.
     */
    private static final String ARG_EMPTY_LIST_ICON = "ARG_EMPTY_LIST_ICON";
    private static final String ARG_EMPTY_LIST_TITLE = "ARG_EMPTY_LIST_TITLE";

    @BindView(R.id.empty_layout_title) TextView emptyTitleTextView;
    @BindView(R.id.empty_layout_icon) ImageView emptyIconImageView;
    @BindView(R.id.no_content_layout) NoContentLayout noContentLayout;

    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject GLUtil glUtil;
    /**
     * Null until onCreateOptionsMenu runs, which is why updateAddMenuVisibility checks it before
     * use.
     */
    private MenuItem addMenuItem;

    @BindArgument(ARG_EMPTY_LIST_TITLE)
    int emptyLayoutTitle;
    @BindArgument(ARG_EMPTY_LIST_ICON)
    int emptyLayoutIcon;

    /**
     * Both values are resource ids stored as ints. Argument binding throws if either key is
     * absent, so arguments for this class must come from here or use the same keys.
     */
    public static Bundle createArgs(@DrawableRes int icon, @StringRes int title) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_EMPTY_LIST_ICON, icon);
        bundle.putInt(ARG_EMPTY_LIST_TITLE, title);
        return bundle;
    }

    public BaseListFragment() {
        // Injection at construction means bus, prefs and glUtil are set before any lifecycle
        // callback reads them.
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework does not call onCreateOptionsMenu, and the add item
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, which happens before onActivityCreated, is what lets updateEmptyLayout
        // reach the empty-state views.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws IllegalStateException if the arguments are null or lack either key, so a fragment
        // created without createArgs fails at this point.
        PocketKnife.bindArguments(this);

        updateEmptyLayout(emptyLayoutIcon, emptyLayoutTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This uses the same check as onPause, so each registration has exactly one matching
        // unregistration.
        if (registerEventBus()) {
            bus.register(this);
        }

        // enable the up indicator, only when managed by the `SingleFragmentActivity`
        if (getActivity() instanceof SingleFragmentActivity) {
            ActionBar actionBar = ((SingleFragmentActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (registerEventBus()) {
            bus.unregister(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_content, menu);

        addMenuItem = menu.findItem(R.id.menu_item_add);
        // Applies the current category rule as soon as the menu item exists.
        updateAddMenuVisibility();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the add item is handled here; every other id falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_item_add:
                glUtil.launchGospelLibrary();
                handled = true;
                break;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Posts an event asking for the toolbar title to be updated.
     *
     * @param title     what the toolbar should display
     * @param isSpinner passed on to the {@link ToolbarTitleUpdateEvent}
     */
    protected void setTitle(String title, boolean isSpinner) {
        bus.post(new ToolbarTitleUpdateEvent(title, isSpinner));
    }

    protected void updateEmptyLayout(@DrawableRes int icon, @StringRes int title) {
        emptyIconImageView.setImageResource(icon);
        // The title is resolved through getString, so it must be a valid string resource id or the
        // lookup throws.
        emptyTitleTextView.setText(getString(title));
    }

    /**
     * The default is false; subclasses return true to be registered on the bus while they are
     * resumed.
     */
    protected boolean registerEventBus() {
        return false;
    }

    protected void updateAddMenuVisibility() {
        if (addMenuItem != null) {
            // The item is shown only when the stored selected category id equals the user-defined
            // category constant; any other id hides it.
            addMenuItem.setVisible(prefs.getSelectedCategoryId() == ContentManager.USER_DEFINED_CATEGORY);
        }
    }
}
