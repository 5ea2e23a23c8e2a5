/*
 * Lists featured apps as icon-and-name rows, backed by a list that setApps replaces wholesale
 * before rebinding every row. Each row's click handler looks up the app at the holder's current
 * adapter position and passes it to the optional OnItemClickListener. Row 0 requests focus only
 * once.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.valnoria.mobile.about.FeaturedApp
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.widget.SquareImageView

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.AppListViewHolder>() {

    /**
     * Set once row 0 has taken focus, so rebinding after setApps doesn't take focus again.
     */
    private var focused = false
    private var onItemClickListener: OnItemClickListener? = null
    private var apps: List<FeaturedApp> = emptyList()

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recycler_item_app, parent, false)
        val viewHolder = AppListViewHolder(view)
        view.setOnClickListener {
            // The position is read when the click happens rather than captured here, because the
            // holder is reused for different apps.
            val app = apps[viewHolder.adapterPosition]
            onItemClickListener?.onItemClick(app)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val app = apps[position]
        holder.itemView.findViewById<SquareImageView>(R.id.appIcon).setImageResource(app.logo)
        holder.itemView.findViewById<TextView>(R.id.appName).text = app.name

        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The given list is stored as the adapter's backing list. notifyDataSetChanged then rebinds
     * all rows instead of applying per-item changes.
     */
    fun setApps(featuredApps: List<FeaturedApp>) {
        apps = featuredApps
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(featuredApp: FeaturedApp)
    }
}
