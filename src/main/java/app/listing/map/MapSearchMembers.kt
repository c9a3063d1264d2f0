package app.listing.map

import ad.mapping.AvailabilityItem
import app.search.type.ParcelableRef
import it.mivenia.android.search.data.entity.Search
import ui.filters.AvailabilityModel

/*
 * Values the collection map reads under its own names.
 */

/** The expired status the availability [AvailabilityItem] stands for. */
val AvailabilityItem.status: Int
    get() = expiredStatus

/** The expired status of the picked availability; -1 until one is picked. */
val AvailabilityModel.status: Int
    get() = expiredStatus

/** The kind of the search by where its location comes from, e.g. a "search in this area". */
val Search.type: ParcelableRef?
    get() = locationRef

/** The user the collection map loads its ads for, as it changes. */
val app.settings.AdUseCase.ads: kotlinx.coroutines.flow.Flow<app.ui.model2.UserInfo>
    get() = flow

/**
 * The ad of [ads] whose id is [adId], from the untyped values of the map's saved state and ads
 * list; see [LocalitySearchLambda.findAdById].
 */
@Suppress("UNCHECKED_CAST")
suspend fun LocalitySearchLambda.findAdById(adId: Any?, ads: Any?): app.ad.uimodel.AdUiModel? =
    findAdById(adId as String?, ads as List<app.ad.uimodel.AdUiModel>)
