package telviro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of the booking screen (dates for [viewType] 0, time slots otherwise) that reports the
 * item the user checks or unchecks. Rows are made and bound by [TelviRoAdapter]; this adapter keeps
 * the submitted items in their own type and relays the row changes to its list.
 */
class SimpleAdapter<T>(
    private val onItemSelected: (T) -> Unit,
    viewType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = TelviRoAdapter({ index, _ ->
        // A row the user checks chooses its item, one the user unchecks lets it go; the rows then
        // show the selection (its first item when none is left).
        onItemSelected(items[index])
    }, viewType)

    /** The items shown, in list order. */
    var items: List<T> = emptyList()
        private set

    init {
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemMoved(fromPosition, toPosition)
        })
    }

    /** Replaces the items; every new item starts unchecked. */
    @Suppress("UNCHECKED_CAST")
    fun submitItems(newItems: List<*>) {
        items = newItems as List<T>
        rows.submitItems(newItems as List<Any>)
    }

    /** Checks the rows whose item is in [checkedItems] and unchecks the others. */
    fun updateCheckedState(checkedItems: List<*>) {
        rows.updateCheckedState(checkedItems)
    }

    override fun getItemCount(): Int = rows.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)
}
