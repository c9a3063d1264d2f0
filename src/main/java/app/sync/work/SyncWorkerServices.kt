package app.sync.work

import ad.mapping.RemoteCallBridge
import ad2.AdRepository
import app.usecase.Result2
import valuation.StatusProvider
import valuation.ValuationsCountSource

/**
 * The property valuations count source the sync worker reads: the service its shared services
 * holder was built around.
 */
internal val StatusProvider.valuationApi: ValuationsCountSource
    get() = target as ValuationsCountSource

/**
 * How many ads of the user have [status], read from the disk store of the ad repository the sync
 * worker was given as a [RemoteCallBridge] (which is cast back to the repository, as its holders do).
 */
internal fun RemoteCallBridge.countUserAdsByStatus(status: Int): Result2<Int> =
    (this as AdRepository).countUserAdsByStatus(status)
