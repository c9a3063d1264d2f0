/*
 * Holds the two banner lists that make up one serializable banner response.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerListResponse(
    val banners:   List<Banner>,
    val bottomBanners: List<Banner>,
)
