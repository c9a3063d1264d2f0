/*
 * Runs one of six ad and geocoding tasks chosen by TaskType, reading its inputs from the untyped
 * param and repository slots and reporting through a Subscriber. Each branch casts those slots to
 * the types it needs, so the caller must pair every TaskType with matching values, or execute
 * throws ClassCastException. The ad branches read stored details through AdDiskDataSource and
 * merge the locally stored note and status into remote AdResponse objects. The advertiser branch
 * posts a tracking call, and the two geocoding branches use the platform Geocoder, asynchronously
 * through GeocoderCompat from API 33 and blocking below it. Branches that call onStart end with
 * onSuccess then onComplete, or with onError alone.
 */
package ad2

import ad.data.model.AdResponse
import ads.AdAction
import ads.Subscriber
import advertiser.AdvertiserCallModel
import android.location.Address
import android.os.Build
import callbacks.GeocoderListener
import compat.GeocoderCompat
import app.delegate.TaggedDelegate
import app.geocoding.GeocoderConfig
import it.mivenia.android.ad.UnavailableAdException
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.io.IOException
import logging.Logger
import ad.mapping.AdMapper
import network.RequestBodies
import app.search.ads.SearchAdsResult
import app.search4.AppServices
import app.usecase.ErrorState
import app.usecase.Success
import sensor.BundleUtils

/**
 * type selects the branch of execute, and the types that param and repository must hold depend on
 * it; for GEOCODE, for example, param is the place name String and repository is the
 * GeocoderConfig.
 */
