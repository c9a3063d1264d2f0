package ad2

import ad.mapping.AdHelperHolder

/**
 * The repository of the ads stored on the device, as the ad tasks name it: the same class as
 * [AdRepository2], which holds the local store, the JSON codec, the user manager and the file
 * manager the tasks read through.
 */
typealias AdDiskDataSource = AdRepository2

/** The helpers that build an ad's share data; the same holder as the share runtime factory. */
val AdRepository2.runtimeEnvironmentFactory: AdHelperHolder
    get() = shareRuntimeEnvironmentFactory

/** The device's ad store behind the data source, which the disk data source is built with. */
private val AdInfoSerializer.localAds: app.ad.datasource.AdDataSource
    get() = (this as Any) as app.ad.datasource.AdDataSource

/** The stored detail of the ad with remote id [adId]; null when the ad is not stored. */
fun AdInfoSerializer.getAdDetail(adId: String): it.mivenia.android.model.entity.AdDetail? =
    localAds.getAdDetail(adId)

/** The stored details of the ads with the remote ids [ids] that [user] keeps on the device. */
fun AdInfoSerializer.findAdsByIds(
    ids: List<String>,
    user: it.mivenia.android.model.entity.User,
): List<it.mivenia.android.model.entity.AdDetail> =
    localAds.getAdDetailsByAdIds(ArrayList(ids), user)

/** The context the disk data source loads and saves the shared images with: its image loader's. */
val AdRepository2.context: android.content.Context
    get() = imageLoaderProvider.context
