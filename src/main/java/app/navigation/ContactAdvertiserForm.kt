/*
 * Navigation action carrying an optional visit booking request for the contact form.
 */
package app.navigation

import booking.BookingVisitRequest

data class ContactAdvertiserForm(
        val request: BookingVisitRequest?
) : NavigationAction