internal class AdActionSubscriber(
    private val type: TaskType,
    private val param: Any?,
    private val repository: Any?,
) : AdAction {

    /**
     * Builds a forward geocoding task, putting the place name in param and the config in
     * repository, which are the slots the GEOCODE branch reads.
     */
    constructor(geocoderConfig: GeocoderConfig, locationName: String) : this(TaskType.GEOCODE, locationName, geocoderConfig)

    /** The task of [TaskType] number [typeOrdinal] (4, a reverse geocoding, with its config and place). */
    constructor(typeOrdinal: Int, param: Any?, repository: Any?) : this(TaskType.entries[typeOrdinal], param, repository)

    /**
     * The ordinal constructor indexes entries, so reordering or inserting constants changes which
     * task an existing number selects, and an ordinal outside 0..5 throws
     * IndexOutOfBoundsException.
     */
    enum class TaskType {
        LOCATION,
        WRAP_SEARCH,
        RESOLVE_SEARCH,
        CALL_ADVERTISER,
        REVERSE_GEOCODE,
        GEOCODE,
    }

    override fun execute(subscriber: Subscriber) {
        when (type) {
            TaskType.LOCATION -> {
                val diskDataSource = repository as AdDiskDataSource
                subscriber.onStart()
                val remoteAdId = param as String?
                try {
                    // The ad id is used only when it is non-null and BundleUtils.isValid accepts
                    // it; otherwise, or when no stored detail exists, the subscriber gets
                    // UnavailableAdException, so a null id yields the message "Ad with id null is
                    // not available".
                    if (remoteAdId != null && BundleUtils.isValid(remoteAdId)) {
                        val detail = diskDataSource.dataSource.getAdDetail(remoteAdId)
                        if (detail != null) {
                            subscriber.onSuccess(AdMapper.toAdResult(detail, diskDataSource.gson))
                            subscriber.onComplete()
                            // Returning here skips the unavailable-ad error below, which is
                            // reached only when no detail was emitted.
                            return
                        }
                    }
                    subscriber.onError(UnavailableAdException("Ad with id $remoteAdId is not available"))
                } catch (e: Exception) {
                    // Failures from reading or mapping the detail go to onError instead of leaving
                    // execute.
                    subscriber.onError(e)
                }
            }
            TaskType.WRAP_SEARCH -> {
                subscriber.onStart()
                // 1. collect list of ad ids
                val ids = (param as List<AdResponse>).mapNotNull { response ->
                    response.ad.id
                }
                val diskDataSource = repository as AdDiskDataSource
                // 2. fetch local data for collected ad ids
                val notesMap = diskDataSource.configProvider.currentUser()?.let {
                    diskDataSource.dataSource.findAdsByIds(ids, it)
                } ?: emptyList()
                // If several stored entries share an adId, associateBy keeps the last one.
                val notesCache = notesMap.associateBy { it.adId }
                // 3. merge with remote data
                val adResultList = param.map {
                    // Note and status are written into the AdResponse objects passed in, so the
                    // caller's list also sees the merged values; ads with no stored entry pass
                    // through as they are.
                    notesCache[it.ad.id]?.apply {
                        it.note = note
                        it.adStatus = status!!
                    }
                    it
                }
                // Nothing in this branch is caught, so an exception from the lookup or the merge
                // leaves execute without reaching onError.
                subscriber.onSuccess(adResultList)
                subscriber.onComplete()
            }
            // Runs the same lookup and merge as WRAP_SEARCH, applied to result.ads.
            TaskType.RESOLVE_SEARCH -> {
                subscriber.onStart()
                val result = param as SearchAdsResult
                // 1. collect list of ad ids
                val ids = (result.ads as List<AdResponse>).mapNotNull { response ->
                    response.ad.id
                }
                val diskDataSource = repository as AdDiskDataSource
                // 2. fetch local data for collected ad ids
                val notesMap = diskDataSource.configProvider.currentUser()?.let {
                    diskDataSource.dataSource.findAdsByIds(ids, it)
                } ?: emptyList()
                val notesCache = notesMap.associateBy { it.adId }
                // 3. merge with remote data
                val mergedAdResultList = (result.ads as List<AdResponse>).map {
                    notesCache[it.ad.id]?.apply {
                        it.note = note
                        it.adStatus = status!!
                    }
                    it
                }
                // A new SearchAdsResult carries the merged ads and copies the page counts, search
                // name, unread count and analytics from the input unchanged.
                subscriber.onSuccess(
                    SearchAdsResult(
                        ads = mergedAdResultList,
                        totalPages = result.totalPages,
                        totalResults = result.totalResults,
                        searchName = result.searchName,
                        unreadAds = result.unreadAds,
                        searchAnalytics = result.searchAnalytics,
                    )
                )
                subscriber.onComplete()
            }
            TaskType.CALL_ADVERTISER -> {
                subscriber.onStart()
                val delegate = (param as TaggedDelegate).delegate as AppServices
                val model = repository as AdvertiserCallModel
                val agencyId = model.agencyId
                val adId = model.adId
                val requestType = model.requestType
                val phoneNumber = model.phoneNumber
                val body = RequestBodies.fromMap(
                    mapOf(
                        "agid" to agencyId,
                        "aid" to adId,
                        "rty" to requestType,
                        "ap" to phoneNumber
                    )
                )
                // run turns the request into a Result: a thrown exception exits early through
                // return@run as ErrorState, a non-successful HTTP status becomes ErrorState, and a
                // successful status becomes Success.
                val callResult = run {
                    val response = try {
                        delegate.apiService.trackAdvertiserCall(body).execute()
                    } catch (e: Throwable) {
                        return@run ErrorState(e)
                    }
                    if (response.raw.isSuccessful()) {
                        // contactId is read from body.raw["analytics"]["contactId"] and is null
                        // when the body is not a map or either key is missing; Success still
                        // carries that null.
                        val contactId : String? = (response.body?.raw as? Map<String, Any>)?.let { rawMap ->
                            (rawMap["analytics"] as Map<String, Any>?)?.let { analyticsMap ->
                                analyticsMap["contactId"] as String?
                            }
                        }
                        Success(contactId)
                    } else {
                        ErrorState(Exception("Could not track advertiser call for ad"))
                    }
                }
                when (val result = callResult) {
                    is ErrorState -> {
                        // Failures are logged with agency, ad and phone number before onError, and
                        // no onComplete follows.
                        Logger.errorWithList(
                            "TrackCallAdvertiserRepository",
                            "Could not track advertiser call for ad",
                            null,
                            listOf(
                                "Agency: $agencyId",
                                "Ad: $adId",
                                "Number: $phoneNumber"
                            )
                        )
                        subscriber.onError(result.exception)
                    }
                    is Success -> {
                        subscriber.onSuccess(result.value)
                        subscriber.onComplete()
                    }
                }
            }
            // Unlike the ad tasks, both geocoding branches never call onStart or onComplete, so
            // results arrive only through onSuccess or onError.
            TaskType.REVERSE_GEOCODE -> {
                val geocoder = (param as GeocoderConfig).geocoder
                val latLng = repository as LatLng
                val latitude = latLng.latitude
                val longitude = latLng.longitude
                val onResult: (List<Address>?) -> Unit = { addresses -> subscriber.onSuccess(addresses) }
                val onError: (Throwable) -> Unit = { error -> subscriber.onError(error) }
                // From API 33 the lookup goes through GeocoderCompat with a listener that reports
                // later; below that, the blocking Geocoder call runs on the current thread and
                // asks for at most one address.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    GeocoderCompat.getFromLocation(geocoder, latitude, longitude, GeocoderListener(onResult, onError, 2))
                } else {
                    try {
                        onResult(geocoder.getFromLocation(latitude, longitude, 1))
                    } catch (e: IOException) {
                        // Only IOException is routed to onError here; other exceptions from the
                        // Geocoder leave execute.
                        onError(e)
                    }
                }
            }
            TaskType.GEOCODE -> {
                val onResult: (List<Address>?) -> Unit = { addresses -> subscriber.onSuccess(addresses) }
                val onError: (Throwable) -> Unit = { error -> subscriber.onError(error) }
                val source = repository as GeocoderConfig
                // sourceFactory holds the bounding box whose corners limit the search.
                val boundingBox = source.sourceFactory
                val location = param as String
                val geocoder = source.geocoder
                // 360.0 marks an unset bounding box coordinate
                if (boundingBox != null && boundingBox.lowerLeftLatitude != 360.0 && boundingBox.lowerLeftLongitude != 360.0 && boundingBox.upperRightLatitude != 360.0 && boundingBox.upperRightLongitude != 360.0) {
                    // The bounded search runs only when all four corners are set; a
                    // lowerLeftLatitude of 360.0, for example, falls through to the unbounded
                    // search below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        GeocoderCompat.getFromLocationName(geocoder, location, boundingBox.lowerLeftLatitude, boundingBox.lowerLeftLongitude, boundingBox.upperRightLatitude, boundingBox.upperRightLongitude, GeocoderListener(onResult, onError, 0))
                    } else {
                        try {
                            // Before API 33, both the bounded and the unbounded search return at
                            // most five matches.
                            onResult(geocoder.getFromLocationName(location, 5, boundingBox.lowerLeftLatitude, boundingBox.lowerLeftLongitude, boundingBox.upperRightLatitude, boundingBox.upperRightLongitude))
                        } catch (e: IOException) {
                            // This bounded path catches only IOException, while the unbounded
                            // fallback below catches any Exception.
                            onError(e)
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        GeocoderCompat.getFromLocationName(geocoder, location, GeocoderListener(onResult, onError, 1))
                    } else {
                        try {
                            onResult(geocoder.getFromLocationName(location, 5))
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                }
            }
        }
    }
}
