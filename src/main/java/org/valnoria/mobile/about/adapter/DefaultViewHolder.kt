package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A row of the about list; a click on it reaches the listener.
 */
class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var onClicksListener: OnClicksListener? = null

    init {
        view.setOnClickListener { onClicksListener?.onClick(this) }
    }

    fun setOnClicksListener(onClicksListener: OnClicksListener?) {
        this.onClicksListener = onClicksListener
    }

    interface OnClicksListener {
        fun onClick(holder: DefaultViewHolder)
    }
}
