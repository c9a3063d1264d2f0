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
