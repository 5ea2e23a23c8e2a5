/*
 * Hosts one swappable fragment under a toolbar whose title area shows either plain title text or a
 * category spinner. Dependencies are injected when the object is built and views are bound in
 * onCreate. The spinner selection is kept in step with the category id stored in prefs, and each
 * change is posted on the bus. Subclasses supply the first fragment through getFragment and opt
 * into bus registration through registerEventBus. Fragments swapped in with stacking become
 * back-stack entries, which the Up button pops before it finishes the activity.
 */
package org.valnoria.sm.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import javax.inject.Inject;

import org.valnoria.sm.App;
import org.valnoria.sm.InternalIntents;
import org.valnoria.sm.R;
import org.valnoria.sm.event.CategorySelectedEvent;
import org.valnoria.sm.event.LDSAnalyticOpenCloseEvent;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.model.database.userdata.content.ContentManager;
import org.valnoria.sm.model.prefs.Prefs;
import org.valnoria.sm.ui.adapter.CategorySpinnerAdapter;
import org.valnoria.sm.ui.widget.DismissableSpinner;

import pocketbus.Bus;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    private static final String TAG = App.createTag(SingleFragmentActivity.class);

    private static final float SNACK_WIDTH_PERCENT = 0.5f;

    @Inject
    Prefs prefs;

    @Inject
    Bus bus;

    @Inject
    InternalIntents internalIntents;

    @Inject
    ContentManager contentManager;

    @BindView(R.id.category_spinner)
    DismissableSpinner categorySpinner;

    @BindView(R.id.ab_toolbar)
    Toolbar toolbar;
    private CategorySpinnerAdapter categorySpinnerAdapter;

    {
        // Runs in the instance initializer, before any lifecycle callback, so prefs, bus and the
        // other injected fields are already set when onCreate reads them.
        Injector.get().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_fragment_activity);
        ButterKnife.bind(this);

        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.toolbar_shadow));
        setSupportActionBar(toolbar);

        // Clear title.
        toolbar.setTitle("");

        // The home activity gets no Up arrow; every other subclass shows one, and
        // onOptionsItemSelected handles it as android.R.id.home.
        if (!isHomeActivity()) {
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        categorySpinnerAdapter = new CategorySpinnerAdapter(this.getResources());
        categorySpinner.setAdapter(categorySpinnerAdapter);

        // Starts the spinner at the stored category; if this fires onCategorySelected with the
        // same id, the early return there posts nothing.
        categorySpinner.setSelection(categorySpinnerAdapter.getPositionForId(prefs.getSelectedCategoryId()));

        // On a recreation the fragment manager restores the fragment that was showing, and loading
        // the default again would replace it, so only a fresh start loads it.
        if (savedInstanceState == null) {
            loadDefaultFragment();
        }

        bus.post(new LDSAnalyticOpenCloseEvent(this, LDSAnalyticOpenCloseEvent.Type.ON_CREATE));
    }

    @OnItemSelected(R.id.category_spinner)
    public void onCategorySelected(AdapterView<?> parent, View view, int position, long id) {
        // Ignores reselection of the stored id, which covers any callback caused by setSelection
        // in onCreate or onResume.
        if (prefs.getSelectedCategoryId() == id) {
            return;
        }

        prefs.setSelectedCategoryId(id);

        // Prefs are written before the post, so anything reading prefs on receipt sees the new id.
        bus.post(new CategorySelectedEvent(id));
        categorySpinnerAdapter.notifyDataSetChanged();
    }

    public void replaceFragment(Fragment fragment, boolean animate, boolean stack) {
        // Closes an open spinner dropdown before the content changes underneath it.
        categorySpinner.dismiss();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The four animations cover enter and exit, plus the reverse pair that plays when this
        // entry is popped from the back stack.
        if (animate) {
            ft.setCustomAnimations(R.anim.slide_in_right
                    , R.anim.slide_out_left
                    , R.anim.slide_in_left
                    , R.anim.slide_out_right);
        }
        ft.replace(R.id.content, fragment);

        // Only stacked replacements give the Up button something to pop; the default fragment is
        // added unstacked.
        if (stack) {
            ft.addToBackStack(null);
        }

        ft.commit();
    }

    public abstract Fragment getFragment();

    protected boolean isHomeActivity() {
        return false;
    }

    /**
     * Subclasses return true to stay registered on the bus from onResume to onPause; the answer
     * must not change between those calls, or register and unregister fall out of pairs.
     */
    protected boolean registerEventBus() {
        return false;
    }

    public void setToolbarTitle(String title, String subTitle) {
        // Title mode and spinner mode exclude each other: this hides the spinner and shows the
        // action bar title, and setSpinnerTitle does the reverse.
        categorySpinner.setVisibility(View.GONE);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subTitle);
    }

    public void setSpinnerTitle(String title) {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        categorySpinnerAdapter.setSpinnerTitle(title);
        categorySpinner.setVisibility(View.VISIBLE);
    }

    protected void setToolColors(@DrawableRes int toolbarBgResource, @ColorRes int statusBarBgResource) {
        toolbar.setBackgroundResource(toolbarBgResource);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A resource id of 0 or less leaves the status bar alone and changes only the toolbar
            // background; before Lollipop the status bar is never touched.
            if (statusBarBgResource > 0) {
                getWindow().setStatusBarColor(getResources().getColor(statusBarBgResource));
            }
        }
    }

    protected void handleToolbarTitleUpdateEvent(ToolbarTitleUpdateEvent toolbarTitleUpdateEvent) {
        if (toolbarTitleUpdateEvent.isSpinner) {
            setSpinnerTitle(toolbarTitleUpdateEvent.title);
        }
        else {
            setToolbarTitle(toolbarTitleUpdateEvent.title, toolbarTitleUpdateEvent.subTitle);
        }
    }

    protected void loadDefaultFragment() {
        replaceFragment(getFragment(), false, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Example: after one stacked replaceFragment the count is 1, so Up pops back to
                // the default fragment; the next Up sees 0 and finishes the activity.
                if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    this.getSupportFragmentManager().popBackStack();
                }
                else {
                    finish();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (registerEventBus()) {
            bus.register(this);
        }

        bus.post(new LDSAnalyticOpenCloseEvent(this, LDSAnalyticOpenCloseEvent.Type.ON_RESUME));

        // Re-applies the stored category each time the activity returns to the foreground.
        categorySpinner.setSelection(categorySpinnerAdapter.getPositionForId(prefs.getSelectedCategoryId()));
    }

    @Override
    protected void onPause() {
        super.onPause();

        bus.post(new LDSAnalyticOpenCloseEvent(this, LDSAnalyticOpenCloseEvent.Type.ON_PAUSE));

        if (registerEventBus()) {
            bus.unregister(this);
        }

        categorySpinner.dismiss();
    }
}
