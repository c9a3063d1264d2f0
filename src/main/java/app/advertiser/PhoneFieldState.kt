package app.advertiser

/**
 * The phone number typed in the contact form; null until the user types one.
 */
data class PhoneFieldState(val phoneNumber: String? = null)
