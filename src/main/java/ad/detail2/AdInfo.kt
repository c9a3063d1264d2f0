package ad.detail2

import android.os.Parcelable
import app.label.EnumKind
import app.label.ItemLabelSource
import app.label.PagedItem
import app.search4.ParcelableEvent
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable ad snapshot; as a data class, equality covers every constructor field, including
 * origin and analytics.
 */
@Parcelize
data class AdInfo
constructor(
    val idRemote: String,
    val rty: String,
    private val position: Int?,
    val origin: ParcelableEvent?,
    val estateId: String?,
    val price: Long?,
    val promotionType: String?,
    val isAvailable: Boolean,
    val contract: String?,
    val isAuction: Boolean,
    val isLuxury: Boolean,
    val isNewConstruction: Boolean,
    val rooms: String?,
    val baths: String?,
    val city: String?,
    val region: String?,
    val galroRen: String?,
    val microZone: String?,
    val isAgency: Boolean?,
    val category: String?,
    val typology: String?,
    val analytics: Serializable?,
    val touchPoint: EnumKind?
) : PagedItem, ItemLabelSource, Parcelable {
    override fun getPosition(): Int? = position

    /** The zero-based index of the ad in its results, [position]. */
    val index: Int?
        get() = position

    // HasIcon-style code is the rty value, and name is the remote id.
    override val code
        get() = rty

    override val name
        get() = idRemote

    /** The realty type of the ad, [rty]. */
    val realtyType: String
        get() = rty

    /** The id of the single property of a new construction the ad belongs to, [estateId]. */
    val singleListingId: String?
        get() = estateId

    /** The listing price the lead events report, [price]. */
    val listingPrice: Long?
        get() = price

    // Null when analytics is absent or is not a Map; keys and values stay untyped.
    val analyticsMap: Map<*, *>?
        get() = (analytics as? Map<*, *>)
}
