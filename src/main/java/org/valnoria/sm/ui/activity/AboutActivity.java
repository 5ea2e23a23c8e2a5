/*
 * Shows either an about screen or a list of featured apps in a single-fragment layout, chosen by a
 * ViewType passed as a required intent extra. onCreate sets the layout, binds the extra and the
 * views, then installs the toolbar. It then uses viewType both to pick the fragment and to set the
 * action bar title. The up button simply finishes the activity.
 */
package org.valnoria.sm.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.mobile.about.AboutFragment;
import org.valnoria.mobile.about.AppListFragment;
import org.valnoria.mobile.about.CommonLibrary;
import org.valnoria.sm.R;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class AboutActivity extends AppCompatActivity {

    public static final String EXTRA_VIEW_TYPE = "EXTRA_VIEW_TYPE";

    @BindView(R.id.ab_toolbar) Toolbar toolbar;

    /**
     * PocketKnife.bindExtras fills this from the EXTRA_VIEW_TYPE extra. setupFragment and setTitle
     * switch on it, so it must be bound before they run.
     */
    @BindExtra(EXTRA_VIEW_TYPE) ViewType viewType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, so that the toolbar view can be found.
        setContentView(R.layout.single_fragment_activity);

        PocketKnife.bindExtras(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The shadow height comes from the toolbar_shadow dimension, which getDimension converts
        // to pixels.
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.toolbar_shadow));

        setupFragment(savedInstanceState);
        setTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled in setTitle arrives as android.R.id.home and just closes this
            // screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void setupFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a duplicate.
        if (savedInstanceState == null) {

            switch (viewType) {
                case ABOUT:
                    loadAboutFragment();
                    break;
                case FEATURED_APPS:
                    loadOtherAppsFragment();
                    break;
            }
        }

    }

    private void setTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);

            switch (viewType) {
                case ABOUT:
                    actionBar.setTitle(R.string.app_name);
                    break;
                case FEATURED_APPS:
                    actionBar.setTitle(R.string.about_featured_apps);
                    break;
            }
        }
    }

    private void loadAboutFragment() {
        // The builder lists the libraries credited on the about screen.
        AboutFragment fragment = new AboutFragment.Builder()
                .addCommonLibrary(CommonLibrary.BUTTER_KNIFE,
                        CommonLibrary.ANDROID_SUPPORT,
                        CommonLibrary.DAGGER_GOOGLE,
                        CommonLibrary.THREE_TEN_ABP,
                        CommonLibrary.DB_TOOLS,
                        CommonLibrary.POCKET_KNIFE,
                        CommonLibrary.STICKY_LIST_HEADERS,
                        CommonLibrary.POCKET_BUS,
                        CommonLibrary.RX_ANDROID,
                        CommonLibrary.RX_JAVA)
                .build();
        // replace into R.id.content removes any fragment already there, and the tag lets the
        // fragment be looked up by name later.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, AboutFragment.Companion.getTAG()).commit();
    }

    private void loadOtherAppsFragment() {
        AppListFragment fragment = new AppListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, AppListFragment.Companion.getTAG()).commit();
    }

    public enum ViewType {
        ABOUT,
        FEATURED_APPS
    }
}
