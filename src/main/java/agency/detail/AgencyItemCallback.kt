/*
 * Tells ListAdapter's diffing when two list rows are the same item: agency models match on id, any
 * filter row matches any other filter row, and mixed types never match. Contents are compared with
 * equals, so a matched row is rebound whenever equals reports a difference.
 */
package agency.detail

import androidx.recyclerview.widget.DiffUtil
import app.agency.model.AgencyListItem
import app.agency.model.AreaAgencyModel
import app.agency.model.FilterItem

object AgencyItemCallback : DiffUtil.ItemCallback<AgencyListItem>() {

    override fun areItemsTheSame(oldItem: AgencyListItem, newItem: AgencyListItem): Boolean {
        return when {
            oldItem is AreaAgencyModel && newItem is AreaAgencyModel -> oldItem.id == newItem.id
            else -> oldItem is FilterItem && newItem is FilterItem
        }
    }

    // Questo metodo viene usato solo se la funzione areItemsTheSame torna true
    override fun areContentsTheSame(oldItem: AgencyListItem, newItem: AgencyListItem): Boolean {
        return oldItem == newItem
    }
}
