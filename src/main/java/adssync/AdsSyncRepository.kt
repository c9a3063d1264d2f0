package adssync

import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import app.listing.coroutines.AdsRepository

/**
 * The repository that syncs the saved-ads collections, built from the local store and the remote
 * store in that order.
 */
fun AdsSyncRepository(local: PageRepository, remote: RenveLioRepository): AdsRepository =
    AdsRepository(remote, local)
