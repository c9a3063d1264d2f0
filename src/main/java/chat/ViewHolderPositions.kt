package chat

import androidx.recyclerview.widget.RecyclerView

/**
 * The layout position of [viewHolder], or null while either its layout position or its adapter
 * position is unknown (a holder being removed or not bound yet).
 */
fun getPositionOrNull(viewHolder: RecyclerView.ViewHolder): Int? {
    if (viewHolder.layoutPosition != RecyclerView.NO_POSITION &&
        viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION
    ) {
        return viewHolder.layoutPosition
    }
    return null
}
