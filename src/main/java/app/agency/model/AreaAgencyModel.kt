/*
 * Agency entry for an area, with optional extras; it also implements BindingFactory.
 */
package app.agency.model

data class AreaAgencyModel(
    val id: String,
    val name: String,
    val extraInfo: String?,
    val logoUrl: String?,
    val bannerImageUrl: String?,
    val badge: Badge?,
    val premiumAds: Int?,
) : BindingFactory
