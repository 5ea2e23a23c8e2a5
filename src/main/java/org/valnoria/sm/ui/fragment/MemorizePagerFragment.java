/*
 * Shows a swipeable pager of the content rows in the given content's category and keeps the
 * toolbar title in step with the visible page. newInstance stores the starting content in the
 * arguments. onActivityCreated attaches the page listener and starts the cursor loader.
 * onLoadFinished creates or refreshes the adapter and, on the first load only, jumps to the saved
 * page or to the starting content's page. Page changes and resumes post ToolbarTitleUpdateEvent on
 * the injected bus.
 */
package org.valnoria.sm.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import org.valnoria.sm.R;
import org.valnoria.sm.event.ToolbarTitleUpdateEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.loader.ContentCursorLoader;
import org.valnoria.sm.model.database.content.content.Content;
import org.valnoria.sm.ui.adapter.MemorizePagerAdapter;

import pocketknife.BindArgument;
import pocketknife.SaveState;

public class MemorizePagerFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
  private static final int LOADER_ID = 0;
  public static final String ARG_CONTENT = "ARG_CONTENT";

  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindArgument(ARG_CONTENT) Content content;
  /**
   * -1 means no page chosen yet. The first load replaces it with the position of content, unless a
   * restored value is already present.
   */
  @SaveState int currentPosition = -1;

  private MemorizePagerAdapter adapter;
  /**
   * Ensures the initial jump and title post happen once per instance, so later cursor refreshes
   * leave the user on their current page.
   */
  private boolean firstLoad = true;

  /**
   * Default constructor
   */
  public MemorizePagerFragment() {
    // Injecting in the constructor makes bus and the other injected fields available before any
    // lifecycle callback uses them.
    Injector.get().inject(this);
  }

  /**
   * Factory method to fill arguments
   * @param content content
   * @return new instance
   */
  public static MemorizePagerFragment newInstance(Content content) {
    MemorizePagerFragment fragment = new MemorizePagerFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_CONTENT, content);
    fragment.setArguments(args);

    return fragment;
  }

  /* (non-Javadoc)
   * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Clearing first keeps at most one copy of pageChangeListener on the pager if this runs again
    // for the same ViewPager.
    viewPager.clearOnPageChangeListeners();
    viewPager.addOnPageChangeListener(pageChangeListener);

    // initLoader reuses an existing loader with this id and redelivers its last cursor instead of
    // querying again.
    getLoaderManager().initLoader(LOADER_ID, null, this);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.pager;
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // The cursor covers every content row sharing content's category id, which is why content must
    // be bound before loading.
    return new ContentCursorLoader(getActivity(), content.getCategoryId());
  }

  /* (non-Javadoc)
   * @see android.support.v4.app.Fragment#onResume()
   */
  @Override
  public void onResume() {
    super.onResume();

    // adapter is null until the first load finishes; that load posts the title itself.
    if (adapter != null) {
      bus.post(new ToolbarTitleUpdateEvent(adapter.getTitleForPosition(currentPosition), false));
    }
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    if (adapter == null) {
      adapter = new MemorizePagerAdapter(getChildFragmentManager(), data);
    }
    else {
      adapter.changeCursor(data);
    }

    // The adapter is attached only once; later loads only swap its cursor.
    if (viewPager.getAdapter() == null) {
      viewPager.setAdapter(adapter);
    }

    if (firstLoad) {
      if (currentPosition == -1) {
        currentPosition = adapter.getPositionForContent(content);
      }
      // For example, a restored currentPosition of 3 is kept, and the pager opens on page 3
      // instead of the content's own page.
      viewPager.setCurrentItem(currentPosition);
      firstLoad = false;

      // Selecting page 0 on a pager already at page 0 does not fire onPageSelected, so the title
      // is posted here. Other positions get their title through pageChangeListener.
      if (currentPosition == 0) {
        bus.post(new ToolbarTitleUpdateEvent(adapter.getTitleForPosition(currentPosition), false));
      }
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    if (adapter != null) {
      // Releases the adapter's old cursor when the loader is reset, so the pages no longer read
      // from it.
      adapter.changeCursor(null);
    }
  }

  /* (non-Javadoc)
   * ==========================================================================
   * Inner classes
   * ==========================================================================
   */

  private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      // Kept current so that saveInstanceState and onResume use the page the user last selected.
      currentPosition = position;
      bus.post(new ToolbarTitleUpdateEvent(
        adapter.getTitleForPosition(position), false));
    }
  };
}
