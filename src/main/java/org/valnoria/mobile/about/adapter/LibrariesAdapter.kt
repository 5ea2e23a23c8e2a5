package org.valnoria.mobile.about.adapter

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import org.valnoria.mobile.about.Library
import org.valnoria.mobile.about.License
import org.valnoria.mobile.about.R

class LibrariesAdapter(private val resources: Resources, private val libraries: List<Library>) : RecyclerView.Adapter<LibraryViewHolder>(), LibraryViewHolder.OnClickListener {

    /**
     * Null until setOnLibraryClickListener is called, so clicks before then are ignored.
     */
    private var onLibraryClickListener: OnLibraryClickListener? = null
    /**
     * Stays true for the adapter's lifetime, so card 0 does not take focus again when it is
     * recycled and bound a second time.
     */
    private var focused: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.library_card, parent, false)
        val vh = LibraryViewHolder(view)
        // The adapter is the listener for every holder, so onClick gets the holder and looks up
        // the item by its position.
        vh.setOnClickListener(this)
        return vh
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val library = libraries[position]
        holder.itemView.findViewById<TextView>(R.id.libraryName).text = library.name
        holder.itemView.findViewById<TextView>(R.id.copyright).text = library.copyright
        val license: License? = library.license
        // A known License gives a localised name through its nameId; with no License the free-text
        // licenseName is used as it is.
        val licenseName = if (license != null) {
            resources.getString(license.nameId)
        } else {
            library.licenseName
        }
        holder.itemView.findViewById<TextView>(R.id.licenseName).text = licenseName
        // Give the first card focus once, so D-pad navigation has a starting point
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int {
        return libraries.size
    }

    override fun onClick(holder: LibraryViewHolder) {
        val onLibraryClickListener = onLibraryClickListener
        // adapterPosition is the holder's position at the moment of the click, not the position it
        // had when it was first bound.
        onLibraryClickListener?.onLibraryClick(libraries[holder.adapterPosition])
    }

    fun setOnLibraryClickListener(onLibraryClickListener: OnLibraryClickListener) {
        this.onLibraryClickListener = onLibraryClickListener
    }

    interface OnLibraryClickListener {
        fun onLibraryClick(library: Library)
    }
}
