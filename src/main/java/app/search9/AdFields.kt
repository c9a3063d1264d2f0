package app.search9

import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.domain.model.Ad
import java.io.Serializable

/*
 * The ad's fields under the names the ad mappers (AdMapper.mapAdToItem, toAgencyInfo) read them by.
 */

/** Whether the ad is a unit of a parent ad (a sub-ad). */
val Ad.isChild: Boolean get() = isSubAd

/** The id of the parent ad of a sub-ad. */
val Ad.parentId: String? get() = idParent

/** The code of the ad's contract ("as" for an auction). */
val Ad.contractCode: String? get() = contratto

/** Whether the ad belongs to a new construction project. */
val Ad.isProject: Boolean get() = isNuove_costruzioni

/** When the ad was last updated, in epoch milliseconds. */
val Ad.timestamp: Long? get() = lastUpdateDate?.time

/** The first of the ad's key features. */
val Ad.mainFeature: KeyFeature? get() = keyFeatures?.firstOrNull()

/** The ad's category id. */
val Ad.category: String? get() = catId

/** Whether the ad is shown highlighted (a luxury ad). */
val Ad.isHighlighted: Boolean get() = isLuxury

/** The ad's price. */
val Ad.price: Long? get() = prezzo

/** The ad's street address. */
val Ad.address: String? get() = address2

/** The extra analytics data of the ad. */
val Ad.extraData: Serializable? get() = analytics

/** The ad's typology. */
val Ad.typology: String? get() = tipologia

/** The ad's zone. */
val Ad.zone: String? get() = address3
