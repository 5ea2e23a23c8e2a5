/*
 * Shows a grid of featured apps supplied by a loader and opens a store page for the tapped app.
 * onViewCreated builds the grid and attaches the adapter. onActivityCreated then restores the
 * saved scroll position and starts the loader, whose list goes straight into the adapter. The
 * scroll position travels through recyclerSavedState: onSaveInstanceState copies it out of the
 * layout manager before PocketKnife writes the field, and PocketKnife reads it back before the
 * layout manager restores it.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.valnoria.mobile.about.adapter.AppListAdapter
import org.valnoria.mobile.about.loader.AppListLoader
import pocketknife.PocketKnife
import pocketknife.SaveState

class AppListFragment : Fragment(), AppListAdapter.OnItemClickListener, LoaderManager.LoaderCallbacks<List<FeaturedApp>> {

  @SaveState
  var recyclerSavedState: Parcelable? = null
  private var layoutManager: GridLayoutManager? = null
  private val adapter = AppListAdapter()

  override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater!!.inflate(R.layout.fragment_app_list, container, false)
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    setupRecyclerView()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    PocketKnife.bindArguments(this)
    PocketKnife.restoreInstanceState(this, savedInstanceState)
    // This runs after the restore above, so the field holds the saved value, which is null on a
    // first start. The layout manager already exists because onViewCreated ran earlier.
    layoutManager?.onRestoreInstanceState(recyclerSavedState)
    // initLoader reuses a loader already registered under LOADER_ID, so after a configuration
    // change the existing result is delivered again instead of loading anew.
    loaderManager.initLoader(LOADER_ID, null, this)
  }

  override fun onSaveInstanceState(outState: Bundle?) {
    super.onSaveInstanceState(outState)
    // The state is captured before saving so the bundle gets the current scroll position, not the
    // one last restored.
    recyclerSavedState = layoutManager?.onSaveInstanceState()
    PocketKnife.saveInstanceState(this, outState)
  }

  override fun onItemClick(featuredApp: FeaturedApp) {
    var baseUrl = GOOGLE_MARKET_BASE_URI
    if (appInstalledFromAmazonAppStore()) {
      baseUrl = AMAZON_MARKET_BASE_URI
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + featuredApp.packageName))
    // When no installed activity can open the URI, the click does nothing instead of letting
    // startActivity throw.
    if (intent.resolveActivity(context.packageManager) != null) {
      startActivity(intent)
    }
  }

  //region App Store

  fun appInstalledFromAmazonAppStore(): Boolean {
    val pm = context.packageManager
    val installerPackageName = pm.getInstallerPackageName(context.packageName)
    // The result is true only when the installer name equals com.amazon.venezia; a null name or
    // any other store gives false.
    return "com.android.vending" != installerPackageName && "com.amazon.venezia" == installerPackageName
  }

  //endregion

  //region Span Count

  private fun setupRecyclerView() {
    val space = resources.getDimensionPixelSize(R.dimen.about_grid_space)
    val spanCount = calculateSpanCount(space)
    layoutManager = GridLayoutManager(context, spanCount)
    // Every item takes one column, so each row holds spanCount items.
    layoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        return 1
      }
    }
    view.findViewById<RecyclerView>(R.id.aboutRecyclerView)!!.layoutManager = layoutManager
    view.findViewById<RecyclerView>(R.id.aboutRecyclerView)!!.addItemDecoration(Decorator(space, spanCount))
    adapter.setOnItemClickListener(this)
    view.findViewById<RecyclerView>(R.id.aboutRecyclerView)!!.adapter = adapter
  }

  private fun calculateSpanCount(space: Int): Int {
    val displayMetrics = resources.displayMetrics
    val recyclerWidth = displayMetrics.widthPixels - ViewCompat.getPaddingStart(view.findViewById<RecyclerView>(R.id.aboutRecyclerView)) - ViewCompat.getPaddingEnd(view.findViewById<RecyclerView>(R.id.aboutRecyclerView))
    val minAppCardWidth = resources.getDimensionPixelSize(R.dimen.about_min_app_card_width)
    val itemWidth = minAppCardWidth + space * 2
    // Example: a 1080 px screen with 16 px padding on each side leaves 1048 px. With a 100 px
    // minimum card and 8 px space, each item needs 116 px, giving 9 columns.
    var spanCount = recyclerWidth / itemWidth
    // A screen narrower than one item still gets one column, since GridLayoutManager rejects a
    // span count below one.
    if (spanCount <= 0) {
      spanCount = 1
    }
    return spanCount
  }

  /**
   * Every card gets space on the left and right, matching the 2 * space gutter between cards. The
   * first row's top gap and the last row's bottom gap are doubled, so the outer
   * edges match that gutter too.
   */
  private class Decorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
      val lastPosition = parent.adapter.itemCount - 1
      val lastRow = lastPosition / spanCount
      val position = parent.getChildAdapterPosition(view)
      // The first-row test comes first, so when every item fits in one row, no bottom gap is
      // doubled. Example with spanCount 3 and 7 items: lastRow is 2, positions 0 to 2 get the
      // doubled top, and position 6 gets the doubled bottom.
      if (position / spanCount == 0) {
        outRect.set(space, space * 2, space, space)
      } else if (position / spanCount == lastRow) {
        outRect.set(space, space, space, space * 2)
      } else {
        outRect.set(space, space, space, space)
      }
    }
  }

  //endregion

  //region Loader

  override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<FeaturedApp>> {
    return AppListLoader(context)
  }

  override fun onLoadFinished(loader: Loader<List<FeaturedApp>>, data: List<FeaturedApp>) {
    adapter.setApps(data)
  }

  /**
   * Nothing is cleared here, so the adapter keeps the last list it received.
   */
  override fun onLoaderReset(loader: Loader<List<FeaturedApp>>) {
  }

  //endregion

  companion object {

    val TAG = AppListFragment::class.java.simpleName

    private const val LOADER_ID = 0

    private const val GOOGLE_MARKET_BASE_URI = "market://details?id="
    private const val AMAZON_MARKET_BASE_URI = "http://www.amazon.com/gp/mas/dl/android?p="
  }
}
