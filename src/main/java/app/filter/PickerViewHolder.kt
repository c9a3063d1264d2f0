package app.filter

import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.core.databinding.SimpleItemBinding

/** Row holder for one entry of the picker list; [adapter] is the list it belongs to. */
class PickerViewHolder(
    val adapter: PickerAdapter,
    val binding: SimpleItemBinding,
) : RecyclerView.ViewHolder(binding.root)
