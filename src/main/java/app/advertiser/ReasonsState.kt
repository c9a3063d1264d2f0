package app.advertiser

import contactform.ContactReason
import reasonitem.ReasonItem

/**
 * The contact reasons offered to the user and the one selected.
 */
data class ReasonsState(
    val reasons: List<ContactReason> = emptyList(),
    val selected: ReasonItem? = null,
)
