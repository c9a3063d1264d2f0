package app.advertiser

/**
 * The phone number typed in the contact form, null until the user types one, and the code of its
 * country ("+39"), null until one is known.
 */
data class PhoneFieldState(val phoneNumber: String? = null, val countryCode: String? = null)
