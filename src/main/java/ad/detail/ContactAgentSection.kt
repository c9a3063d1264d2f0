/*
 * Section state for contacting an agent, always typed CONTACT_AGENT. It holds the agent, an
 * optional agency, the paged ad and the send-message dispatcher, and toString prints each field.
 */
package ad.detail

import app.advertiser.PagedAd
import app.callbacks.CallbackDispatcher
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.Agent

data class ContactAgentSection(
    val agent: Agent,
    val agency: Agency?,
    val pagedAd: PagedAd,
    val onSendMessageClick: CallbackDispatcher,
) : SectionState(AdSectionType.CONTACT_AGENT) {
    override fun toString(): String =
        "ContactAgent(agent=$agent, agency=$agency, pagedAd=$pagedAd, onSendMessageClick=$onSendMessageClick)"
}
