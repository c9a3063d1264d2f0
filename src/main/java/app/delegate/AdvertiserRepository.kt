package app.delegate

import advertiser.AdvertiserType
import advertisers.AdvertiserData
import app.usecase.Result2

/** Finds the advertisers of one kind (agencies, private sellers) matching a saved search. */
interface AdvertiserRepository {

    /** The advertisers of [type] for the search [searchId] (empty for no search), or the failure. */
    suspend fun fetch(searchId: String, type: AdvertiserType): Result2<AdvertiserData>
}
