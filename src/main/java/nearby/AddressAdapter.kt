package nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.locality.location.SearchLocation

/**
 * The address suggestions of the location search toolbar: each row shows the place's icon and
 * name, and a tapped row hands its place to [onAddressClick].
 */
class AddressAdapter(
    private val onAddressClick: (SearchLocation) -> Unit,
) : ListAdapter<SearchLocation, AddressAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = getItem(position)
        holder.title.text = address.name
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(address.icon, 0, 0, 0)
        holder.itemView.setOnClickListener {
            // Read at click time, so the position follows later changes of the list.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onAddressClick(getItem(current))
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SearchLocation>() {
            override fun areItemsTheSame(oldItem: SearchLocation, newItem: SearchLocation) =
                oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id &&
                    oldItem.position == newItem.position

            override fun areContentsTheSame(oldItem: SearchLocation, newItem: SearchLocation) =
                oldItem == newItem
        }
    }
}
