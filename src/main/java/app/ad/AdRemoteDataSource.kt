package app.ad

import ad2.AdRepository
import ad.data.model.TranslationResponse
import ad.mapping.AdMapper
import app.helpers.ApiClients
import app.helpers.LocaleProvider
import com.google.gson.Gson
import it.mivenia.android.ad.domain.model.Ad
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The network side of the ad tasks: the detail calls (translation, single ad), the full-detail
 * submit and the language the requests are made in. Each call gives a stream that runs the request
 * when subscribed and emits its body once; an HTTP error ends the stream with [HttpException].
 */
class AdRemoteDataSource(
    private val api: Api,
    private val gson: Gson,
) {

    /** The endpoints the ad tasks call on the API adapter. */
    interface Api {
        @GET("b2c/v1/properties/{adId}/translation")
        fun getTranslation(
            @Path("adId") adId: String?,
            @Query("description") description: String?,
            @Query("title") title: String,
            @Query("language") language: String,
        ): Call<TranslationResponse>

        @GET("b2c/v1/properties/{adId}")
        fun getAd(@Path("adId") adId: String): Call<Map<String, Any?>>

        @POST("b2c/v1/properties/detail")
        fun sendDetailRequest(@Body body: RequestBody, @Query("language") language: String): Call<Map<String, Any?>>
    }

    /** The ad detail calls. */
    inner class DetailService {
        /** The ad's description and title translated into [language]. */
        fun getTranslations(adId: String?, description: String?, title: String, language: String): Pm.h_2<Any?> =
            callSource { api.getTranslation(adId, description, title, language) }

        /** The full ad [adId] as the server has it now. */
        fun loadAd(adId: String): Pm.h_2<Ad> =
            callSource { api.getAd(adId) }.e { body -> toAd(body) }
    }

    /** The full-detail request of an ad. */
    inner class SubmitService {
        /** Posts [body] (the ad's request parameters) and emits the full ad the server answers. */
        fun send(body: RequestBody, language: String): Pm.h_2<Ad> =
            callSource { api.sendDetailRequest(body, language) }.e { response -> toAd(response) }
    }

    /** The language the user reads the app in, which the requests ask their texts in. */
    class UserLocale {
        val userLanguage: String
            get() = LocaleProvider.language()
    }

    val detailService = DetailService()

    val adService = SubmitService()

    val localeProvider = UserLocale()

    /** The ad the answer [body] holds under "data". */
    @Suppress("UNCHECKED_CAST")
    private fun toAd(body: Any?): Ad = AdMapper.buildAd((body as Map<String, Any?>)["data"] as Map<String, Any?>, gson, false)

    /** A stream that runs the call made by [newCall] on each subscription and emits its body. */
    private fun <T> callSource(newCall: () -> Call<T>): Pm.h_2<Any?> = Pm.h_2 { downstream ->
        downstream.onStart()
        val response = newCall().execute()
        if (response.isSuccessful) {
            downstream.onNext(response.body())
            downstream.onCompleted()
        } else {
            downstream.onError(HttpException(response))
        }
    }

    companion object {
        /** The endpoints, created once on the app's API adapter. */
        private val sharedApi: Api by lazy { ApiClients.getRetrofit().create(Api::class.java) }

        /** The remote source on the shared API adapter, reading ads with [gson]. */
        @JvmStatic
        fun create(gson: Gson): AdRemoteDataSource = AdRemoteDataSource(sharedApi, gson)
    }
}

/** The network side of this repository, reading ads with the network data source's parser. */
val AdRepository.remoteDataSource: AdRemoteDataSource
    get() = AdRemoteDataSource.create(networkDataSource.gson)
