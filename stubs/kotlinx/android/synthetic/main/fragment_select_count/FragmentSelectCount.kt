// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_select_count
// (that compiler plugin can't run here): each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_select_count

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import org.valnoria.sm.R
import org.valnoria.sm.ui.widget.NoContentLayout

val Fragment.noContentLayout: NoContentLayout
    get() = view!!.findViewById(R.id.noContentLayout)

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)
