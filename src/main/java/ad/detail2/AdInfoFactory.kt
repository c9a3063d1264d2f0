package ad.detail2

import app.label.EnumKind
import app.search4.ParcelableEvent
import java.io.Serializable

/**
 * An [AdInfo] from an ad's fields in the order the ad mapper (AdMapper.mapAdToItem) reads them:
 * each goes into the field of the same meaning. The last-update time, title and surface are read
 * by the mapper but have no field in AdInfo; the address becomes the region and the zone the
 * galroRen (zone) field.
 */
@Suppress("UNUSED_PARAMETER")
fun AdInfo(
    referenceId: String?,
    contractCode: String?,
    position: Int?,
    origin: ParcelableEvent?,
    childId: String?,
    timestamp: Long?,
    mainFeatureValue: String?,
    isFree: Boolean,
    category: String?,
    isAuction: Boolean,
    isHighlighted: Boolean,
    isProject: Boolean,
    title: String,
    price: Long?,
    surface: Int,
    rooms: String?,
    address: String?,
    city: String?,
    isAgency: Boolean?,
    typology: String?,
    zone: String?,
    extraData: Serializable?,
    touchPoint: EnumKind?,
): AdInfo = AdInfo(
    idRemote = referenceId.orEmpty(),
    rty = contractCode.orEmpty(),
    position = position,
    origin = origin,
    estateId = childId,
    price = price,
    promotionType = mainFeatureValue,
    isAvailable = isFree,
    contract = contractCode,
    isAuction = isAuction,
    isLuxury = isHighlighted,
    isNewConstruction = isProject,
    rooms = rooms,
    baths = null,
    city = city,
    region = address,
    galroRen = zone,
    microZone = null,
    isAgency = isAgency,
    category = category,
    typology = typology,
    analytics = extraData,
    touchPoint = touchPoint,
)
