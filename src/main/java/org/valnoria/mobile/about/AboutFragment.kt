package org.valnoria.mobile.about

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.loader.LegalDataLoader

import pocketknife.BindArgument
import pocketknife.NotRequired
import pocketknife.PocketKnife
import pocketknife.SaveState

/**
 * Fragment class that shows information about the App/Platform
 */
class AboutFragment : Fragment(), AboutAdapter.OnAboutClickListener {

    /**
     * DrawableRes of the logo to show in the fragment
     */
    @DrawableRes
    @BindArgument
    var logoResId: Int = 0

    /**
     * Copyright text to display at the bottom of the fragment.
     * Will retrieve automatically if not set.
     */
    @BindArgument @NotRequired
    var copyright: String? = null

    /**
     * Terms that will be used to display a link to the Terms of Use
     * Will retrieve automatically if not set.
     */
    @BindArgument @NotRequired
    var terms: Terms? = null

    /**
     * Privacy that will be used to display a link to the Privacy Policy
     * Will retrieve automatically if not set.
     */
    @BindArgument @NotRequired
    var privacy: Privacy? = null

    /**
     * A list of Common Libraries to show in the Third Party Acknowledgements section
     */
    @BindArgument
    lateinit var aboutCommonLibraries: ArrayList<CommonLibrary>

    /**
     * A list of Custom Libraries to show in the Third Party Acknowledgements section
     */
    @BindArgument
    lateinit var aboutCustomLibraries: ArrayList<Library>

    /**
     * A boolean indicating if the default library should be included in the Acknowledgements list
     */
    @BindArgument
    var includeDefaultLibraries: Boolean = false

    /**
     * Filled by onSaveInstanceState just before PocketKnife writes it out, and read back in
     * onActivityCreated to restore the list's scroll position.
     */
    @SaveState
    var recyclerSavedState: Parcelable? = null
    private var layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    private val loaderCallbacks = LoaderCallbacks()
    private var preferences: SharedPreferences? = null

    /**
     * The inflated view is not attached here; the container is only used for layout params.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_about, container, false)
    }

    /**
     * The layout manager is attached now, and the adapter later in setAdapter, once the legal data
     * is known.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView).layoutManager = layoutManager
    }

    /**
     * Work happens here rather than in onViewCreated because arguments and saved state must be
     * bound first, and every step below relies on view being non-null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)
        // Must follow restoreInstanceState, which sets recyclerSavedState.
        layoutManager.onRestoreInstanceState(recyclerSavedState)
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        view!!.findViewById<ImageView>(R.id.aboutLogo).setImageResource(logoResId)
        // Clicks reach the listener only if one is set; see onDevClick.
        view!!.findViewById<ImageView>(R.id.aboutLogo).setOnClickListener {
            onDevClick()
        }
        view!!.findViewById<ImageView>(R.id.aboutLogo).setOnLongClickListener {
            onDevLongClick()
        }
        // Cached or fetched legal data is used unless all three are supplied. If only some are
        // supplied, terms and privacy are replaced.
        if (terms != null && privacy != null && copyright != null) {
            setAdapter()
            view!!.findViewById<TextView>(R.id.aboutCopyright).text = copyright
        } else {
            val currentTime = System.currentTimeMillis()
            // A stored last check of 0 means legal data was never fetched, so the loader always
            // runs. For example, a last check at noon with an interval of one day runs the loader
            // once the time passes noon the next day.
            if (currentTime > preferences!!.getLong(LegalData.KEY_LEGAL_LAST_CHECK, 0) + CHECK_INTERVAL) {
                loaderManager.initLoader(LOADER_ID, null, loaderCallbacks)
            } else {
                // A stored timestamp of 0 is passed through unchanged when nothing was ever saved.
                terms = Terms.LdsTerms(preferences!!.getLong(LegalData.KEY_TERMS_TIMESTAMP, 0))
                privacy = Privacy.LdsPrivacy(preferences!!.getLong(LegalData.KEY_PRIVACY_TIMESTAMP, 0))
                copyright = getString(R.string.about_iri_copyright, preferences!!.getLong(LegalData.KEY_COPYRIGHT, BuildConfig.DEFAULT_COPYRIGHT_YEAR))
                setAdapter()
                view!!.findViewById<TextView>(R.id.aboutCopyright).text = copyright
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        recyclerSavedState = layoutManager.onSaveInstanceState()
        PocketKnife.saveInstanceState(this, outState)
    }

    /**
     * Results are cached in the default SharedPreferences so later creations within CHECK_INTERVAL
     * skip the loader.
     */
    private inner class LoaderCallbacks : LoaderManager.LoaderCallbacks<LegalData> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<LegalData> {
            return LegalDataLoader(context)
        }

