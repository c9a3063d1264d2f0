package app.animation2

import android.content.Context
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User

/**
 * Fills the Braze profile of the user who has just been switched to: name, contacts, language and
 * country of [user], plus the agent's role and agency when the user is an agent.
 */
class CurrentUserCallback(
    val user: User,
    val agent: Agent?,
    val context: Context,
    val changeRole: Boolean,
    val visibleAgency: Boolean?,
) : IValueCallback<BrazeUser> {

    override fun onSuccess(value: BrazeUser) {
        value.setFirstName(user.name)
        value.setLastName(user.surname)
        value.setEmail(user.email)
        value.setPhoneNumber(user.phone)
        user.language?.let { value.setLanguage(it.lowercase()) }
        user.country?.let { value.setCountry(it) }
        if (agent != null) {
            // The role is sent again only when it changed.
            if (changeRole) {
                value.setCustomUserAttribute("role", agent.role)
            }
            value.setCustomUserAttribute("agency_id", agent.agencyId)
            agent.agencyName?.let { value.setCustomUserAttribute("agency_name", it) }
        }
        visibleAgency?.let { value.setCustomUserAttribute("visible_agency", it) }
    }
}
