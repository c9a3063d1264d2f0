/*
 * Shows the agency name and a horizontal list of its agents, both read from the fragment
 * arguments. The agents are handed to AgentsAdapter, and the list is laid out left to right.
 */
package agency.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AgentsAdapter
import app.util3.AppUtils
import app.ui.binding.AgencyTeamBinding
import fragmentbinding.FragmentViewBindings
import app.model.Agent2
import it.mivenia.android.R

class AgencyTeamFragment : Fragment(R.layout.fragment_agency_team) {

        val binding: AgencyTeamBinding by FragmentViewBindings.viewBinding(this, ViewBindingFactory(7), ViewBindingFactory.teamFactory)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val args = arguments
            // orEmpty turns missing arguments or missing keys into an empty name and an empty
            // team. The adapter therefore never receives null, and an absent team shows an empty
            // row.
            val name = args?.getString("arg_agency_name").orEmpty()
            val team = args?.let {
                AppUtils.readParcelableArrayList(it, "arg_agency_team", Agent2::class.java)
            }.orEmpty()
            binding.nameText.text = name
            val recyclerView = binding.recyclerView
            // The false argument keeps the order unreversed, so the first agent appears at the
            // start of the row.
            recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.adapter = AgentsAdapter(team)
        }

        companion object

}
