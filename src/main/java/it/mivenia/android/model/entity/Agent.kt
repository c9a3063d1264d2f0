package it.mivenia.android.model.entity

import it.mivenia.android.annotations.minification.KeepDbModel

/**
 * Database row of the agent profile of a user who works for an agency; the agency's name, logo
 * and address are kept on the same row.
 */
@KeepDbModel
class Agent(
    var id: Long,
    var agencyId: Long,
    var role: String,
    var flagSmartphone: Boolean,
    var hasGetrixContract: Boolean,
    var agencyName: String? = null,
    var agencyLogo: String? = null,
    var agencyAddress: String? = null,
) {
    /**
     * The agent's agency, or null when the row carries no agency name.
     */
    val agency: Agency?
        get() = agencyName?.let { Agency(agencyId, it, agencyLogo, agencyAddress) }

    data class Agency(
        val id: Long,
        val name: String,
        val logo: String?,
        val address: String?,
    )
}
