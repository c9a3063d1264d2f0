/*
 * Reads and writes per-user ad detail rows, keeping a status flag set, a capped count of rows with
 * flag 2, a linked greylist row and content URI notifications in step. The suspend methods wrap
 * DAO calls in Success or ErrorState, while the blocking readers build SQL by hand and map each
 * cursor column into an AdDetail. saveAd is the main write path: it loads or creates the row via
 * getAdDetail, copies fields from the Ad, toggles the requested status flag, then updates or
 * inserts. For state 8 on remote-disabled ads it also upserts a Greylist row. Every update through
 * updateAdDetail and every insert in saveAd ends in limitRecentAds, which needs
 * userSession.cachedUser and its id to be set.
 */
package app.ad.datasource

import ad2.AdSource
import ad.mapping.AdMapper
import android.content.ContentResolver
import android.net.Uri
import app.content.notifyUriChanged
import app.core.ProfileHelper
import app.dao.DaoHolder
import app.db.RoomSqlQuery
import app.logging2.Logger3
import app.math2.appendPlaceholders
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.util.CommonHelpers
import app.util.ResultHelper
import app.util2.CursorUtils
import converters.DateConverters
import com.google.gson.Gson
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.database.ImmoContentProvider
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.model.entity.Greylist
import it.mivenia.android.model.entity.User
import app.login2.UserManager
import ad.data.model.SavedResult
import app.util.NumberParser
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Implements AdSource using dao for AdDetail rows, greylistDataSource for Greylist rows and
 * contentResolver for change notifications. userSession supplies the current user for the lookups
 * that take no user argument.
 */
