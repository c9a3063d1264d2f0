package it.mivenia.android.ad.detail.domain.model

import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Models all the information related to multiple ads result returned by the
 * server when calling the related API.
 *
 * @property code a string code of the response.
 * @property desc a description field of the response.
 * @property data multi ads data returned by the server.
 *
 * @see DataMultiAds
 */
@KeepGsonModel
data class MultiAdsResponse(
        var code: String,
        var desc: String,
        var data: DataMultiAds
)
