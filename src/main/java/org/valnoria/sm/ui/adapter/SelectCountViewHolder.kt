/*
 * A plain ClickableViewHolder for count rows, adding nothing.
 */
package org.valnoria.sm.ui.adapter

import android.view.View
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder

class SelectCountViewHolder(view: View): ClickableViewHolder(view)
