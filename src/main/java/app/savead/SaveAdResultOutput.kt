package app.savead

/**
 * Result of the ad screen opened to save an ad: [saveAd] when the user saved it.
 */
data class SaveAdResultOutput(val saveAd: Boolean)