class AdDataSource(
    val dao: AdDetailDao,
    private val userSession: UserManager,
    val gson: Gson,
    private val greylistDataSource: DaoHolder,
    private val contentResolver: ContentResolver
) : AdSource {

    /**
     * Wraps the DAO result in Success, and any other failure becomes an ErrorState instead of
     * being thrown.
     */
    override suspend fun getAllAds(): Result2<*> {
        return try {
            Success(
                dao.getAdsInGreylist()
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch so a cancelled coroutine stops
            // instead of being reported as an ErrorState.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Uses the same Success/ErrorState wrapping as getAllAds around dao.runInTransaction with the
     * given id, and cancellation again passes through.
     */
    override suspend fun deleteAdById(adId: Long): Result2<*> {
        return try {
            Success(
                dao.runInTransaction(adId)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Loads the given user's rows whose ad_id is in adIds, building the IN list by hand. user.id
     * must be non-null or the !! throws before any query runs.
     */
    override fun getAdDetailsByAdIds(adIds: ArrayList<String>, user: User): ArrayList<AdDetail> {
        val userId = user.id!!

        val builder = StringBuilder("SELECT * FROM AdDetail WHERE ad_id IN (")
        val size = adIds.size
        appendPlaceholders(size, builder)
        val sql = builder.append(") AND user_id = ").append("?").toString()
        // The binding loop below expects one placeholder per id, so the ids take indices 1..size
        // and the user id takes size + 1. For example, three ids give four arguments with the user
        // id at index 4.
        val argCount = size + 1
        val query = RoomSqlQuery.acquire(argCount, sql)
        var argIndex = 1
        for (adId in adIds) {
            query.bindString(argIndex, adId)
            argIndex++
        }
        query.bindLong(argCount, userId)

        val result = ArrayList<AdDetail>()

        val database = dao.database
        database.assertNotSuspendingTransaction()
        // release in finally runs whether the query or the mapping throws, pairing with acquire
        // above.
        try {
            CommonHelpers.query(database, query, false).use {
                // Column indexes are looked up once per cursor, not per row. The loop then reads
                // each column, turning SQL NULL into Kotlin null.
                val idIndex = CursorUtils.getColumnIndex(it, "_id")
                val adIdIndex = CursorUtils.getColumnIndex(it, "ad_id")
                val hasLocalChangesIndex = CursorUtils.getColumnIndex(it, "has_local_changes")
                val isRemoteDisabledIndex = CursorUtils.getColumnIndex(it, "is_remote_disabled")
                val lastViewTimestampIndex = CursorUtils.getColumnIndex(it, "lastview_timestamp")
                val noteIndex = CursorUtils.getColumnIndex(it, "note")
                val noteTimestampIndex = CursorUtils.getColumnIndex(it, "note_timestamp")
                val numViewsIndex = CursorUtils.getColumnIndex(it, "numviews")
                val remoteTimestampIndex = CursorUtils.getColumnIndex(it, "remote_timestamp")
                val statusIndex = CursorUtils.getColumnIndex(it, "status")
                val propertiesIndex = CursorUtils.getColumnIndex(it, "properties")
                val userIdIndex = CursorUtils.getColumnIndex(it, "user_id")
                val priceIndex = CursorUtils.getColumnIndex(it, "price")
                val surfaceIndex = CursorUtils.getColumnIndex(it, "surface")
                val roomsIndex = CursorUtils.getColumnIndex(it, "rooms")
                val creationDateIndex = CursorUtils.getColumnIndex(it, "creation_date")
                val uUidIndex = CursorUtils.getColumnIndex(it, "uuid")
                val remoteIdIndex = CursorUtils.getColumnIndex(it, "remote_id")
                while (it.moveToNext()) {
                    val item13 = if (it.isNull(remoteIdIndex)) null else it.getString(remoteIdIndex)
                    val item11 = if (it.isNull(uUidIndex)) null else it.getString(uUidIndex)
                    // Date columns hold epoch milliseconds and go through DateConverters, with
                    // NULL passed on as null.
                    val item12 = DateConverters.millisToDate(if (it.isNull(creationDateIndex)) null else it.getLong(creationDateIndex))
                    val item10 = if (it.isNull(roomsIndex)) null else it.getInt(roomsIndex)
                    val item9 = if (it.isNull(surfaceIndex)) null else it.getInt(surfaceIndex)
                    val item8 = if (it.isNull(priceIndex)) null else it.getLong(priceIndex)
                    val item7 = if (it.isNull(userIdIndex)) null else it.getLong(userIdIndex)
                    val item6 = if (it.isNull(propertiesIndex)) null else it.getString(propertiesIndex)
                    val item5 = if (it.isNull(statusIndex)) null else it.getInt(statusIndex)
                    val item4 = if (it.isNull(remoteTimestampIndex)) null else it.getInt(remoteTimestampIndex)
                    val item3 = if (it.isNull(numViewsIndex)) null else it.getInt(numViewsIndex)
                    val item2 = DateConverters.millisToDate(if (it.isNull(noteTimestampIndex)) null else it.getLong(noteTimestampIndex))
                    val item1 = if (it.isNull(noteIndex)) null else it.getString(noteIndex)
                    val item = DateConverters.millisToDate(if (it.isNull(lastViewTimestampIndex)) null else it.getLong(lastViewTimestampIndex))
                    // Flags are stored as integers: any non-zero value reads as true, 0 as false
                    // and NULL as null.
                    val item14 = if (it.isNull(isRemoteDisabledIndex)) null else it.getInt(isRemoteDisabledIndex) != 0
                    val item15 = if (it.isNull(hasLocalChangesIndex)) null else it.getInt(hasLocalChangesIndex) != 0
                    val item16 = if (it.isNull(adIdIndex)) null else it.getString(adIdIndex)
                    val item17 = if (it.isNull(idIndex)) null else it.getLong(idIndex)

                    // Constructor arguments follow AdDetail's parameter order, not the order the
                    // columns were read above, so edits here must keep that order.
                    result.add(AdDetail(item17, item16, item15, item14, item, item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item12, item11, item13))
                }
            }
        } finally {
            query.release()
        }
        return result
    }

    /**
     * Uses the same mapping as getAdDetailsByAdIds for a single ad_id, but the user comes from
     * userSession.cachedUser, which must be set with a non-null id. Rows come with the newest
     * lastview_timestamp first.
     */
    override fun getAdDetailsByAdId(adId: String): ArrayList<AdDetail> {
        val user = userSession.cachedUser!!
        val userId = user.id!!

        val sql = "SELECT * FROM AdDetail WHERE ad_id = ? AND user_id = ? ORDER BY lastview_timestamp DESC"
        val query = RoomSqlQuery.acquire(2, sql)
        query.bindString(1, adId)
        query.bindLong(2, userId)

        val result = ArrayList<AdDetail>()

        val database = dao.database
        database.assertNotSuspendingTransaction()
        try {
            CommonHelpers.query(database, query, false).use {
                val idIndex = CursorUtils.getColumnIndex(it, "_id")
                val adIdIndex = CursorUtils.getColumnIndex(it, "ad_id")
                val hasLocalChangesIndex = CursorUtils.getColumnIndex(it, "has_local_changes")
                val isRemoteDisabledIndex = CursorUtils.getColumnIndex(it, "is_remote_disabled")
                val lastViewTimestampIndex = CursorUtils.getColumnIndex(it, "lastview_timestamp")
                val noteIndex = CursorUtils.getColumnIndex(it, "note")
                val noteTimestampIndex = CursorUtils.getColumnIndex(it, "note_timestamp")
                val numViewsIndex = CursorUtils.getColumnIndex(it, "numviews")
                val remoteTimestampIndex = CursorUtils.getColumnIndex(it, "remote_timestamp")
                val statusIndex = CursorUtils.getColumnIndex(it, "status")
                val propertiesIndex = CursorUtils.getColumnIndex(it, "properties")
                val userIdIndex = CursorUtils.getColumnIndex(it, "user_id")
                val priceIndex = CursorUtils.getColumnIndex(it, "price")
                val surfaceIndex = CursorUtils.getColumnIndex(it, "surface")
                val roomsIndex = CursorUtils.getColumnIndex(it, "rooms")
                val creationDateIndex = CursorUtils.getColumnIndex(it, "creation_date")
                val uUidIndex = CursorUtils.getColumnIndex(it, "uuid")
                val remoteIdIndex = CursorUtils.getColumnIndex(it, "remote_id")
                while (it.moveToNext()) {
                    val item13 = if (it.isNull(remoteIdIndex)) null else it.getString(remoteIdIndex)
                    val item11 = if (it.isNull(uUidIndex)) null else it.getString(uUidIndex)
                    val item12 = DateConverters.millisToDate(if (it.isNull(creationDateIndex)) null else it.getLong(creationDateIndex))
                    val item10 = if (it.isNull(roomsIndex)) null else it.getInt(roomsIndex)
                    val item9 = if (it.isNull(surfaceIndex)) null else it.getInt(surfaceIndex)
                    val item8 = if (it.isNull(priceIndex)) null else it.getLong(priceIndex)
                    val item7 = if (it.isNull(userIdIndex)) null else it.getLong(userIdIndex)
                    val item6 = if (it.isNull(propertiesIndex)) null else it.getString(propertiesIndex)
                    val item5 = if (it.isNull(statusIndex)) null else it.getInt(statusIndex)
                    val item4 = if (it.isNull(remoteTimestampIndex)) null else it.getInt(remoteTimestampIndex)
                    val item3 = if (it.isNull(numViewsIndex)) null else it.getInt(numViewsIndex)
                    val item2 = DateConverters.millisToDate(if (it.isNull(noteTimestampIndex)) null else it.getLong(noteTimestampIndex))
                    val item1 = if (it.isNull(noteIndex)) null else it.getString(noteIndex)
                    val item = DateConverters.millisToDate(if (it.isNull(lastViewTimestampIndex)) null else it.getLong(lastViewTimestampIndex))
                    val item14 = if (it.isNull(isRemoteDisabledIndex)) null else it.getInt(isRemoteDisabledIndex) != 0
                    val item15 = if (it.isNull(hasLocalChangesIndex)) null else it.getInt(hasLocalChangesIndex) != 0
                    val item16 = if (it.isNull(adIdIndex)) null else it.getString(adIdIndex)
                    val item17 = if (it.isNull(idIndex)) null else it.getLong(idIndex)

                    result.add(AdDetail(item17, item16, item15, item14, item, item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item12, item11, item13))
                }
            }
        } finally {
            query.release()
        }
        return result
    }

    /**
     * Returns only the first matching row for the cached user, or null when none match. saveAd
     * uses that null to choose between insert and update.
     */
    override fun getAdDetail(adId: String): AdDetail? {
        val user = userSession.cachedUser!!
        val userId = user.id!!

        val sql = "SELECT * FROM AdDetail WHERE ad_id = ? AND user_id = ?"
        val query = RoomSqlQuery.acquire(2, sql)
        query.bindString(1, adId)
        query.bindLong(2, userId)

        var result: AdDetail? = null

        val database = dao.database
        database.assertNotSuspendingTransaction()
        try {
            CommonHelpers.query(database, query, false).use {
                val idIndex = CursorUtils.getColumnIndex(it, "_id")
                val adIdIndex = CursorUtils.getColumnIndex(it, "ad_id")
                val hasLocalChangesIndex = CursorUtils.getColumnIndex(it, "has_local_changes")
                val isRemoteDisabledIndex = CursorUtils.getColumnIndex(it, "is_remote_disabled")
                val lastViewTimestampIndex = CursorUtils.getColumnIndex(it, "lastview_timestamp")
                val noteIndex = CursorUtils.getColumnIndex(it, "note")
                val noteTimestampIndex = CursorUtils.getColumnIndex(it, "note_timestamp")
                val numViewsIndex = CursorUtils.getColumnIndex(it, "numviews")
                val remoteTimestampIndex = CursorUtils.getColumnIndex(it, "remote_timestamp")
                val statusIndex = CursorUtils.getColumnIndex(it, "status")
                val propertiesIndex = CursorUtils.getColumnIndex(it, "properties")
                val userIdIndex = CursorUtils.getColumnIndex(it, "user_id")
                val priceIndex = CursorUtils.getColumnIndex(it, "price")
                val surfaceIndex = CursorUtils.getColumnIndex(it, "surface")
                val roomsIndex = CursorUtils.getColumnIndex(it, "rooms")
                val creationDateIndex = CursorUtils.getColumnIndex(it, "creation_date")
                val uUidIndex = CursorUtils.getColumnIndex(it, "uuid")
                val remoteIdIndex = CursorUtils.getColumnIndex(it, "remote_id")
                // moveToFirst is false on an empty cursor, which leaves result null.
                if (it.moveToFirst()) {
                    val item13 = if (it.isNull(remoteIdIndex)) null else it.getString(remoteIdIndex)
                    val item11 = if (!it.isNull(uUidIndex)) {
                        it.getString(uUidIndex)
                    } else {
                        null
                    }
                    val item12 = DateConverters.millisToDate(if (it.isNull(creationDateIndex)) null else it.getLong(creationDateIndex))
                    val item10 = if (it.isNull(roomsIndex)) null else it.getInt(roomsIndex)
                    val item9 = if (it.isNull(surfaceIndex)) null else it.getInt(surfaceIndex)
                    val item8 = if (it.isNull(priceIndex)) null else it.getLong(priceIndex)
                    val item7 = if (it.isNull(userIdIndex)) null else it.getLong(userIdIndex)
                    val item6 = if (it.isNull(propertiesIndex)) null else it.getString(propertiesIndex)
                    val item5 = if (it.isNull(statusIndex)) null else it.getInt(statusIndex)
                    val item4 = if (it.isNull(remoteTimestampIndex)) null else it.getInt(remoteTimestampIndex)
                    val item3 = if (it.isNull(numViewsIndex)) null else it.getInt(numViewsIndex)
                    val item2 = DateConverters.millisToDate(if (it.isNull(noteTimestampIndex)) null else it.getLong(noteTimestampIndex))
                    val item1 = if (it.isNull(noteIndex)) null else it.getString(noteIndex)
                    val item = DateConverters.millisToDate(if (it.isNull(lastViewTimestampIndex)) null else it.getLong(lastViewTimestampIndex))
                    val item14 = if (it.isNull(isRemoteDisabledIndex)) null else it.getInt(isRemoteDisabledIndex) != 0
                    val item15 = if (it.isNull(hasLocalChangesIndex)) null else it.getInt(hasLocalChangesIndex) != 0
                    val item16 = if (it.isNull(adIdIndex)) null else it.getString(adIdIndex)
                    val item17 = if (it.isNull(idIndex)) null else it.getLong(idIndex)

                    result = AdDetail(item17, item16, item15, item14, item, item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item12, item11, item13)
                }
            }
        } finally {
            query.release()
        }
        return result
    }

    /**
     * Upserts the row for ad and applies a status change. state -1 means no status change, and
     * other values toggle that flag by the rules below. ad.id is the lookup key and
     * hasLocalChanges is unwrapped with !!, so both must be non-null.
     */
    override fun saveAd(
        ownerId: Long,
        ad: Ad,
        state: Int,
        hasLocalChanges: Boolean?
    ): SavedResult {

        val adId = ad.id

        var adDetail = getAdDetail(adId!!)
        // With no stored row yet, a new one is built with defaults, gets flag 1 through AdMapper
        // and is assigned to ownerId. Its id stays null, so the insert branch below is taken.
        if (adDetail == null) {
            adDetail = AdDetail()
            val cal = Calendar.getInstance(Locale.ITALY)
            val today = cal.time
            adDetail.properties = ""
            adDetail.userId = 0L
            adDetail.adId = ad.id
            adDetail.remoteId = ad.remoteId
            adDetail.uuid = ad.uuid
            adDetail.hasLocalChanges = true
            adDetail.isRemoteDisabled = ad.isRemoteDisabled
            adDetail.lastviewTimestamp= today
            adDetail.note = ""
            adDetail.noteTimestamp = today
            adDetail.resetNumViews()
            adDetail.resetStatus()
            adDetail.properties = ad.plainProperties
            adDetail.creationDate = ad.creationDate
            AdMapper.updateAdState(1, adDetail)
            adDetail.userId = ownerId
        }

        AppServiceLocator.provider
        // Fields copied from ad overwrite both new and existing rows on every save, and
        // lastviewTimestamp is reset to now.
        adDetail.properties = ad.plainProperties
        adDetail.isRemoteDisabled = ad.isRemoteDisabled
        adDetail.hasLocalChanges = hasLocalChanges!!
        adDetail.lastviewTimestamp = Date()
        adDetail.price = ad.price
        adDetail.surface = ad.surface
        val surfaceStr = ad.bedrooms
        val surfaceParsed = FenroRixApplication.appVariant
        // rooms comes from ad.bedrooms. A null value gives 0, text that NumberParser cannot parse
        // gives 9999, and otherwise the parsed number is used; for example, 3 gives 3.
        val surface_new = if (surfaceStr != null) {
            NumberParser.parseIntOrNull(surfaceStr.toString()) ?: 9999
        } else {
            0
        }
        adDetail.rooms = surface_new
        adDetail.creationDate = ad.creationDate
        adDetail.uuid = ad.uuid

        var changedStatus = false
        // With state -1 the status and changedStatus are left as they are.
        if (state != -1) {
            val isInGreylist = AdMapper.hasAdState(2, adDetail.status)
            // If flag 2 is already set, a request for 2 leaves status untouched rather than
            // toggling it off.
            if (isInGreylist && state == 2) {
                 // Do nothing
            } else if (AdMapper.hasAdState(state, adDetail.status)) {
                AdMapper.removeAdState(state, adDetail)
            } else {
                // flags 4 and 8 exclude each other
                if (state == 4) {
                    AdMapper.removeAdState(8, adDetail)
                } else if (state == 8) {
                    AdMapper.removeAdState(4, adDetail)
                }
                // For example, a status holding 4 with state 8 first removes 4, then adds 8, and
                // marks the status as changed.
                AdMapper.updateAdState(state, adDetail)
                changedStatus = true
            }
        }

        var rowsUpdated = 0
        val savedAdDetailId: Long

        // A row with an id is updated through updateAdDetail, which also notifies and runs
        // limitRecentAds. A row without one is inserted and takes the id the DAO returns.
        if (adDetail.id != null) {
            rowsUpdated = updateAdDetail(adDetail)
            savedAdDetailId = adDetail.id!!
        } else {
            savedAdDetailId = dao.insert(adDetail)
            adDetail.id = savedAdDetailId

            // After an insert, updateFeatureFlags runs limitRecentAds, so the cap also covers new
            // rows.
            updateFeatureFlags(adDetail.userId!!)

            if (adDetail.adId != null) {
                val adIdUri = CommonHelpers.appendPath(ImmoContentProvider.adUri, adDetail.adId!!)
                // The notified URI is the ad URI plus adId plus the numeric status, so observers
                // can tell which status the row now has.
                val statusUri = Uri.withAppendedPath(adIdUri, adDetail.status.toString())
                notifyUriChanged(contentResolver, statusUri)
            }
        }

        // Only state 8 on a remote-disabled ad touches the greylist. The existing entry is looked
        // up by the saved row id, and if there is none a new one linked to that id is built.
        if (state == 8 && adDetail.isRemoteDisabled == true) {
            var greylist = ResultHelper.getOrNull(greylistDataSource.getAdByAdId(savedAdDetailId))

            if (greylist == null) {
                if (adDetail.id == null) throw RuntimeException("AdDetail doesn't have a valid id.")
                greylist = Greylist(
                    _id = null,
                    ad_db_id = adDetail.id,
                    status = -1
                )
            }
            // The greylist status records whether this call changed the status: 1 when it did, 0
            // when it did not.
            greylist = greylist.copy(status = if (changedStatus) 1 else 0)

            val status = greylist.status
            if (status == null || status != 1) {
                val status2 = greylist.status
                if (status2 == null || status2 != 0) {
                    throw UnsupportedOperationException("Invalid status passed in")
                }
            }

            val greylistId = greylist.id
            // No id means insert and keep the new id; otherwise the entry is updated. An update
            // touching no rows is logged and sets greylist to null, which triggers the second
            // error log below. More than one updated row is only logged at info level.
            if (greylistId == null) {
                val newId = greylistDataSource.insertGreylist(greylist)
                greylist = greylist.copy(id = newId)
            } else {
                val updatedRows = greylistDataSource.update(greylist)
                if (updatedRows == 0) {
                    Logger3.error("AdDataSource", "Failed to update Greylist", null as Throwable?)
                    greylist = null
                } else if (updatedRows > 1) {
                    Logger3.info("AdDataSource", "Updated more than 1 rows")
                }
            }

            if (greylist == null) {
                Logger3.error("AdDiskDataSource", "Greylist persist() failed", null as Throwable?)
            }
        }

        // The stored status is reported only for a real status request on a row that was updated
        // or has a positive id; otherwise status is -1. For example, state -1 always yields -1
        // even after a successful update. The !! calls assume the row has an id and a status by
        // now.
        return if (state != -1 && (rowsUpdated > 0 || savedAdDetailId > 0)) {
            SavedResult(
                adDetail.id!!,
                rowsUpdated,
                adDetail.status!!,
                changedStatus,
                adDetail.note
            )
        } else {
            SavedResult(
                adDetail.id!!,
                rowsUpdated,
                -1,
                changedStatus,
                adDetail.note
            )
        }
    }


    /**
     * userId is not read, and the call only runs limitRecentAds.
     */
    private fun updateFeatureFlags(userId: Long) {
        limitRecentAds()
    }

    /**
     * Keeps at most 50 rows with flag 2 for the cached user by clearing that flag on the oldest
     * ones. For example, a count of 53 selects the 3 rows with the earliest lastview_timestamp and
     * clears flag 2 on each.
     */
    fun limitRecentAds() {
        val user = userSession.cachedUser!!
        val userId = user.id!!
        val ads = dao.countByStatusMask(
            2, userId
        )
        if (ads > 50) {
            Logger3.debug(
                "AdDataSource",
                "limitRecentAds count ads: %d",
                ads
            )
            // LIMIT 0, n skips no rows and returns n = ads - 50, oldest first.
            val sql =
                "SELECT * FROM AdDetail WHERE (status & 2) > 0 AND user_id = " + userSession.cachedUser!!.id + " ORDER BY " + "lastview_timestamp" + " ASC LIMIT 0, " + (ads - 50)
            val query = ProfileHelper(sql)
            val list = mutableListOf<AdDetail>()
            val database = dao.database
            database.assertNotSuspendingTransaction()
            CommonHelpers.query(database, query, false).use {
                while (it.moveToNext()) {
                    val adDetail = dao.readAdDetail(it)
                    list.add(adDetail)
                }
            }
            Logger3.debug("AdDataSource", "limitRecentAds ads to limit: %d", list.size)
            var updatedRows = 0
            // Rows are written with dao.update, not updateAdDetail, so no URI notification fires
            // and limitRecentAds does not call itself again.
            list.forEach {
                AdMapper.removeAdState(2, it)
                it.hasLocalChanges = true
                updatedRows += dao.update(it)
            }
            Logger3.debug("AdDataSource", "limitRecentAds updated Rows: %d", updatedRows)
        }
    }

    /**
     * Writes the row and, only when at least one row changed, notifies the URI for its adId and
     * status, so adId must be non-null in that case. limitRecentAds runs after every call whether
     * or not rows changed, so a cached user with an id is required.
     */
    override fun updateAdDetail(adDetail: AdDetail): Int {
        val rowsUpdated = dao.update(adDetail)
        if (rowsUpdated > 0) {
            val adIdUri = CommonHelpers.appendPath(ImmoContentProvider.adUri, adDetail.adId!!)
            val statusUri = Uri.withAppendedPath(adIdUri, adDetail.status.toString())
            notifyUriChanged(contentResolver, statusUri)
        }
        val user = userSession.cachedUser!!
        val userId = user.id!!
        limitRecentAds()
        return rowsUpdated
    }

    /**
     * Applies the same properties text to every row loaded for adId and returns the summed row
     * count. If no rows are found it returns -1, and if rows are found but none are updated it
     * returns 0 after logging.
     */
    override suspend fun updateAdProperty(adId: String, properties: String): Int {
        Logger3.debug("AdDataSource", "Updating ad with id: %s", adId)
        val ads = dao.loadAds(adId)
        if (ads.size == 0) {
            Logger3.error("AdDataSource", "Expected at least one ad to update properties but got 0", null as Throwable?)
            return -1
        }
        var updatedRows = 0
        ads.forEach {
            it.properties = properties
            updatedRows += dao.updateSuspend(it)
        }
        if (updatedRows == 0) {
            Logger3.error("AdDataSource", "Expected to update at least one row but got 0", null as Throwable?)
        }
        return updatedRows
    }

    /**
     * Stamps the note with the current time and sets hasLocalChanges before writing the row
     * through updateAdDetail. Returns the same mutated instance on success, or null when no row
     * changed; the fields stay changed on the object either way.
     */
    override fun editNote(adDetail: AdDetail, note: String): AdDetail? {
        adDetail.noteTimestamp = Date()
        adDetail.note = note
        adDetail.hasLocalChanges = true
        Logger3.debug( "AdDataSource", "Edited Note, set has_local_changes TRUE")
        val updated = updateAdDetail(adDetail)
        return if (updated > 0) adDetail else null
    }

}
