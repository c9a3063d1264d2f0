/*
 * Groups nullable banner results for body and bottom placements, and nests serializable banner and
 * link shapes.
 */
package ad.data.model

import kotlinx.serialization.Serializable

class BannerListResponse(
    val body: List<BannerResult?>,
    val bottom: List<BannerResult?>,
) {

    /**
     * Decoding needs title, body, partnerName and links; icon and image default to null.
     */
    @Serializable
    data class Banner(
        val icon: String? = null,
        val title: String,
        val body: String,
        val partnerName: String,
        val links: List<BannerLink>,
        val image: String? = null
    )

    @Serializable
    data class BannerLink(
        val label: String,
        val url: String,
        val target: String? = null
    )
}
