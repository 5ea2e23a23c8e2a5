/*
 * Lists saved scores under sticky section headers and offers a menu action to delete them all. A
 * ScoreLoader started in onActivityCreated supplies the scores. Each finished load installs a new
 * adapter and invalidates the menu, so onPrepareOptionsMenu shows the clear item only while there
 * are scores. Clearing goes through a confirmation dialog whose listener deletes through
 * ScoreManager and restarts the loader, which leads to another onLoadFinished.
 */
package org.valnoria.sm.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.sm.App;
import org.valnoria.sm.R;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.loader.ScoreLoader;
import org.valnoria.sm.model.database.userdata.score.Score;
import org.valnoria.sm.model.database.userdata.score.ScoreManager;
import org.valnoria.sm.ui.adapter.HighScoresAdapter;
import org.valnoria.sm.ui.dialog.ClearHighScoresDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HighScoresFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Score>> {

    /**
     * Identifies the score loader within this fragment's LoaderManager; initLoader and
     * restartLoader must both use it to refer to the same loader.
     */
    private static final int SCORE_LOADER_ID = 0;

    @BindView(R.id.stickyHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;

    @BindView(android.R.id.empty)
    View emptyLayout;

    @Inject
    ScoreManager scoreManager;

    private HighScoresAdapter adapter;

    public HighScoresFragment() {
        // Injecting in the constructor means scoreManager is set before any lifecycle callback or
        // dialog click can use it.
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment receives no onCreateOptionsMenu or onPrepareOptionsMenu calls.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_high_scores;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses an existing loader with this id, for example after a configuration
        // change, and otherwise creates one through onCreateLoader.
        getLoaderManager().initLoader(SCORE_LOADER_ID, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.high_scores_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Before the first load finishes, adapter is null, so the clear item starts hidden.
        boolean visible = adapter != null && adapter.getCount() > 0;

        menu.findItem(R.id.menu_item_clear_high_scores).setVisible(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        if (item.getItemId() == R.id.menu_item_clear_high_scores) {
            ClearHighScoresDialog dialog = ClearHighScoresDialog.newInstance();
            dialog.setOnClearClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    scoreManager.deleteAll();
                    // Restarting replaces the loader and queries again, so the list reflects the
                    // deletion.
                    getLoaderManager().restartLoader(SCORE_LOADER_ID, null, HighScoresFragment.this);
                }
            });
            dialog.show(getFragmentManager());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public Loader<List<Score>> onCreateLoader(int id, Bundle args) {
        return new ScoreLoader(App.getApplication(this));
    }

    @Override
    public void onLoadFinished(Loader<List<Score>> loader, List<Score> data) {
        adapter = new HighScoresAdapter(getActivity(), data);
        stickyListHeadersListView.setAdapter(adapter);

        // An empty result reveals the placeholder layout.
        if (data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // Asks for the menu to be rebuilt so onPrepareOptionsMenu re-checks the clear item against
        // the new adapter.
        invalidateOptionsMenu();
    }

    @Override
    public void onLoaderReset(Loader<List<Score>> loader) {
    }
}
