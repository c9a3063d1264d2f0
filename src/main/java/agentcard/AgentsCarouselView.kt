/*
 * Shows an agency's agents as a horizontal list. submitItems hands each new list to a ListAdapter,
 * which diffs it against the previous list with AgentDiff before binding. Each card is a plain
 * TextView with the agent's name: bold when highlighted, and clickable as the item says.
 */
package agentcard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The horizontal carousel of an agency's agents: one card per [AgentCardItem], with the agent's
 * name; a highlighted agent is shown in bold.
 */
class AgentsCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val agentsAdapter = AgentsAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = agentsAdapter
    }

    /** Shows [items] in place of the agents shown so far. */
    fun submitItems(items: List<AgentCardItem>) {
        // Items that match by id and are equal in content are not rebound. Matching items whose
        // fields changed are rebound in place.
        agentsAdapter.submitList(items)
    }

    private class AgentsAdapter : ListAdapter<AgentCardItem, AgentHolder>(AgentDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AgentHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: AgentHolder, position: Int) {
            val agent = getItem(position)
            holder.name.text = agent.name
            // NORMAL is set explicitly because recycled holders may still be bold from an earlier
            // agent.
            holder.name.setTypeface(null, if (agent.highlighted) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            holder.name.isClickable = agent.clickable
        }
    }

    private class AgentHolder(val name: TextView) : ViewHolder(name)

    private object AgentDiff : DiffUtil.ItemCallback<AgentCardItem>() {
        /**
         * Matching by id lets an agent whose name changes keep its card.
         */
        override fun areItemsTheSame(oldItem: AgentCardItem, newItem: AgentCardItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: AgentCardItem, newItem: AgentCardItem) = oldItem == newItem
    }
}
