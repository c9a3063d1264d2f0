package adsource

import ad.data.model.AdResponse
import ad2.AdRepository
import ad2.refreshAd
import app.usecase.Result2

/**
 * Stores [ad] for the user [userId] on disk and then sends its saved or blacklisted state to the
 * server; the result is the local update's, even when the remote step fails (the ad is then kept
 * as having local changes for the next sync).
 */
suspend fun AdRepository.updateAdRemoteCall(userId: Long, ad: AdResponse): Result2<AdResponse> =
    refreshAd(userId, ad)
