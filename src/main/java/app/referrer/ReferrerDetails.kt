/*
 * Bundles install timing, the raw referrer and its parsed UTM fields.
 */
package app.referrer

data class ReferrerDetails(
        val installBeginSeconds: Long?,
        val installReferrer: String?,
        val referrerClickSeconds: Long?,
        val utmDetails: UtmDetails)
