/*
 * Offers a choice of counts for the selected category. The category's content is counted off the
 * main thread, and counts are listed in steps of five up to the total. Arguments from newInstance
 * set the title, the plural label, the empty-state image and text, and the minimum total below
 * which the empty layout is shown. Between onStart and onStop the fragment listens on the bus and
 * counts again when the category changes or user content is deleted or restored. Tapping a row
 * posts OnCountSelectedEvent. Only one count query is tracked at a time, in subscription.
 */
package org.valnoria.sm.ui.fragment

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.PluralsRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_select_count.*
import org.valnoria.mobile.log.LdsLogger
import org.valnoria.sm.App
import org.valnoria.sm.R
import org.valnoria.sm.event.CategorySelectedEvent
import org.valnoria.sm.event.ContentListDeletedEvent
import org.valnoria.sm.event.OnCountSelectedEvent
import org.valnoria.sm.event.ToolbarTitleUpdateEvent
import org.valnoria.sm.event.UserContentRestoredEvent
import org.valnoria.sm.inject.Injector
import org.valnoria.sm.model.database.content.content.ContentManager
import org.valnoria.sm.model.prefs.Prefs
import org.valnoria.sm.ui.adapter.SelectCountAdapter
import org.valnoria.sm.util.GLUtil
import pocketbus.Bus
import pocketbus.Subscribe
import pocketknife.BindArgument
import pocketknife.PocketKnife
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SelectCountFragment: Fragment(), SelectCountAdapter.OnItemClickListener {
    init {
        // Injection runs in the constructor, so the @Inject fields are set before any lifecycle
        // callback reads them.
        Injector.get().inject(this)
    }

    companion object {
        val TAG: String = App.createTag(SelectCountFragment::class.java)

        const val ARG_MIN_ITEM_COUNT = "ARG_MIN_ITEM_COUNT"
        const val ARG_TITLE_ID = "ARG_TITLE_ID"
        const val ARG_EMPTY_LAYOUT_TITLE_ID = "ARG_EMPTY_LAYOUT_TITLE_ID"
        const val ARG_EMPTY_LAYOUT_ICON_ID = "ARG_EMPTY_LAYOUT_ICON_ID"
        const val ARG_ENTITY_PLURALS_ID = "ARG_ENTITY_PLURALS_ID"

        const val COUNT_INCREMENT = 5L

        /**
         * All five keys must be put here, because binding the arguments throws on any missing key.
         */
        @JvmStatic
        fun newInstance(@StringRes titleId: Int
                        , @PluralsRes entityPluralsId: Int
                        , minItemCount: Int
                        , @DrawableRes emptyLayoutIconId: Int
                        , @StringRes emptyLayoutTitleId: Int): SelectCountFragment {
            val fragment = SelectCountFragment()

            val args = Bundle()
            args.putInt(ARG_TITLE_ID, titleId)
            args.putInt(ARG_ENTITY_PLURALS_ID, entityPluralsId)
            args.putInt(ARG_MIN_ITEM_COUNT, minItemCount)
            args.putInt(ARG_EMPTY_LAYOUT_ICON_ID, emptyLayoutIconId)
            args.putInt(ARG_EMPTY_LAYOUT_TITLE_ID, emptyLayoutTitleId)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var bus: Bus
    @Inject lateinit var log: LdsLogger
    @Inject lateinit var contentManager: ContentManager
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var glUtil: GLUtil
    /**
     * These defaults hold only until PocketKnife.bindArguments runs in onActivityCreated.
     */
    @BindArgument(ARG_TITLE_ID) @StringRes var titleId = 0
    @BindArgument(ARG_MIN_ITEM_COUNT) var minItemCount = 1
    @BindArgument(ARG_EMPTY_LAYOUT_TITLE_ID) @StringRes var emptyLayoutTitleId = 0
    @BindArgument(ARG_EMPTY_LAYOUT_ICON_ID) @DrawableRes var emptyLayoutIconId = 0
    @BindArgument(ARG_ENTITY_PLURALS_ID) @PluralsRes var entityPluralsId = 0
    private lateinit var adapter: SelectCountAdapter
    /**
     * Holds the running count query and is null when none is running.
     */
    private var subscription: Subscription? = null
    /**
     * This stays null until the menu is created, and until then updateAddMenuVisibility does
     * nothing.
     */
    private var addMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_count, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must run before the adapter is built, since entityPluralsId is read on the next
        // line.
        PocketKnife.bindArguments(this)

        adapter = SelectCountAdapter(resources, entityPluralsId)
        adapter.onItemClickListener = this

        noContentLayout.findViewById<ImageView>(R.id.emptyLayoutImageView).setImageResource(emptyLayoutIconId)
        noContentLayout.findViewById<TextView>(R.id.emptyLayoutTitleTextView).setText(emptyLayoutTitleId)

        // This comes after adapter is assigned; reading the lateinit adapter earlier would throw.
        initializeRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        // register here pairs with unregister in onStop, so the bus handlers run only while the
        // fragment is started.
        bus.register(this)

        getCount()
    }

    override fun onResume() {
        super.onResume()
        // Posted once the activity is resumed and so on the bus; in onStart the title was lost.
        bus.post(ToolbarTitleUpdateEvent(getString(titleId), true))
    }

    override fun onStop() {
        // Cancelling the query stops a late result from calling onCount on views after the
        // fragment has stopped.
        subscription?.unsubscribe()
        subscription = null

        bus.unregister(this)

        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_content, menu)

        addMenuItem = menu.findItem(R.id.menu_item_add)
        // The menu may be created after a category change, so visibility is set here as well as in
        // the event handler.
        updateAddMenuVisibility()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_add -> {
                glUtil.launchGospelLibrary()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(count: Long) {
        // The Long is narrowed to Int. Every offered value comes from onCount and is at most the
        // queried total.
        bus.post(OnCountSelectedEvent(count.toInt()))
    }

    @Subscribe
    fun handle(event: CategorySelectedEvent) {
        // A new category needs both a fresh count and a recheck of whether adding content is
        // offered.
        getCount()
        updateAddMenuVisibility()
    }

    @Subscribe
    fun handle(event: ContentListDeletedEvent) {
        // The count is queried again only while the user-defined category is selected; otherwise
        // the event is ignored.
        if (prefs.selectedCategoryId == ContentManager.USER_DEFINED_CATEGORY) {
            getCount()
        }
    }

    @Subscribe
    fun handle(event: UserContentRestoredEvent) {
        if (prefs.selectedCategoryId == ContentManager.USER_DEFINED_CATEGORY) {
            getCount()
        }
    }

    private fun updateAddMenuVisibility() {
        // The add item shows only when the selected category is the user-defined one.
        addMenuItem?.isVisible = prefs.selectedCategoryId == ContentManager.USER_DEFINED_CATEGORY
    }

    private fun getCount() {
        // The query runs on the io scheduler. Results come back on the main thread because onCount
        // touches views. A query still running for an earlier category is dropped.
        subscription?.unsubscribe()
        subscription = contentManager.findCountForCategoryRx(prefs.selectedCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ total ->
                    onCount(total)
                }, { throwable ->
                    log.e(TAG, "Error getting count for collection ${prefs.selectedCategoryId}", throwable)
                    // A failed query is treated as a total of zero, which shows the empty layout
                    // whenever minItemCount is above zero.
                    onCount(0)
                }, {
                    // On completion the finished query is released so that subscription is null
                    // again.
                    subscription?.unsubscribe()
                    subscription = null
                })
    }

    private fun onCount(count: Long) {
        // With a total of 12, the loop adds 5, then 10, then 15, which is capped to 12, so the
        // list is [5, 10, 12]. A total of 5 gives [5]. With minItemCount 0 and a total of 0, the
        // do-while still runs once and gives [0].
        if (count >= minItemCount) {
            noContentLayout.show(false)

            // Offer counts in steps of COUNT_INCREMENT, ending with the full count
            val counts = mutableListOf<Long>()
            var total = 0L
            do {
                total += COUNT_INCREMENT
                if (total > count) {
                    total = count
                }
                counts.add(total)
            }
            while (total < count)

            adapter.counts = counts
        }
        else {
            // The list is emptied so that old rows don't stay behind the empty layout.
            adapter.counts = listOf()
            noContentLayout.show(true)
        }
    }

    private fun initializeRecyclerView() {
        // Rows run top to bottom, not reversed.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }
}