        override fun onLoadFinished(loader: Loader<LegalData>, data: LegalData?) {
            if (data != null) {
                val edit = preferences!!.edit()

                // Only positive values are written, so a response with a missing field keeps the
                // value cached earlier.
                if (data.termsTimestamp > 0)
                    edit.putLong(LegalData.KEY_TERMS_TIMESTAMP, data.termsTimestamp)

                if (data.privacyTimestamp > 0)
                    edit.putLong(LegalData.KEY_PRIVACY_TIMESTAMP, data.privacyTimestamp)

                if (data.copyrightYear > 0)
                    edit.putLong(LegalData.KEY_COPYRIGHT, data.copyrightYear)

                // The check time is written whenever data arrives, even if every field was zero.
                edit.putLong(LegalData.KEY_LEGAL_LAST_CHECK, data.timestamp)
                edit.apply()

                terms = Terms.LdsTerms(data.termsTimestamp)
                privacy = Privacy.LdsPrivacy(data.privacyTimestamp)
            } else {
                // A null result writes nothing, including the check time, so the next creation
                // tries again.
                terms = Terms.LdsTerms(0)
                privacy = Privacy.LdsPrivacy(0)
            }

            // Reading straight after apply() sees the new year, because apply() updates the
            // in-memory preferences before it writes to disk.
            copyright = getString(R.string.about_iri_copyright, preferences!!.getLong(LegalData.KEY_COPYRIGHT, BuildConfig.DEFAULT_COPYRIGHT_YEAR))
            setAdapter()
            view!!.findViewById<TextView>(R.id.aboutCopyright).text = copyright
        }

