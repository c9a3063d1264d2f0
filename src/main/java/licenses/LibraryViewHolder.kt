package licenses

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.R

/**
 * A row of the open source licences list: the library's name over its coordinates. [onClick]
 * is the list's action for a picked row.
 */
class LibraryViewHolder(
    itemView: View,
    val onClick: (Any?) -> Any?,
) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = checkNotNull(itemView.findViewById<TextView>(R.id.title))
    val subtitleView: TextView = checkNotNull(itemView.findViewById<TextView>(R.id.subtitle))
}
