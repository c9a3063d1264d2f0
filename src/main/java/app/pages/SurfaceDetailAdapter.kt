package app.pages

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * The rows of a page list: one row per surface in [contents], then one per entry of the footer
 * ([footerState]). Both are set by the page's state collector, which then notifies the change.
 */
class SurfaceDetailAdapter : RecyclerView.Adapter<LayoutViewHolder>() {

    /** The surfaces shown, in order; replaced in place. */
    val contents: MutableList<SurfaceModel> = ArrayList()

    /** The footer's utility entries, shown after the surfaces; null entries are skipped. */
    var footerState: List<Feature?> = emptyList()

    private val footerEntries: List<Feature>
        get() = footerState.filterNotNull()

    override fun getItemCount(): Int = contents.size + footerEntries.size

    override fun getItemViewType(position: Int): Int = if (position < contents.size) TYPE_SURFACE else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        }
        return LayoutViewHolder(row)
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val title = holder.layout.getChildAt(0) as TextView
        val detail = holder.layout.getChildAt(1) as TextView
        if (position < contents.size) {
            val surface = contents[position]
            title.text = surface.title
            // The surface's icon sits before its title; 0 means the surface has none.
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(surface.icon, 0, 0, 0)
            // The surface's values, one a column of its row (e.g. its size).
            detail.text = surface.infoList.filterIsInstance<Feature>().mapNotNull { it.value }.joinToString(" · ")
        } else {
            val entry = footerEntries[position - contents.size]
            title.text = entry.label ?: entry.key
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            detail.text = entry.value
        }
    }

    private companion object {
        const val TYPE_SURFACE = 0
        const val TYPE_FOOTER = 1
    }
}
