package app.advertiser

/**
 * A checkbox of the contact form: for the privacy consent, whether it is checked and whether its
 * error shows; for saving the ad, whether it is offered and whether it is checked.
 */
data class CheckboxState(
    val first: Boolean = false,
    val second: Boolean = false,
)
