/*
 * Shows a list of counts as RecyclerView rows and reports the count of a tapped row to
 * onItemClickListener. Each row inflates list_item_count, and its textView gets a plural string
 * built from entityPluralsId. Callers replace counts as a whole list. Click handling is attached
 * when a holder enters the window and removed when it leaves.
 */
package org.valnoria.sm.ui.adapter

import android.content.res.Resources
import android.support.annotation.PluralsRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder
import org.valnoria.mobile.ui.widgets.FontTextView
import org.valnoria.sm.R

class SelectCountAdapter(val resources: Resources, @PluralsRes val entityPluralsId: Int): RecyclerView.Adapter<SelectCountViewHolder>() {
    var counts: List<Long> = listOf()
        set(value) {
            field = value

            // Every assignment redraws all rows, with no per-item diff, so even a one-element
            // change rebinds the whole list.
            notifyDataSetChanged()
        }
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return counts.size
    }

    override fun onBindViewHolder(holder: SelectCountViewHolder, position: Int) {
        val count = counts[position]
        // The Int form of count picks the plural quantity, and the Long fills the format
        // placeholder of the string.
        holder.itemView.findViewById<FontTextView>(R.id.textView).text = resources.getQuantityString(entityPluralsId, count.toInt(), count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val views = layoutInflater.inflate(R.layout.list_item_count, parent, false)
        return SelectCountViewHolder(views)
    }

    override fun onViewAttachedToWindow(holder: SelectCountViewHolder?) {
        // The listener is set on attach and cleared on detach, so a detached holder keeps no
        // reference to this adapter.
        holder?.setOnClickListener(object : ClickableViewHolder.OnClickListener {
            override fun onClick(viewHolder: ClickableViewHolder) {
                onItemClickListener?.onClick(counts[viewHolder.getAdapterPosition()])
            }
        })
    }

    override fun onViewDetachedFromWindow(holder: SelectCountViewHolder?) {
        holder?.setOnClickListener(null)
    }

    interface OnItemClickListener {
        fun onClick(count: Long)
    }
}
