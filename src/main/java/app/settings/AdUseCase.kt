package app.settings

import app.flows.CombinedFlow
import app.ui.model2.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Holds the current user's info for the screens ("UserInfoDelegateImpl"). [userInfoSource] feeds
 * it, and a collector can push a newer value through [userInfo]; a pushed null clears it, so the
 * source's value is used again.
 *
 * @param fastMode Passed as is by the factories: true for the searches list, false from the app
 * component.
 */
class AdUseCase(
    private val userInfoSource: Flow<UserInfo?>,
    val fastMode: Boolean,
) {
    private val pushed = MutableStateFlow<UserInfo?>(null)

    /** The last user info pushed, or null when none was pushed or it was cleared. */
    var userInfo: UserInfo?
        get() = pushed.value
        set(value) {
            pushed.value = value
        }

    /** The pushed user info as a state, readable at once; null until a value is pushed. */
    val stateFlow: StateFlow<UserInfo?> = pushed.asStateFlow()

    /**
     * The latest of [userInfoSource] and the pushed user info, once the source has emitted: a
     * pushed value wins over the source's, a cleared one falls back to it.
     */
    @JvmField
    val combinedFlow: CombinedFlow =
        CombinedFlow(userInfoSource, pushed) { sourceValue, pushedValue ->
            pushedValue ?: sourceValue
        }

    /** The current user info as it changes; nulls (no user info anywhere yet) are skipped. */
    val flow: Flow<UserInfo> = combinedFlow.filterIsInstance<UserInfo>().distinctUntilChanged()

    /** Same as [flow]. */
    val userFlow: Flow<UserInfo> = flow

    /** Same as [flow]. */
    val userInfoFlow: Flow<UserInfo> = flow

    /** The current user's info; suspends until there is one. */
    suspend fun getUserInfo(): UserInfo = userFlow.first()

    /** The current user, as the collection screens ask for it; same as [getUserInfo]. */
    suspend fun getCurrentUser(): UserInfo = getUserInfo()

    /**
     * The user the main screen signs in again when it opens: the current user once known; the
     * sign-in is cancelled when that user is not logged in.
     */
    suspend fun currentUser(): PendingSignIn {
        val user = getUserInfo()
        return PendingSignIn(user.id, !user.isLoggedIn)
    }

    /**
     * A filter section of a search, as the filter bar opens its editor: how it is shown
     * ([viewType]), the format of its values ([valueType]), whether it takes a range, and its
     * values in order. A section holds no user info.
     */
    constructor(viewType: String?, valueType: String?, isRange: Boolean, values: LinkedHashMap<*, *>) :
        this(kotlinx.coroutines.flow.flowOf(null), false) {
        this.viewType = viewType
        this.valueType = valueType
        this.isRange = isRange
        this.values = values
    }

    /** How the filter section is shown ("multi_selection", "tabs"...); null for a user info holder. */
    var viewType: String? = null
        private set

    /** The format of the filter section's values ("numeric"...); null when not a filter section. */
    var valueType: String? = null
        private set

    /** Whether the filter section takes a range of values. */
    var isRange: Boolean = false
        private set

    /** The values of the filter section, in order; empty when not a filter section. */
    var values: LinkedHashMap<*, *> = LinkedHashMap<Any?, Any?>()
        private set

    /** Whether [loadGeoHashes] has filled the geohashes of the current search area. */
    var isGeoHashesLoaded: Boolean = false

    /**
     * The geohashes ads are loaded from, in order: the search's own geohash, then the cells around
     * it; empty once all were loaded or after [reset].
     */
    val geoHashes: MutableList<app.markers.GeoHashSearchData> = ArrayList()

    /** The index in [geoHashes] of the geohash ads are loaded from now. */
    var currentGeoHash: Int = 0
        private set

    /**
     * Fills [geoHashes] for a search whose own area is [geoHash]: that geohash first, with its ad
     * count, then the eight cells of the same precision around it, whose counts are not known (they
     * are loaded until a page comes back empty).
     */
    fun loadGeoHashes(search: Any?, geoHash: app.markers.GeoHashSearchData) {
        geoHashes.clear()
        currentGeoHash = 0
        geoHashes.add(geoHash)
        val cell = geohash.GeoHash.fromGeohashString(geoHash.geoHash)
        val box = cell.boundingBox
        val latStep = box.maxLat - box.minLat
        val lngStep = box.maxLng - box.minLng
        val center = box.center
        for (latOffset in -1..1) {
            for (lngOffset in -1..1) {
                if (latOffset == 0 && lngOffset == 0) continue
                val latitude = center.latitude + latOffset * latStep
                if (latitude < -90.0 || latitude > 90.0) continue
                var longitude = center.longitude + lngOffset * lngStep
                if (longitude > 180.0) longitude -= 360.0
                if (longitude < -180.0) longitude += 360.0
                val neighbour = geohash.GeoHash.withCharacterPrecision(latitude, longitude, geoHash.geoHash.length).toBase32()
                if (geoHashes.none { it.geoHash == neighbour }) {
                    geoHashes.add(app.markers.GeoHashSearchData(neighbour, Int.MAX_VALUE))
                }
            }
        }
        isGeoHashesLoaded = true
    }

    /** Moves on to the next geohash of [geoHashes]; past the last one, [reset]s them. */
    fun moveToNextGeoHash() {
        currentGeoHash++
        if (currentGeoHash >= geoHashes.size) reset()
    }

    /** Empties [geoHashes], so the loading of the search area ends. */
    fun reset() {
        geoHashes.clear()
        currentGeoHash = 0
    }
}

/** A sign-in to run again for the user [userId]; nothing is run when [isCancelled]. */
class PendingSignIn(val userId: Long?, val isCancelled: Boolean)
