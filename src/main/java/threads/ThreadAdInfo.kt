package threads

import app.ads.model.AdInfo
import app.ads.model.Analytics

/**
 * The ad a messaging thread is about, under the name the thread mappers use.
 */
typealias ThreadAdInfo = AdInfo

/**
 * Builds the ad of a thread from the names the mappers give its fields ([realEstate] is the
 * property type code, [bath] the bathrooms, [rooms] the room count in any form, kept as text).
 */
fun ThreadAdInfo(
    id: String,
    realEstate: String?,
    title: String,
    city: String,
    price: String,
    url: String,
    isActive: Boolean,
    imageUrl: String?,
    galroren: String?,
    microzone: String?,
    address: String?,
    brokerageId: String?,
    analytics: Analytics?,
    bath: String?,
    floor: String?,
    rooms: Any?,
): AdInfo = AdInfo(
    id = id,
    rty = realEstate,
    title = title,
    city = city,
    price = price,
    url = url,
    isActive = isActive,
    imageUrl = imageUrl,
    galroRen = galroren,
    microZone = microzone,
    address = address,
    brokerageId = brokerageId,
    analytics = analytics,
    baths = bath,
    floor = floor,
    rooms = rooms?.toString(),
)
