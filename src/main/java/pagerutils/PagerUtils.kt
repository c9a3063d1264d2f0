package pagerutils

import androidx.recyclerview.widget.RecyclerView

/** Positions of pager and list items. */
object PagerUtils {

    /**
     * The position of [holder] in its adapter, or null while it is bound to no position (removed,
     * or not yet laid out).
     */
    @JvmStatic
    fun currentPosition(holder: RecyclerView.ViewHolder): Int? =
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
}
