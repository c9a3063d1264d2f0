package app.navigation

import contact.ContactArguments

/**
 * Holds contact arguments; ContactAdvertiserAction carries the same single field.
 */
data class ContactAdvertiserState(
    val args: ContactArguments,
) : NavigationAction {
    /** The advertiser's agency as its detail screen opens: on its first tab, not from a carousel. */
    val agency: app.agency.model.AgencyDetailParams
        get() = app.agency.model.AgencyDetailParams(
            agencyId = args.agencyId.orEmpty(),
            courtId = args.branchId,
            agencyName = args.advertiserName,
            agencyLogo = null,
            adInfo = args.adInfo?.let { app.agency.model.AdInfo(it.contract, it.category, it.isAuction) },
            tabIndex = 0,
            isFromCarousel = false,
        )

    companion object {
        /** The state carrying the contact arguments [state], as the search results name them. */
        operator fun invoke(state: ContactArguments): ContactAdvertiserState = ContactAdvertiserState(args = state)
    }
}
