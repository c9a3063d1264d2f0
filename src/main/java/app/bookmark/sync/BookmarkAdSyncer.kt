/*
 * Sorts online bookmark ads against local state in partitionBookmarkAds and picks mids in
 * collectMissingIds. Both methods drop ads lacking an adId or rty, derive a mid from idGenerator,
 * adId and rty through t1_2.g, and test that mid against maps the caller passes in. Only
 * partitionBookmarkAds reads the stored detail from adRepository. The class keeps no state between
 * calls, so the methods can run in any order.
 */
package app.bookmark.sync

import ad.sync.AdSyncProcessor
import app.ad.datasource.AdDataSource
import app.logging2.Logger3
import app.summary.LocalizedFormatter
import bookmarks.BookmarkAd
import com.google.android.gms.internal.measurement.t1_2
import java.io.Closeable
import shapes.AreaShape
import text.Strings

/**
 * Splits online bookmark ads into ads without a local detail, ads whose local detail differs
 * from the online data, and chunks of 30 of the ad ids involved.
 */
class BookmarkAdSyncer(
    private val adRepository: AdDataSource,
    private val idGenerator: LocalizedFormatter,
) : Closeable {

    /**
     * An ad whose mid has a non-null value in mapByMid lands in no list. Ads with no stored detail
     * go to dbBookmarkAds, stale ones go to remoteBookmarkAds, and up-to-date ones are dropped;
     * both kinds of changed ads add their AdRty to the tracker chunks.
     */
    fun partitionBookmarkAds(
        bookmarkAdList: List<BookmarkAd>,
        mapByMid: LinkedHashMap<String, *>,
    ): BookmarkPartition {
        val remoteBookmarkAds = mutableListOf<BookmarkAdBatch>()
        val dbBookmarkAds = mutableListOf<BookmarkAdBatch>()
        // Because this is a set, an adId and rty pair seen twice is tracked once, and pairs stay
        // in the order they were first seen.
        val truncatedTrackers = mutableSetOf<AdRty>()

        for (onlineBookmarkAd in bookmarkAdList) {
            val adId = onlineBookmarkAd.adId
            val rty = onlineBookmarkAd.rty

            // Skip invalid state ad.
            if (rty == null || adId == null) {
                Logger3.logFull(
                    "AdSyncRuntimeEnvironment",
                    "Skipping invalid ad",
                    null,
                    Strings.toDetails(onlineBookmarkAd.toString()),
                    emptyArray(),
                    20,
                )
                continue
            }

            // Skip bookmark ads already present in the given map.
            val mid = t1_2.g(idGenerator, adId, rty)
            // Only a non-null value counts as present, so a key mapped to null does not skip the
            // ad.
            val adCheck = mapByMid[mid]
            if (adCheck != null) {
                Logger3.debug("AdSyncRuntimeEnvironment", "Skipping monkey (2) mod for ad: %s", mid)
                continue
            }

            // Snapshot of the locally stored ad detail, null when there is none.
            val bookmarkAdLocalStatus = adRepository.getAdDetail(mid)
            // A null detail means the ad is not stored locally, which sends it to dbBookmarkAds
            // below.
            val adCurrent = bookmarkAdLocalStatus?.let { ad ->
                mapOf(
                    "status" to ad.status.toString(),
                    "lastview_timestamp" to ad.lastViewTimestamp,
                    "note_timestamp" to ad.noteTimestamp,
                    "remote_timestamp" to ad.remoteTimestamp?.toLong().toString(),
                )
            }

            // Partition bookmark ad into the correct bucket.
            if (adCurrent == null) {
                val batch = BookmarkAdBatch(mid = mid, online = onlineBookmarkAd)
                AreaShape.consume(batch)
                dbBookmarkAds.add(batch)
                truncatedTrackers.add(AdRty(adId = adId, rty = rty))
            } else {
                val isUpToDate = run {
                    // Any difference in remote timestamp marks the ad stale before the other
                    // fields are checked.
                    if (adCurrent["remote_timestamp"]?.toString() != onlineBookmarkAd.remoteTimestamp.toString()) {
                        return@run false
                    }
                    // The note counts only when the online ad has one and its timestamp is
                    // non-empty, so an empty online note timestamp never marks the ad stale.
                    if (onlineBookmarkAd.hasNote) {
                        val localNote = adCurrent["note_timestamp"]?.toString()
                        val onlineNote = onlineBookmarkAd.noteTimestamp
                        if (!onlineNote.isNullOrEmpty() && localNote != onlineNote) {
                            return@run false
                        }
                    }
                    val hasChangedLastViewTimestamp = onlineBookmarkAd.hasLastView &&
                        adCurrent["lastview_timestamp"]?.toString() != onlineBookmarkAd.lastViewTimestamp
                    if (hasChangedLastViewTimestamp) {
                        return@run false
                    }
                    // A missing local status marks the ad stale. A status that is not an integer
                    // does too, because a null localStatusValue never equals an Int.
                    val localStatus = adCurrent["status"]?.toString() ?: return@run false
                    val localStatusValue = localStatus.toIntOrNull()
                    // The online status is a "|" separated list of flags, combined bitwise.
                    var onlineStatus = 0
                    // Flags not found in STATUS_FLAGS are ignored, and a null status leaves 0. For
                    // example, two flags mapped to 1 and 4 give 5, which matches only a local
                    // status of "5".
                    onlineBookmarkAd.status?.split("|")?.forEach { flag ->
                        AdSyncProcessor.STATUS_FLAGS[flag]?.let { onlineStatus = onlineStatus or it.toString().toInt() }
                    }
                    localStatusValue == onlineStatus
                }

                if (!isUpToDate) {
                    val batch = BookmarkAdBatch(
                        mid = mid,
                        online = onlineBookmarkAd,
                    )
                    AreaShape.consume(batch)
                    remoteBookmarkAds.add(batch)
                    truncatedTrackers.add(AdRty(adId = adId, rty = rty))
                }
            }
        }

        // Each chunk is a new ArrayList of at most 30 pairs. For example, 65 distinct pairs give
        // chunks of 30, 30 and 5, and no changed ads give an empty list.
        val truncatedTrackersList = truncatedTrackers.chunked(30) { chunk ->
            ArrayList(chunk)
        }

        return BookmarkPartition(
            dbBookmarkAds = dbBookmarkAds,
            remoteBookmarkAds = remoteBookmarkAds,
            truncatedTrackers = truncatedTrackersList,
        )
    }

    /**
     * Returns the mids whose value in safeMap is non-null and whose value in mapByMid is missing
     * or null, in input order. A mid repeated in the input is returned repeatedly, because nothing
     * removes duplicates.
     */
    fun collectMissingIds(
        safeMap: LinkedHashMap<String, *>,
        onlineBookmarkAds: List<BookmarkAd>,
        mapByMid: LinkedHashMap<String, *>,
    ): ArrayList<String> {
        val inexistentTrackers = ArrayList<String>()
        for (onlineBookmarkAd in onlineBookmarkAds) {
            val rty = onlineBookmarkAd.rty
            val adId = onlineBookmarkAd.adId
            val adMid: String? = when {
                // Skip invalid state ad.
                rty == null || adId == null -> {
                    Logger3.logFull(
                        "AdSyncRuntimeEnvironment",
                        "Skipping invalid ad",
                        null,
                        Strings.toDetails(onlineBookmarkAd.toString()),
                        emptyArray(),
                        20,
                    )
                    null
                }

                else -> {
                    val mid = t1_2.g(idGenerator, adId, rty)
                    // Keep only ads present in safeMap and absent from mapByMid.
                    if (safeMap[mid] != null && mapByMid[mid] == null) {
                        mid
                    } else {
                        Logger3.debug(
                            "AdSyncRuntimeEnvironment",
                            "Skipping monkey (3) mod for ad: %s",
                            mid,
                        )
                        null
                    }
                }
            }
            if (adMid != null) {
                inexistentTrackers.add(adMid)
            }
        }

        return inexistentTrackers
    }

    /**
     * There is nothing to release, so closing does nothing and the syncer still works afterwards.
     */
    override fun close() = Unit
}
