package app.navigation

import app.contact.ContactArguments

/**
 * Action used when we need to navigate to contact form
 *
 * @param contactArguments the arguments of the contact form
 * @param proposedPrice the proposed price
 * @param reductionPercentage the reduction percentage
 *
 * @see NavigationAction
 */
data class NavigateToContactForm(
    val contactArguments: ContactArguments,
    val proposedPrice: Long,
    val reductionPercentage: Double,
) : NavigationAction
