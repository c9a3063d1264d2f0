/*
 * Holds three required strings; skipActiveCheck is a String, not a Boolean.
 */
package app.dto

data class WebServicesQuery (
    val adId: String,
    val rty:String,
    val skipActiveCheck: String,
)
