package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * The holder's position in its adapter, or null while it is not bound to one.
 */
fun RecyclerView.ViewHolder.adapterPositionOrNull(): Int? =
    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
