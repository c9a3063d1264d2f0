/*
 * Writes four kinds of entity to SQLite through Room as INSERT OR REPLACE rows. The constructor's
 * classId fixes both the SQL text returned by createQuery and the column order bind fills, so the
 * two must stay in step. Room compiles the statement from createQuery and then calls bind once per
 * entity to fill its placeholders. In each branch, dao and entity are cast to the types that
 * classId expects, so a mismatched pair throws ClassCastException before anything is bound. Dates
 * go through CommonHelpers.dateToMillis and nullable Booleans become 1, 0 or NULL.
 */
package app.collections

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.ad.datasource.AdDetailDao
import app.chat.data.QueryOwner
import app.converters.JsonFactory
import app.db.SearchDao
import app.renvelio.RenveLioCollection
import app.util.CommonHelpers
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.search.data.entity.Search
import java.util.Date

/**
 * Insert adapter shared by several DAOs; [classId] selects the table and the columns bound.
 */
class EntityInsertAdapter(
    database: RoomDatabase,
    private val dao: Any,
    private val classId: Int
) : EntityInsertionAdapter<Any?>(database)  {

    /**
     * Every classId selects a fixed column order that must match createQuery for the same id: 0
     * and 1 bind five RenveLioCollection columns, 2 binds eighteen AdDetail columns, 3 binds four
     * contacts columns, and any other value binds twenty-three Search columns. Indices are
     * 1-based, as SQLite placeholders are.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        // The nested checks act as a switch on classId. 0 reaches the outermost else, 1 the next
        // else, 2 the AdDetail else and 3 the contacts else. Every other value, for example 4 or
        // -1, falls into the Search branch.
        if (classId != 0) {
            if (classId != 1) {
                if (classId != 2) {
                    if (classId != 3) {
                        // Search branch, used for any classId other than 0 to 3. Its 23 bindings
                        // follow the column list of createQuery's else string, so a field added
                        // here needs a matching column and placeholder there.
                        val search: Search = entity as Search

                        val id = search._id
                        if (id == null) statement.bindNull(1) else statement.bindLong(1, id)

                        val creationTimestamp = search.creation_timestamp
                        // For this classId, dao must be a SearchDao or the cast throws before any
                        // date column is bound.
                        val creationTimestamp2 = dao as SearchDao
                        val converters: CommonHelpers = creationTimestamp2.converters
                        // The Long? returned by dateToMillis decides the column: a null result
                        // binds NULL, otherwise the number is stored as an integer.
                        val time = CommonHelpers.dateToMillis(creationTimestamp)
                        if (time == null) statement.bindNull(2) else statement.bindLong(2, time)

                        val filtersHashCode = search.filters_hash_code
                        if (filtersHashCode == null) statement.bindNull(3) else statement.bindString(3, filtersHashCode)

                        val hasLocalChanges = search.has_local_changes
                        // SQLite has no boolean type, so the nullable flag is stored as a
                        // tri-state: null binds NULL, true binds 1 and false binds 0.
                        val hasLocalChangesValue: Int? = if (hasLocalChanges == null) null else (if (hasLocalChanges) 1 else 0)
                        if (hasLocalChangesValue == null) statement.bindNull(4) else statement.bindLong(4, hasLocalChangesValue.toLong())

                        val lastmodificationTimestamp = search.lastmodification_timestamp
                        // lastmodification_timestamp is widened with toLong because the statement
                        // only binds 64-bit integers.
                        if (lastmodificationTimestamp == null) statement.bindNull(5) else statement.bindLong(5, lastmodificationTimestamp.toLong())

                        val lastViewTimestamp = search.lastview_timestamp
                        val time2 = CommonHelpers.dateToMillis(lastViewTimestamp)
                        if (time2 == null) statement.bindNull(6) else statement.bindLong(6, time2)

                        val name = search.name
                        if (name == null) statement.bindNull(7) else statement.bindString(7, name)

                        val numViews = search.numviews
                        if (numViews == null) statement.bindNull(8) else statement.bindLong(8, numViews.toLong())

                        val remoteId = search.remote_id
                        if (remoteId == null) statement.bindNull(9) else statement.bindString(9, remoteId)

                        val status = search.status
                        if (status == null) statement.bindNull(10) else statement.bindLong(10, status.toLong())

                        val version = search.version
                        if (version == null) statement.bindNull(11) else statement.bindString(11, version)

                        val userId = search.user_id
                        if (userId == null) statement.bindNull(12) else statement.bindLong(12, userId)

                        val filters = search.filters
                        // filters is not stored as a column of its own; JsonFactory.mapToString
                        // turns it into text, and a null result binds NULL.
                        val filterToJson: String? = JsonFactory.mapToString(filters)
                        if (filterToJson == null) statement.bindNull(13) else statement.bindString(13, filterToJson)

                        val lastReceivedPushTimestamp = search.lastReceivedPushTimestamp
                        if (lastReceivedPushTimestamp == null) statement.bindNull(14) else statement.bindLong(14, lastReceivedPushTimestamp)

                        val lastInteractionPushTimestamp = search.lastInteractionPushTimestamp
                        if (lastInteractionPushTimestamp == null) statement.bindNull(15) else statement.bindLong(15, lastInteractionPushTimestamp)

                        // The four notification flags at indices 16 to 19 are non-null Booleans,
                        // so each is always bound as 1 or 0 and never as NULL.
                        val isPushEnabled = if (search.isPushEnabled) 1L else 0L
                        statement.bindLong(16, isPushEnabled)

                        val isEmailEnabled = if (search.isEmailEnabled) 1L else 0L
                        statement.bindLong(17, isEmailEnabled)

                        val isImmediatePushEnabled = if (search.isImmediatePushEnabled) 1L else 0L
                        statement.bindLong(18, isImmediatePushEnabled)

                        val isDailyPushEnabled = if (search.isDailyPushEnabled) 1L else 0L
                        statement.bindLong(19, isDailyPushEnabled)

                        // totNewAds is non-null and is bound directly, widened to Long.
                        statement.bindLong(20, search.totNewAds.toLong())

                        val notificationTimestamps = search.notificationTimestamps
                        if (notificationTimestamps == null) statement.bindNull(21) else statement.bindString(21, notificationTimestamps)

                        val isActiveSearchEnabled = search.isActiveSearchEnabled
                        // The check is written the other way round from the earlier flags but
                        // gives the same tri-state: true gives 1, false gives 0 and null gives
                        // NULL.
                        if (isActiveSearchEnabled != null) statement.bindLong(22, if (isActiveSearchEnabled) 1L else 0L) else statement.bindNull(22)

                        val pushIds = search.pushIds
                        if (pushIds == null) statement.bindNull(23) else statement.bindString(23, pushIds)

                    } else {

                        // Contacts branch, classId 3, binding the four columns of the `contacts`
                        // insert. adId and userId are non-null Longs and are bound directly; only
                        // threadId and startChatDate can be NULL.
                        val contactEntity: app.chat.ContactEntity = entity as app.chat.ContactEntity
                        val adId: Long = contactEntity.adId
                        statement.bindLong(1, adId)
                        val threadId: kotlin.String? = contactEntity.threadId
                        if (threadId == null) statement.bindNull(2) else statement.bindString(2, threadId)
                        val startChatDate: Date? = contactEntity.startChatDate
                        // For this classId, dao must be a QueryOwner, or the cast throws after
                        // columns 1 and 2 are already bound.
                        val queryOwner: QueryOwner = this.dao as QueryOwner
                        val converters: CommonHelpers = queryOwner.converters
                        val startChatMillis: kotlin.Long? = CommonHelpers.dateToMillis(startChatDate)
                        // The null check comes first, so the cast only unwraps the nullable Long
                        // and cannot fail.
                        if (startChatMillis == null) statement.bindNull(3) else statement.bindLong(3, startChatMillis as Long)
                        val userId: Long = contactEntity.userId
                        statement.bindLong(4, userId)
                    }
                } else {

                    // AdDetail branch, classId 2. Values come from accessor methods rather than
                    // properties, and the 18 indices match the column list of the AdDetail insert.
                    val adDetail: AdDetail = entity as AdDetail
                    val id: kotlin.Long? = adDetail.id()
                    if (id == null) statement.bindNull(1) else statement.bindLong(1, id)
                    val adId: kotlin.String? = adDetail.adId()
                    if (adId == null) statement.bindNull(2) else statement.bindString(2, adId)
                    val hasLocalChanges: kotlin.Boolean? = adDetail.hasLocalChanges()
                    // Same tri-state encoding as the Search flags, written with let: null stays
                    // null and binds NULL.
                    var hasLocalChangesValue: Int? = hasLocalChanges?.let { if (it) 1 else 0 }
                    if (hasLocalChangesValue == null) statement.bindNull(3) else statement.bindLong(3, hasLocalChangesValue.toLong())
                    val isRemoteDisabled: kotlin.Boolean? = adDetail.isRemoteDisabled()
                    val isRemoteDisabledValue: Int? = if (isRemoteDisabled == null) null else (if (isRemoteDisabled) 1 else 0)
                    if (isRemoteDisabledValue == null) statement.bindNull(4) else statement.bindLong(4, isRemoteDisabledValue.toLong())
                    val lastViewTimestamp: Date? = adDetail.lastViewTimestamp()
                    // For this classId, dao must be an AdDetailDao, or the cast throws after
                    // columns 1 to 4 are bound.
                    val adDetailDao: AdDetailDao = this.dao as AdDetailDao
                    val converters: CommonHelpers = adDetailDao.converters
                    val lastViewMillis: kotlin.Long? = CommonHelpers.dateToMillis(lastViewTimestamp)
                    if (lastViewMillis == null) statement.bindNull(5) else statement.bindLong(5, lastViewMillis as Long)
                    val note: kotlin.String? = adDetail.note()
                    if (note == null) statement.bindNull(6) else statement.bindString(6, note)
                    val noteTimestamp: Date? = adDetail.noteTimestamp()
                    val noteMillis: kotlin.Long? = CommonHelpers.dateToMillis(noteTimestamp)
                    if (noteMillis == null) statement.bindNull(7) else statement.bindLong(7, noteMillis as Long)
                    val numViews: kotlin.Int? = adDetail.numViews()
                    if (numViews == null) statement.bindNull(8) else statement.bindLong(8, numViews.toLong())
                    val remoteTimestamp: kotlin.Int? = adDetail.remoteTimestamp()
                    if (remoteTimestamp == null) statement.bindNull(9) else statement.bindLong(9, remoteTimestamp.toLong())
                    val status: kotlin.Int? = adDetail.status()
                    if (status == null) statement.bindNull(10) else statement.bindLong(10, status.toLong())
                    val properties: kotlin.String? = adDetail.properties()
                    if (properties == null) statement.bindNull(11) else statement.bindString(11, properties)
                    val userId: kotlin.Long? = adDetail.userId()
                    if (userId == null) statement.bindNull(12) else statement.bindLong(12, userId)
                    val price: kotlin.Long? = adDetail.price()
                    if (price == null) statement.bindNull(13) else statement.bindLong(13, price)
                    val surface: kotlin.Int? = adDetail.surface()
                    if (surface == null) statement.bindNull(14) else statement.bindLong(14, surface.toLong())
                    val rooms: kotlin.Int? = adDetail.rooms()
                    if (rooms == null) statement.bindNull(15) else statement.bindLong(15, rooms.toLong())
                    val creationDate: Date? = adDetail.creationDate()
                    val creationMillis: kotlin.Long? = CommonHelpers.dateToMillis(creationDate)
                    if (creationMillis == null) statement.bindNull(16) else statement.bindLong(16, creationMillis as Long)
                    val uuid: kotlin.String? = adDetail.uuid()
                    if (uuid == null) statement.bindNull(17) else statement.bindString(17, uuid)
                    // remoteId is a non-null String, so column 18 always receives a value and
                    // never NULL.
                    val remoteId: kotlin.String = adDetail.remoteId()
                    statement.bindString(18, remoteId)
                }
            } else {

                // classId 1 binds the same columns as classId 0 but casts dao to
                // RenveLioCollectionDao2 instead of RenveLioCollectionDao; a dao of the wrong type
                // throws here.
                val renveLioCollection: RenveLioCollection = entity as RenveLioCollection
                // collectionId and name are non-null Strings and userId is a non-null Long, so
                // columns 1 to 3 are never NULL; only the two dates can be.
                val collectionId: kotlin.String = renveLioCollection.collectionId
                statement.bindString(1, collectionId)
                val name: kotlin.String = renveLioCollection.name
                statement.bindString(2, name)
                val userId: Long = renveLioCollection.userId
                statement.bindLong(3, userId)
                val createdAt: Date? = renveLioCollection.createdAt
                // For classId 1, dao must be a RenveLioCollectionDao2.
                val database: RenveLioCollectionDao2 = this.dao as RenveLioCollectionDao2
                val converters: CommonHelpers = database.converters
                val createdAtMillis: kotlin.Long? = CommonHelpers.dateToMillis(createdAt)
                if (createdAtMillis == null) statement.bindNull(4) else statement.bindLong(4, createdAtMillis)
                val updatedAt: Date? = renveLioCollection.updatedAt
                val updatedAtMillis: kotlin.Long? = CommonHelpers.dateToMillis(updatedAt)
                if (updatedAtMillis == null) statement.bindNull(5) else statement.bindLong(5, updatedAtMillis)
            }
        } else {

            // classId 0 branch, binding the same five RenveLioCollection columns in the same order
            // as classId 1.
            val renveLioCollection: RenveLioCollection = entity as RenveLioCollection
            val collectionId: kotlin.String = renveLioCollection.collectionId
            statement.bindString(1, collectionId)
            val name: kotlin.String = renveLioCollection.name
            statement.bindString(2, name)
            val userId: Long = renveLioCollection.userId
            statement.bindLong(3, userId)
            val createdAt: Date? = renveLioCollection.createdAt
            // For classId 0, dao must be a RenveLioCollectionDao.
            val database: RenveLioCollectionDao = this.dao as RenveLioCollectionDao
            val converters: CommonHelpers = database.converters
            val createdAtMillis: kotlin.Long? = CommonHelpers.dateToMillis(createdAt)
            if (createdAtMillis == null) statement.bindNull(4) else statement.bindLong(4, createdAtMillis)
            val updatedAt: Date? = renveLioCollection.updatedAt
            val updatedAtMillis: kotlin.Long? = CommonHelpers.dateToMillis(updatedAt)
            if (updatedAtMillis == null) statement.bindNull(5) else statement.bindLong(5, updatedAtMillis)
        }
    }

    /**
     * The placeholder count for each id equals the bindings bind makes for it: 5 for ids 0 and 1,
     * 18 for 2, 4 for 3 and 23 otherwise. OR REPLACE makes a row whose key collides with an
     * existing row replace that row rather than fail the insert. Ids 0 and 1 return identical
     * text.
     */
    override fun createQuery(): String {
        return when(classId) {
            0 -> "INSERT OR REPLACE INTO `RenveLioCollection` (`collectionId`,`name`,`user_id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `RenveLioCollection` (`collectionId`,`name`,`user_id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `AdDetail` (`_id`,`ad_id`,`has_local_changes`,`is_remote_disabled`,`lastview_timestamp`,`note`,`note_timestamp`,`numviews`,`remote_timestamp`,`status`,`properties`,`user_id`,`price`,`surface`,`rooms`,`creation_date`,`uuid`,`remote_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `contacts` (`ad_id`,`thread_id`,`start_chat_date`,`user_id`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `Search` (`_id`,`creation_timestamp`,`filters_hash_code`,`has_local_changes`,`lastmodification_timestamp`,`lastview_timestamp`,`name`,`numviews`,`remote_id`,`status`,`version`,`user_id`,`filters`,`lastReceivedPushTimestamp`,`lastInteractionPushTimestamp`,`isPushEnabled`,`isEmailEnabled`,`isImmediatePushEnabled`,`isDailyPushEnabled`,`totNewAds`,`notificationTimestamps`,`isActiveSearchEnabled`,`pushIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }
}
