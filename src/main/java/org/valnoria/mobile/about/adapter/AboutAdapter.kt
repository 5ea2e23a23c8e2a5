/*
 * Builds a fixed three-row about list: terms of use, privacy policy and acknowledgements, in that
 * order. Binding picks each row's title and subtitle by position. The two legal rows get an
 * "updated" date subtitle, formatted through one shared StringBuilder and Formatter. Clicks reach
 * this adapter through DefaultViewHolder's listener and are routed by position to an optional
 * OnAboutClickListener, which gets the matching Terms or Privacy object. Row 0 requests focus only
 * the first time it is bound.
 */
package org.valnoria.mobile.about.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import java.util.Formatter
import java.util.Locale

import org.valnoria.mobile.about.Privacy
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.Terms

class AboutAdapter(private val context: Context, private val terms: Terms, private val privacy: Privacy) : RecyclerView.Adapter<DefaultViewHolder>(), DefaultViewHolder.OnClicksListener {

    /**
     * Set once row 0 has taken focus, so later rebinds of that row don't pull focus back.
     */
    private var focused = false
    private var onAboutClickListener: OnAboutClickListener? = null
    /**
     * The formatter below writes into this builder, which is why getLegalSubtitle clears it before
     * each use.
     */
    internal var stringBuilder = StringBuilder(BUFFER_SIZE)
    private val formatter = Formatter(stringBuilder, Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recycler_item_about_default, parent, false)
        val holder = DefaultViewHolder(view)
        // The adapter handles its own rows' clicks and maps them to actions by adapter position in
        // onClick.
        holder.setOnClicksListener(this)

        return holder
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        val aboutTitleId: Int
        val aboutSubtitle: String?
        if (position == TERMS_POSITION) {
            aboutTitleId = R.string.about_terms_of_use
            aboutSubtitle = getLegalSubtitle(terms.updatedTimestamp)
        } else if (position == PRIVACY_POSITION) {
            aboutTitleId = R.string.about_privacy_policy
            aboutSubtitle = getLegalSubtitle(privacy.updatedTimestamp)
        } else if (position == ACKNOWLEDGEMENTS_POSITION) {
            aboutTitleId = R.string.about_acknowledgements
            aboutSubtitle = null
        } else {
            // Any position beyond the three rows is rejected.
            throw IllegalStateException("Invalid position: $position")
        }

        holder.itemView.findViewById<TextView>(R.id.aboutTitleText).setText(aboutTitleId)
        holder.itemView.findViewById<TextView>(R.id.aboutSubtitleText).text = aboutSubtitle

        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    private fun getLegalSubtitle(timestamp: Long): String? {
        // formatDateRange appends to the formatter's builder. Without this reset, the privacy row
        // would show the terms date followed by its own.
        stringBuilder.setLength(0)
        // A timestamp of zero or less gives a null subtitle, which blanks the TextView.
        return if (timestamp > 0) {
            // Start and end are the same instant, so a single numeric date with year, in UTC, is
            // produced and inserted into about_updated_date.
            context.getString(R.string.about_updated_date, DateUtils.formatDateRange(context, formatter, timestamp,
                    timestamp, FLAGS, UTC))
        } else {
            null
        }
    }

    override fun onClick(holder: DefaultViewHolder) {
        // adapterPosition is NO_POSITION (-1) while a layout change is pending. That matches no
        // row, so the click is ignored.
        val position = holder.adapterPosition
        if (position == TERMS_POSITION) {
            onAboutClickListener?.onTermsClick(terms)
        } else if (position == PRIVACY_POSITION) {
            onAboutClickListener?.onPrivacyClick(privacy)
        } else if (position == ACKNOWLEDGEMENTS_POSITION) {
            onAboutClickListener?.onAcknowledgementsClick()
        }
    }

    fun setOnAboutClickListener(onAboutClickListener: OnAboutClickListener) {
        this.onAboutClickListener = onAboutClickListener
    }

    interface OnAboutClickListener {
        fun onAcknowledgementsClick()
        fun onTermsClick(terms: Terms)
        fun onPrivacyClick(privacy: Privacy)
    }

    companion object {
        private const val TERMS_POSITION = 0
        private const val PRIVACY_POSITION = 1
        private const val ACKNOWLEDGEMENTS_POSITION = 2

        private const val FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
        private const val UTC = "UTC"
        private const val BUFFER_SIZE = 50
        private const val ITEM_COUNT = 3
    }
}
