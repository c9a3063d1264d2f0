package lists

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import choices.ChoiceItem
import selection.CheckListener

/**
 * Shows the options of a multiple-choice list as checkable rows; [isSelected] tells which are
 * checked and [listener] is told of each change.
 */
class SelectionAdapter(
    private val items: List<ChoiceItem>,
    private val isSelected: (ChoiceItem) -> Boolean,
    private val listener: CheckListener,
) : RecyclerView.Adapter<SelectionAdapter.ChoiceViewHolder>() {

    /** Rebinds every row after the selection changed. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView,
        )

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = items[position]
        holder.row.text = item.label
        holder.row.isChecked = isSelected(item)
        holder.row.setOnClickListener {
            // The new state is the opposite of the shown one; the listener updates the selection.
            listener.onItemChecked(item, !holder.row.isChecked)
        }
    }

    class ChoiceViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)
}