        override fun onLoaderReset(loader: Loader<LegalData>) { }
    }

    /**
     * Requires terms and privacy to be non-null; both branches of onActivityCreated and
     * onLoadFinished set them first.
     */
    private fun setAdapter() {
        val adapter = AboutAdapter(context, terms!!, privacy!!)
        adapter.setOnAboutClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView).adapter = adapter
    }

    /**
     * Dev mode interface that can be used to turn on/off Developer Mode.
     */
    interface DevModeListener {
        /**
         * Called when the Logo is clicked on the About Fragment. Passes the number of times
         * the logo has been clicked.
         *
         * @param count the number of times the logo has been click
         */
        fun onClick(count: Int)

        /**
         * Called when the Logo is long clicked on the About Fragment. Passes the number of
         * times the logo has been long clicked.
         *
         * @param count the number of times the logo has been long clicked
         */
        fun onLongClick(count: Int): Boolean
    }

    /**
     * These counters are not saved, so they start again from zero when the fragment is recreated.
     */
    private var devModeListener: DevModeListener? = null
    private var devCount: Int = 0
    private var devLongCount: Int = 0

    override fun onTermsClick(terms: Terms) {
        val intent: Intent
        // TV devices open the URL in an in-app web view activity. Other devices hand it to any
        // ACTION_VIEW handler.
        if (AboutDeviceUtil.isTv(context)) {
            intent = PocketKnifeAboutIntentsBuilder(context).buildTvWebviewActivity(terms.url)
        } else {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(terms.url))
        }
        startActivity(intent)
    }

    override fun onPrivacyClick(privacy: Privacy) {
        val intent: Intent
        if (AboutDeviceUtil.isTv(context)) {
            intent = PocketKnifeAboutIntentsBuilder(context).buildTvWebviewActivity(privacy.url)
        } else {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacy.url))
        }
        startActivity(intent)
    }

    override fun onAcknowledgementsClick() {
        val intent: Intent
        if (AboutDeviceUtil.isTv(context)) {
            intent = PocketKnifeAboutIntentsBuilder(context).buildLibraryTvActivity(aboutCommonLibraries, aboutCustomLibraries, includeDefaultLibraries)
        } else {
            intent = PocketKnifeAboutIntentsBuilder(context).buildLibraryActivity(aboutCommonLibraries, aboutCustomLibraries, includeDefaultLibraries)
        }
        startActivity(intent)
    }

    fun setDevModeListener(devModeListener: DevModeListener) {
        this.devModeListener = devModeListener
    }

    /**
     * The count grows only while a listener is set, so clicks made before setDevModeListener are
     * not counted.
     */
    private fun onDevClick() {
        if (devModeListener != null) {
            devCount++
            devModeListener!!.onClick(devCount)
        }
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    private fun onDevLongClick(): Boolean {
        if (devModeListener != null) {
            devLongCount++
            if (devModeListener!!.onLongClick(devLongCount)) {
                return true
            }
        }
        return false
    }

    /**
     * The logo defaults to the English church logo. Default libraries are included unless turned
     * off.
     */
    class Builder @JvmOverloads constructor(@param:DrawableRes private val logoResId: Int = R.drawable.img_church_logo_eng) {
        private val aboutFragmentsBuilder = PocketKnifeAboutFragmentsBuilder()
        private var copyright: String? = null
        private var terms: Terms? = null
        private var privacy: Privacy? = null
        private val commonLibraries = ArrayList<CommonLibrary>()
        private val customLibraries = ArrayList<Library>()
        private var includeDefaultLibraries = true

        /**
         * Sets the [Terms] and [Privacy] for the AboutFragment
         *
         * @param privacy the Privacy object to show a link to Privacy Policy
         * @param terms   the Terms object to show a link to Terms of Use
         * @return the builder object
         */
        fun setPrivacyAndTerms(privacy: Privacy, terms: Terms): Builder {
            this.privacy = privacy
            this.terms = terms
            return this
        }

        /**
         * Sets the copyright text to show at the bottom of the AboutFragment
         *
         * @param copyright the copyright text to display
         * @return the builder object
         */
        fun setCopyright(copyright: String): Builder {
            this.copyright = copyright
            return this
        }

        /**
         * Adds a [CommonLibrary] to the list of Acknowledgements. This will be added to the
         * automatically included [Library]s common used in PocketKnife.
         *
         * @param commonLibraries the [CommonLibrary] to add
         * @return the builder object
         */
        fun addCommonLibrary(vararg commonLibraries: CommonLibrary): Builder {
            // Repeated calls accumulate, and duplicates are kept.
            Collections.addAll<CommonLibrary>(this.commonLibraries, *commonLibraries)
            return this
        }

        /**
         * Adds a [Library] to the list of Acknowledgements. Use this method if the
         * [Library] being added isn't a common library provided in PocketKnife.
         *
         * @param customLibraries the the [Library] to add
         * @return the builder object
         */
        fun addCustomLibrary(vararg customLibraries: Library): Builder {
            Collections.addAll<Library>(this.customLibraries, *customLibraries)
            return this
        }

        /**
         * Set whether the list of Acknowledgements should include the default [Library]s
         * for PocketKnife
         *
         * @param includeDefaultLibraries boolean indicating if the default Libraries should be included
         * @return the builder object
         */
        fun includeDefaultLibraries(includeDefaultLibraries: Boolean): Builder {
            this.includeDefaultLibraries = includeDefaultLibraries
            return this
        }

        /**
         * Create an instance of this Fragment
         *
         * @return an instance of the AboutFragment
         */
        fun build(): AboutFragment {
            return aboutFragmentsBuilder.buildAboutFragment(copyright, logoResId, privacy, terms, commonLibraries, customLibraries, includeDefaultLibraries)
        }
    }

    companion object {
        val TAG = AboutFragment::class.java.simpleName

        /**
         * A recreated fragment calling initLoader with this id reuses the running loader instead
         * of starting a new fetch.
         */
        private val LOADER_ID = 0

        /**
         * Time in milliseconds that must pass after the last stored check before the loader runs
         * again.
         */
        private val CHECK_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }
}
