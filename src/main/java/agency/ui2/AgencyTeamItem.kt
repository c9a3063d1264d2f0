/*
 * Holds an agency name and its agents as the entry titled agency_team, and toString prints both.
 */
package agency.ui2

import app.model.Agent2
import it.mivenia.android.R

data class AgencyTeamItem(
        val name: String,
        val agents: List<Agent2>
) : AgencyItem(R.string.agency_team) {
        override fun toString(): String = "Team(name=$name, agents=$agents)"
}
