/*
 * Maps the outcome of an ad request by mode, and instances are used as plain functions from Any?
 * to Any. In mode 0 a successful ApiResponse<String> body becomes an ad wrapped in a ValueResult,
 * and an unsuccessful one becomes an ad error for the request's url and params. In any other mode
 * the argument is treated as a thrown failure.
 */
package ad2

import ads.AdResult
import it.mivenia.android.core.models.data.ApiResponse
import json.Strings
import app.logging2.Logger3
import ad.mapping.AdMapper
import ad.data.model.AdResponse
import results.ValueResult
import retrofit2.HttpException
import runtime.RuntimeEnvironment

class AdResponseMapper(private val dataSource: AdRepository3, private val url : String, private val params : Map<String, Any?>, private val mode : Int) : (Any?) -> Any {
	
	companion object {
		private const val Mode_AdResponse = 0
	}

	override fun invoke(applied: Any?): Any {
		
		return when(mode){
			Mode_AdResponse -> {
				
				(applied as ApiResponse<String>).let { apply ->
					if (apply.isSuccess) {
						val webData = apply.data
						
						val ad = try {
							val environmentFactory = dataSource.adDetailRuntimeEnvironmentFactory
							
							val gson = environmentFactory.gson
							val adHelper = environmentFactory.adHelper
							
							RuntimeEnvironment().use {
								// The body is parsed with the repository's Gson, but the ad is
								// built with the environment factory's Gson; a body that parses to
								// null throws.
								val jsonMap = dataSource.gson.fromJson(webData, Map::class.java)!!
								
								val modifiedWebData = Strings.withAdHelper(jsonMap, adHelper)
								
								val adMap = (modifiedWebData["data"] as Map<String, Any>)
								
								AdMapper.buildAd(adMap, gson, false)
							}
							
						} catch (ex: Exception) {
							// Any parse or mapping failure is logged and rethrown wrapped, so no
							// ValueResult is produced.
							Logger3.logException("AdNetworkDataSource", ex)
							throw RuntimeException(ex)
						}
						
						ValueResult(AdResponse(ad, 2, null))
					} else {
						// The response's code and error text go into the ad error together with
						// the url and params.
						AdResult.wrap(AdRepository3.buildAdError(apply.code, url, apply.error, params))
					}
				}
			}
			else -> {
				// Turns HTTP failures into ad errors, other failures are passed on as they are
				(applied as Throwable).let { apply ->
					(apply as? HttpException)?.let { httpException ->
						val response = httpException.response()
						// The error body is read as text, and it is null when
						// the response is missing.
						AdResult.wrap(AdRepository3.buildAdError(
							httpException.code(),
							url,
							response?.errorBody()?.use { it.string() },
							params
						))
					} ?: AdResult.wrap(apply)
				}
			}
		}
	}
}
