/*
 * Shows a grid of libraries and opens a license screen for the tapped one. onViewCreated only
 * builds the grid layout. onActivityCreated then binds the arguments, restores the scroll state,
 * assembles the library list through LibraryUtil and only then attaches the adapter. The bound
 * common list, optionally extended with two defaults, and the custom list together decide which
 * libraries appear. Scroll state moves through recyclerSavedState in the same save and restore
 * order as the app grid.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.valnoria.mobile.about.adapter.LibrariesAdapter
import org.valnoria.mobile.about.util.LibraryUtil
import pocketknife.BindArgument
import pocketknife.PocketKnife
import pocketknife.SaveState

class LibrariesFragment : Fragment(), LibrariesAdapter.OnLibraryClickListener {

  @SaveState
  var recyclerSavedState: Parcelable? = null
  /**
   * This is set in setupRecyclerView. onActivityCreated and onSaveInstanceState read it, so they
   * rely on onViewCreated having run first.
   */
  private lateinit var layoutManager: GridLayoutManager
  private var libraries: List<Library> = mutableListOf()

  @BindArgument
  lateinit var commonLibraries: ArrayList<CommonLibrary>

  @BindArgument
  lateinit var customLibraries: ArrayList<Library>

  @BindArgument
  var includeDefault: Boolean = false

  override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater!!.inflate(R.layout.fragment_libraries, container, false)
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    setupRecyclerView()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    PocketKnife.bindArguments(this)
    PocketKnife.restoreInstanceState(this, savedInstanceState)
    // This runs after the restore, so the field holds the saved value, which is null on a first
    // start.
    layoutManager.onRestoreInstanceState(recyclerSavedState)
    val libUtil = LibraryUtil(activity.application)
    // The two defaults are appended to the bound list after the caller's entries, and nothing here
    // removes duplicates.
    if (includeDefault) {
      commonLibraries.add(CommonLibrary.POCKET_KNIFE)
      commonLibraries.add(CommonLibrary.APACHE_COMMONS_IO)
    }
    libraries = libUtil.getLibraries(commonLibraries, customLibraries)
    setAdapter()
  }

  override fun onSaveInstanceState(outState: Bundle?) {
    super.onSaveInstanceState(outState)
    recyclerSavedState = layoutManager.onSaveInstanceState()
    PocketKnife.saveInstanceState(this, outState)
  }

  override fun onLibraryClick(library: Library) {
    val intent: Intent
    val license = library.license
    // A library with a license takes that license's asset name; otherwise its own licenseAssetName
    // is used, which may be null.
    val licenseAsset = if (license != null) license.assetName else library.licenseAssetName
    intent = getIntent(licenseAsset, library)
    startActivity(intent)
  }

  private fun getIntent(licenseAsset: String?, library: Library): Intent {
    val about = PocketKnifeAboutIntentsBuilder(context)
    // TV devices get a separate license activity. Both activities receive the same asset name and
    // library name.
    if (AboutDeviceUtil.isTv(context)) {
      return about.buildLicenseTvActivity(licenseAsset, library.name)
    } else {
      return about.buildLicenseActivity(licenseAsset, library.name)
    }
  }

  //region Span Count

  private fun setupRecyclerView() {
    val space = resources.getDimensionPixelSize(R.dimen.about_grid_space)
    val spanCount = calculateSpanCount(space)
    layoutManager = GridLayoutManager(context, spanCount)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        return 1
      }
    }
    view.findViewById<RecyclerView>(R.id.aboutLibrariesRecyclerView).layoutManager = layoutManager
    // No adapter is set yet; setAdapter attaches it once onActivityCreated has built the library
    // list.
    view.findViewById<RecyclerView>(R.id.aboutLibrariesRecyclerView).addItemDecoration(Decorator(space, spanCount))
  }

  private fun calculateSpanCount(space: Int): Int {
    val displayMetrics = resources.displayMetrics
    val recyclerWidth = displayMetrics.widthPixels - ViewCompat.getPaddingStart(view.findViewById<RecyclerView>(R.id.aboutLibrariesRecyclerView)) - ViewCompat.getPaddingEnd(view.findViewById<RecyclerView>(R.id.aboutLibrariesRecyclerView))
    val minLibraryWidth = resources.getDimensionPixelSize(R.dimen.about_min_library_card_width)
    val itemWidth = minLibraryWidth + space * 2
    // The sizing matches the app grid but uses the library card's minimum width: it counts the
    // whole items that fit across the padded screen width, with a minimum of one.
    var spanCount = recyclerWidth / itemWidth
    if (spanCount <= 0) {
      spanCount = 1
    }
    return spanCount
  }

  /**
   * These are the same offsets as the app grid: a doubled top gap on the first row and a doubled
   * bottom gap on the last row.
   */
  private class Decorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
      val lastPosition = parent.adapter.itemCount - 1
      val lastRow = lastPosition / spanCount
      val position = parent.getChildAdapterPosition(view)
      // Positions fall into rows by integer division. For example, with spanCount 2 and 5 items,
      // the rows are 0, 0, 1, 1, 2 and lastRow is 2.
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

  private fun setAdapter() {
    val adapter = LibrariesAdapter(resources, libraries)
    adapter.setOnLibraryClickListener(this)
    view.findViewById<RecyclerView>(R.id.aboutLibrariesRecyclerView).adapter = adapter
    // The empty text is only ever made visible here and is never hidden again.
    if (adapter.itemCount == 0) {
      view.findViewById<TextView>(R.id.aboutEmptyText).visibility = View.VISIBLE
    }
  }

  companion object {

    val TAG = LibrariesFragment::class.java.simpleName
  }
}
