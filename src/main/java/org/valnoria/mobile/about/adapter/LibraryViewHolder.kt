/*
 * Wraps a library card's view and forwards each click on it, with the holder itself, to the
 * listener set last; with none set, a click does nothing.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A library card; a click on it reaches the listener.
 */
class LibraryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var onClickListener: OnClickListener? = null

    init {
        view.setOnClickListener { onClickListener?.onClick(this) }
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(holder: LibraryViewHolder)
    }
}
