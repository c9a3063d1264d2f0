package recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.locality.search.LocalityItem
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * The list of the user's recent locality searches. Every event goes to [relay] with its action
 * code: [ACTION_RECENT_CLICK] for a tapped row, [ACTION_SWIPED_OFF] for a row swiped off and
 * [REQUEST_REFRESH], with no suggestion, each time a new list is shown.
 */
class RecentLocalityRelayAdapter(
    private val relay: (action: Int, suggestion: LocalitySearchSuggestion?, position: Int) -> Unit,
) : ListAdapter<LocalityItem, RecentLocalityRelayAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = getItem(position).suggestion
        holder.title.text = suggestion.localizedCityName ?: suggestion.fullCityName
        holder.itemView.setOnClickListener {
            // Read at click time, so the position follows later changes of the list.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                relay(ACTION_RECENT_CLICK, getItem(current).suggestion, current)
            }
        }
    }

    /** Tells that the row at [position] was swiped off. */
    fun onSwipedOff(position: Int) {
        relay(ACTION_SWIPED_OFF, getItem(position).suggestion, position)
    }

    override fun onCurrentListChanged(previousList: List<LocalityItem>, currentList: List<LocalityItem>) {
        relay(REQUEST_REFRESH, null, RecyclerView.NO_POSITION)
    }

    companion object {
        const val ACTION_RECENT_CLICK = 0
        const val ACTION_SWIPED_OFF = 1
        const val REQUEST_REFRESH = 2

        private val DIFF = object : DiffUtil.ItemCallback<LocalityItem>() {
            override fun areItemsTheSame(oldItem: LocalityItem, newItem: LocalityItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LocalityItem, newItem: LocalityItem) = oldItem == newItem
        }
    }
}
