/*
 * Base adapter that shows items followed by one footer row whenever footers is not null.
 * getItemCount adds that row, and getItemViewType marks the last position as -3 and every other
 * position as -1. Creation and binding send -3 to the footer hooks and every other type to the
 * item hooks. Subclasses fill items, and setting footers to null hides the footer.
 */
package app.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = ArrayList()
    var footers: List<Any?>? = null
    private val hasFooter: Boolean = true

    final override fun getItemCount(): Int {
        val size = items.size
        return if (footers != null && hasFooter) size + 1 else size
    }

    protected abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    protected abstract fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder)

    final override fun getItemViewType(position: Int): Int {
        if (footers != null && hasFooter && position == itemCount - 1) return -3
        return -1
    }

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType here never returns -2, so this is reached only if a header type arrives
        // from elsewhere.
        if (viewType == -2) throw IllegalArgumentException("You must override onCreateHeaderViewHolder if you need to handle an header")
        if (viewType == -3) return onCreateFooterViewHolder(parent)
        return onCreateItemViewHolder(parent)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer sits at position items.size, so the positions passed to onBindItemViewHolder
        // index items directly, from 0 to size-1.
        if (footers != null && hasFooter && position == itemCount - 1) { onBindFooterViewHolder(holder); return }
        onBindItemViewHolder(holder, position)
    }
}
