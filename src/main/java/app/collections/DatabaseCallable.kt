/*
 * Runs one of several database or measurement tasks through the Callable interface, with the task
 * chosen by the integer type fixed at construction. Each call casts source to the DAO or record
 * that task needs and argument to its input, so the pair must match the type or a
 * ClassCastException is thrown. Write tasks open a transaction, mark it successful only after
 * every statement has run, and end it in a finally block, so an exception rolls the work back.
 * Read tasks run a query into a cursor, map the rows to entities and close the cursor in finally.
 * Types 3, 9 and 10 also release their query there, while type 11 leaves that to finalize.
 */
package app.collections

import app.ad.datasource.AdDetailDao
import app.ad.datasource.database
import app.ad.datasource.updateAdapter
import app.chat.ContactEntity
import app.chat.QueryOwner
import app.core.RoomSqlQuery
import app.handlers.BundleHolder
import app.handlers.ConfigRecord
import app.handlers.MeasurementService
import app.handlers.NavigationEvent
import app.handlers.PickerViewModel
import app.handlers.ViewEventListener
import app.maps.MapsDao
import app.renvelio.RenveLioCollection
import app.sqlite.SqlQuery
import ad.detail.presenter.RecentDao
import app.util.CommonHelpers
import gms.auth.Objects2
import app.util3.AppUtils
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.maps.domain.model.Maps
import it.mivenia.android.geo.metro.data.database.model.MetroLineAndStation
import it.mivenia.android.geo.zone.data.database.model.ZoneAndMicrozone
import it.mivenia.android.model.entity.AdDetail
import java.util.concurrent.Callable

/**
 * Callable whose body is chosen by [taskType]: DAO writes run inside a transaction,
 * cursor reads mapped to entities, and measurement lookups.
 */
class DatabaseCallable(
    val taskType: Int,
    val source: Any?,
    val argument: Any?,
) : Callable<Any?> {

    // Takes source and argument in the opposite order; the flag only selects this overload.
    constructor(taskType: Int, argument: Any?, source: Any?, reversed: Boolean) : this(taskType, source, argument)

    /**
     * Dispatches on taskType and returns each branch's value as Any?, so callers must cast the
     * result themselves. Any value not listed, including negatives and anything above 12, falls to
     * the else branch, which bulk-inserts contacts.
     */
    @Suppress("NewApi")
    override fun call(): Any? = when (taskType) {
        // Type 0: source must be a RenveLioCollectionDao and argument an ArrayList. The result is
        // Unit.
        0 -> {
            // inserts every entity in one transaction
            val dao = source as RenveLioCollectionDao
            val internal = dao.database
            // The transaction opens before the statement is acquired, so every insert in the loop
            // commits or rolls back as one unit.
            internal.beginTransaction()
            try {
                val adapter = dao.insertAdapter
                @Suppress("UNCHECKED_CAST")
                val entities = argument as ArrayList<Any?>
                // One statement is acquired and rebound for each entity instead of being compiled
                // per row. The inner finally returns it to the adapter even when a bind or execute
                // throws.
                val statement = adapter.acquire()
                try {
                    val iterator = entities.iterator()
                    while (iterator.hasNext()) {
                        val entity = iterator.next()
                        adapter.bind(statement, entity)
                        // The row count from each insert is ignored. An empty list runs no
                        // statement and still commits an empty transaction.
                        statement.executeUpdateDelete()
                    }
                } finally {
                    adapter.release(statement)
                }
                // This line runs only if every entity went in. If anything throws, it is skipped
                // and endTransaction rolls back all rows inserted so far.
                internal.setTransactionSuccessful()
            } finally {
                internal.endTransaction()
            }
            Unit
        }
        // Type 1: source is a RenveLioCollectionDao2 and argument a nullable String id.
        1 -> {
            // runs the shared statement with the given id bound, returns the affected row count
            val dao = source as RenveLioCollectionDao2
            val cache = dao.cache
            // The statement comes from the DAO's shared cache. The outer finally hands it back
            // whatever happens inside the transaction, so the next caller can acquire it.
            val stmt = cache.acquire()
            // A null id binds SQL NULL at position 1 instead of failing. A non-String argument
            // fails the cast here, before any transaction is opened.
            val id = argument as String?
            if (id == null) stmt.bindNull(1) else stmt.bindString(1, id)
            try {
                // Binding happens before the transaction opens; the transaction wraps only the
                // execution.
                dao.database.beginTransaction()
                try {
                    val updateCount = stmt.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                    // This is the last expression of the nested try, so the affected row count
                    // becomes the value call() returns for this type.
                    updateCount
                } finally {
                    dao.database.endTransaction()
                }
            } finally {
                cache.release(stmt)
            }
        }
        // Type 2: source is a RenveLioCollectionDao2 and argument a RenveLioCollection.
        2 -> {
            // inserts the collection and returns its row id
            val dao = source as RenveLioCollectionDao2
            dao.database.beginTransaction()
            try {
                // The new row id is held until the commit is marked. An exception from the insert
                // skips that mark, so endTransaction rolls back.
                val rowId = dao.insertAdapter.insertAndReturnId(argument as RenveLioCollection)
                dao.database.setTransactionSuccessful()
                rowId
            } finally {
                dao.database.endTransaction()
            }
        }
        // Type 3: source is a SearchDaoHolder and argument a RoomSqlQuery.
        3 -> {
            // reads the first row as a City
            val holder = source as SearchDaoHolder
            val _db = holder.database
            val query = argument
            val _cursor = AppUtils.queryCopyingWindowedCursor(_db, query as RoomSqlQuery, false)
            try {
                // getColumnIndexOrThrow makes a query that lacks any of these ten columns fail
                // before a row is read. Type 4 instead tolerates absent columns.
                val _cursorIndexOfIdComune = CursorUtils.getColumnIndexOrThrow(_cursor, "idComune")
                val _cursorIndexOfNome = CursorUtils.getColumnIndexOrThrow(_cursor, "nome")
                val _cursorIndexOfFkProvincia = CursorUtils.getColumnIndexOrThrow(_cursor, "fkProvincia")
                val _cursorIndexOfNumzone = CursorUtils.getColumnIndexOrThrow(_cursor, "numzone")
                val _cursorIndexOfFkTipoGalrorenComune = CursorUtils.getColumnIndexOrThrow(_cursor, "fkTipoGalrorenComune")
                val _cursorIndexOfCapoluogo = CursorUtils.getColumnIndexOrThrow(_cursor, "capoluogo")
                val _cursorIndexOfDisabled = CursorUtils.getColumnIndexOrThrow(_cursor, "disabled")
                val _cursorIndexOfActiveMask = CursorUtils.getColumnIndexOrThrow(_cursor, "active_mask")
                val _cursorIndexOfI18n = CursorUtils.getColumnIndexOrThrow(_cursor, "i18n")
                val _cursorIndexOfOrderField = CursorUtils.getColumnIndexOrThrow(_cursor, "order_field")
                val _result: City?
                if (_cursor.moveToFirst()) {
                    val _tmpCity: City
                    _tmpCity = City()
                    val _tmpIdComune: Long
                    _tmpIdComune = _cursor.getLong(_cursorIndexOfIdComune)
                    _tmpCity.idComune = _tmpIdComune
                    val _tmpNome: String?
                    _tmpNome = _cursor.getString(_cursorIndexOfNome)
                    // nome and fkProvincia are asserted non-null with !!, so a NULL in either
                    // column throws NullPointerException instead of returning a partly filled
                    // City.
                    _tmpCity.nome = _tmpNome!!
                    val _tmpFkProvincia: String?
                    _tmpFkProvincia = _cursor.getString(_cursorIndexOfFkProvincia)
                    _tmpCity.fkProvincia = _tmpFkProvincia!!
                    val _tmpNumzone: Int
                    _tmpNumzone = _cursor.getInt(_cursorIndexOfNumzone)
                    _tmpCity.numzone = _tmpNumzone
                    val _tmpFkTipoGalrorenComune: Int?
                    if (_cursor.isNull(_cursorIndexOfFkTipoGalrorenComune)) {
                        _tmpFkTipoGalrorenComune = null
                    } else {
                        _tmpFkTipoGalrorenComune = _cursor.getInt(_cursorIndexOfFkTipoGalrorenComune)
                    }
                    _tmpCity.fkTipoGalrorenComune = _tmpFkTipoGalrorenComune
                    val _tmpCapoluogo: Int
                    _tmpCapoluogo = _cursor.getInt(_cursorIndexOfCapoluogo)
                    _tmpCity.capoluogo = _tmpCapoluogo
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfDisabled)
                    val _tmpDisabled: Boolean
                    // disabled is stored as an integer; any non-zero value maps to true. For
                    // example, 1 gives true and 0 gives false.
                    _tmpDisabled = _tmp != 0
                    _tmpCity.disabled = _tmpDisabled
                    val _tmpActiveMask: Int
                    _tmpActiveMask = _cursor.getInt(_cursorIndexOfActiveMask)
                    _tmpCity.active_mask = _tmpActiveMask
                    val _tmpI18n: String?
                    if (_cursor.isNull(_cursorIndexOfI18n)) {
                        _tmpI18n = null
                    } else {
                        _tmpI18n = _cursor.getString(_cursorIndexOfI18n)
                    }
                    _tmpCity.i18n = _tmpI18n
                    val _tmpOrderField: Int
                    _tmpOrderField = _cursor.getInt(_cursorIndexOfOrderField)
                    _tmpCity.order_field = _tmpOrderField
                    _result = _tmpCity
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing and releasing happen in finally, so the cursor and the query are freed
                // even if a !! check throws mid-mapping.
                _cursor.close()
                (query as RoomSqlQuery).release()
            }
        }
        // Type 4: source is a PageDao and argument a SqlQuery.
        4 -> {
            // reads every row as a ZoneAndMicrozone; missing columns fall back to defaults
            val dao = source as PageDao
            val _db = dao.database
            val query = argument
            val _cursor = AppUtils.queryCopyingWindowedCursor(_db, query as SqlQuery, false)
            try {
                // getColumnIndex returns -1 for a column the query did not select. Each field
                // below checks for -1 and substitutes 0, false or null, so a query selecting only
                // some of these columns still builds every row.
                val _cursorIndexOfIdComune = CursorUtils.getColumnIndex(_cursor, "idComune")
                val _cursorIndexOfZoneName = CursorUtils.getColumnIndex(_cursor, "zoneName")
                val _cursorIndexOfIdZone = CursorUtils.getColumnIndex(_cursor, "idZone")
                val _cursorIndexOfZoneDisabled = CursorUtils.getColumnIndex(_cursor, "isZoneDisabled")
                val _cursorIndexOfZoneI18n = CursorUtils.getColumnIndex(_cursor, "zoneI18n")
                val _cursorIndexOfZoneActiveMask = CursorUtils.getColumnIndex(_cursor, "zoneActiveMask")
                val _cursorIndexOfIdMicrozone = CursorUtils.getColumnIndex(_cursor, "idMicrozone")
                val _cursorIndexOfMicrozoneName = CursorUtils.getColumnIndex(_cursor, "microzoneName")
                val _cursorIndexOfMicrozoneDisabled = CursorUtils.getColumnIndex(_cursor, "isMicrozoneDisabled")
                val _cursorIndexOfMicrozoneI18n = CursorUtils.getColumnIndex(_cursor, "microzoneI18n")
                val _cursorIndexOfMicrozoneActiveMask = CursorUtils.getColumnIndex(_cursor, "microzoneActiveMask")
                val _cursorIndexOfMicrozoneGeotools = CursorUtils.getColumnIndex(_cursor, "microzoneGeotools")
                // The list is presized to the row count. An empty cursor gives an empty list,
                // never null.
                val _result = ArrayList<ZoneAndMicrozone>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: ZoneAndMicrozone
                    val _tmpIdComune: Long
                    _tmpIdComune = if (_cursorIndexOfIdComune == -1) 0 else _cursor.getLong(_cursorIndexOfIdComune)
                    val _tmpZoneName: String?
                    if (_cursorIndexOfZoneName == -1 || _cursor.isNull(_cursorIndexOfZoneName)) {
                        _tmpZoneName = null
                    } else {
                        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName)
                    }
                    val _tmpIdZone: Long
                    _tmpIdZone = if (_cursorIndexOfIdZone == -1) 0 else _cursor.getLong(_cursorIndexOfIdZone)
                    val _tmpIsZoneDisabled: Boolean
                    // For example, a stored 1 gives true, while a stored 0 or a missing column
                    // gives false.
                    _tmpIsZoneDisabled = if (_cursorIndexOfZoneDisabled == -1) {
                        false
                    } else {
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfZoneDisabled)
                        _tmp != 0
                    }
                    val _tmpZoneI18n: String?
                    if (_cursorIndexOfZoneI18n == -1 || _cursor.isNull(_cursorIndexOfZoneI18n)) {
                        _tmpZoneI18n = null
                    } else {
                        _tmpZoneI18n = _cursor.getString(_cursorIndexOfZoneI18n)
                    }
                    val _tmpZoneActiveMask: Int
                    _tmpZoneActiveMask = if (_cursorIndexOfZoneActiveMask == -1) 0 else _cursor.getInt(_cursorIndexOfZoneActiveMask)
                    val _tmpIdMicrozone: Long
                    _tmpIdMicrozone = if (_cursorIndexOfIdMicrozone == -1) 0 else _cursor.getLong(_cursorIndexOfIdMicrozone)
                    val _tmpMicrozoneName: String?
                    if (_cursorIndexOfMicrozoneName == -1 || _cursor.isNull(_cursorIndexOfMicrozoneName)) {
                        _tmpMicrozoneName = null
                    } else {
                        _tmpMicrozoneName = _cursor.getString(_cursorIndexOfMicrozoneName)
                    }
                    val _tmpIsMicrozoneDisabled: Boolean
                    // This applies the same rule as the zone flag. The -1 test comes first, so
                    // getInt never runs on a missing column.
                    if (_cursorIndexOfMicrozoneDisabled == -1 || _cursor.getInt(_cursorIndexOfMicrozoneDisabled) == 0) {
                        _tmpIsMicrozoneDisabled = false
                    } else {
                        _tmpIsMicrozoneDisabled = true
                    }
                    val _tmpMicrozoneI18n: String?
                    if (_cursorIndexOfMicrozoneI18n == -1 || _cursor.isNull(_cursorIndexOfMicrozoneI18n)) {
                        _tmpMicrozoneI18n = null
                    } else {
                        _tmpMicrozoneI18n = _cursor.getString(_cursorIndexOfMicrozoneI18n)
                    }
                    val _tmpMicrozoneActiveMask: Int
                    _tmpMicrozoneActiveMask = if (_cursorIndexOfMicrozoneActiveMask == -1) 0 else _cursor.getInt(_cursorIndexOfMicrozoneActiveMask)
                    val _tmpMicrozoneGeotools: Int
                    _tmpMicrozoneGeotools = if (_cursorIndexOfMicrozoneGeotools == -1) 0 else _cursor.getInt(_cursorIndexOfMicrozoneGeotools)
                    // The constructor arguments are positional, so their order must match
                    // ZoneAndMicrozone's parameter order: ids, names, flags and masks interleaved
                    // as shown.
                    _item = ZoneAndMicrozone(
                        _tmpIdComune,
                        _tmpZoneName,
                        _tmpIdZone,
                        _tmpIsZoneDisabled,
                        _tmpZoneI18n,
                        _tmpZoneActiveMask,
                        _tmpIdMicrozone,
                        _tmpMicrozoneName,
                        _tmpIsMicrozoneDisabled,
                        _tmpMicrozoneI18n,
                        _tmpMicrozoneActiveMask,
                        _tmpMicrozoneGeotools,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // The cursor is closed even if building a row throws partway through the loop.
                _cursor.close()
            }
        }
        // Type 5: source is an AdDetailDao and argument an AdDetail.
        5 -> {
            // updates the ad detail and returns the affected row count
            val dao = source as AdDetailDao
            dao.database.beginTransaction()
            try {
                // The count from handle is returned only after the commit is marked. An exception
                // leaves it unmarked, so endTransaction rolls the update back.
                val rows = dao.updateAdapter.handle(argument as AdDetail)
                dao.database.setTransactionSuccessful()
                rows
            } finally {
                dao.database.endTransaction()
            }
        }
        // Type 6: source is the app id String and argument a PickerViewModel whose service
        // supplies the store.
        6 -> {
            // looks up the stored data for the given app id
            val param = argument as PickerViewModel
            // The thread check runs before the store is read, and checkInitialized runs before
            // queryForApp, so a failing check stops the lookup before any data is read.
            param.service.checkOnWorkerThread()
            val activity = param.service.store
            MeasurementService.checkInitialized(activity)
            activity.queryForApp(source as String)
        }
        // Type 7: source is a ConfigRecord and argument a PickerViewModel.
        7 -> {
            // wraps the bundle kept for the app in a BundleHolder
            val holder = argument as PickerViewModel
            holder.service.checkOnWorkerThread()
            // Only the record's appId is used to find the bundle.
            val intent = (source as ConfigRecord).appId
            val bundle = holder.service.getBundleForApp(intent)
            // The bundle from getBundleForApp is wrapped without any inspection.
            BundleHolder(bundle)
        }
        // Type 8: source is a ConfigRecord and argument the MeasurementService itself.
        8 -> {
            // returns the app instance id only when analytics storage consent is granted
            val config = source as ConfigRecord
            val mContext = config.appId
            // The app id is checked before any consent settings are fetched for it.
            Objects2.checkNotEmpty(mContext)
            val measurementService = argument as MeasurementService
            val gtmEngine = measurementService.getConsentSettings(mContext)
            // Both the service's stored consent settings for the app and the record's own
            // consentSettings, parsed with ViewEventListener, must grant analytics storage.
            // Because of &&, the parse is skipped when the first source denies.
            val consent = gtmEngine.isGranted(NavigationEvent.ANALYTICS_STORAGE)
                && ViewEventListener
                    .parse(100, config.consentSettings)
                    .isGranted(NavigationEvent.ANALYTICS_STORAGE)
            if (!consent) {
                // A denial is only logged at debug level and gives null, so callers must handle a
                // null instance id.
                measurementService.logger().debug.log("Analytics storage consent denied. Returning null app instance id")
                null
            } else {
                // loadInstanceInfo is reached only when both consent checks pass.
                measurementService.loadInstanceInfo(config).getAppInstanceId()
            }
        }
        // Type 9: source is a MapsDao and argument a RoomSqlQuery.
        9 -> {
            // reads the first row as Maps
            val dao = source as MapsDao
            val _db = dao.database
            val query = argument
            val _cursor = AppUtils.queryCopyingWindowedCursor(_db, query as RoomSqlQuery, false)
            try {
                val _cursorIndexOfIdCartina = CursorUtils.getColumnIndexOrThrow(_cursor, "idCartina")
                val _cursorIndexOfVersion = CursorUtils.getColumnIndexOrThrow(_cursor, "version")
                val _cursorIndexOfType = CursorUtils.getColumnIndexOrThrow(_cursor, "type")
                val _cursorIndexOfDisabled = CursorUtils.getColumnIndexOrThrow(_cursor, "disabled")
                val _result: Maps?
                if (_cursor.moveToFirst()) {
                    val _tmpMaps: Maps
                    _tmpMaps = Maps()
                    val _tmpIdCartina: Long
                    _tmpIdCartina = _cursor.getLong(_cursorIndexOfIdCartina)
                    _tmpMaps.idCartina = _tmpIdCartina
                    val _tmpVersion: String?
                    if (_cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                    }
                    _tmpMaps.version = _tmpVersion
                    val _tmpType: String?
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType)
                    }
                    _tmpMaps.type = _tmpType
                    // disabled is read as a nullable Int so that SQL NULL survives. The next step
                    // turns NULL into null and any non-zero value into true; for example, 0 gives
                    // false and 2 gives true.
                    val _tmpDisabled: Int?
                    if (_cursor.isNull(_cursorIndexOfDisabled)) {
                        _tmpDisabled = null
                    } else {
                        _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled)
                    }
                    _tmpMaps.disabled = _tmpDisabled?.let { it != 0 }
                    _result = _tmpMaps
                } else {
                    _result = null
                }
                _result
            } finally {
                // The cursor and the query are freed even when mapping throws.
                _cursor.close()
                (query as RoomSqlQuery).release()
            }
        }
        // Type 10: source is a RecentDao and argument a RoomSqlQuery.
        10 -> {
            // reads every row as a MetroLineAndStation by column position
            val dao = source as RecentDao
            val _db = dao.database
            val query = argument
            val _cursor = AppUtils.queryCopyingWindowedCursor(_db, query as RoomSqlQuery, false)
            try {
                // No column names are looked up. Values are read by position, so the query's
                // select list must keep exactly this column order. Position 2 is never read.
                val _result = ArrayList<MetroLineAndStation>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: MetroLineAndStation
                    val _tmpLineId: Long
                    _tmpLineId = _cursor.getLong(0)
                    val _tmpLineTitle: String?
                    _tmpLineTitle = _cursor.getString(1)
                    val _tmpLineColor: String?
                    _tmpLineColor = _cursor.getString(3)
                    val _tmpStationId: Long
                    _tmpStationId = _cursor.getLong(4)
                    val _tmpGtmId: Long
                    _tmpGtmId = _cursor.getLong(5)
                    val _tmpGtmLabel: String?
                    _tmpGtmLabel = _cursor.getString(6)
                    val _tmpLatitude: Double
                    _tmpLatitude = _cursor.getDouble(7)
                    val _tmpLongitude: Double
                    _tmpLongitude = _cursor.getDouble(8)
                    val _tmpOrderIndex: Int
                    _tmpOrderIndex = _cursor.getInt(9)
                    val _tmpStationOrderIndex: Long
                    _tmpStationOrderIndex = _cursor.getLong(10)
                    val _tmpIsDisabled: Int
                    // isDisabled stays a raw Int and is passed on without conversion to Boolean.
                    _tmpIsDisabled = _cursor.getInt(11)
                    _item = MetroLineAndStation(
                        _tmpLineId,
                        _tmpLineTitle,
                        _tmpLineColor,
                        _tmpStationId,
                        _tmpGtmId,
                        _tmpGtmLabel,
                        _tmpLatitude,
                        _tmpLongitude,
                        _tmpOrderIndex,
                        _tmpStationOrderIndex,
                        _tmpIsDisabled,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                (query as RoomSqlQuery).release()
            }
        }
        // Type 11: source is a QueryOwner and argument a RoomSqlQuery.
        11 -> {
            // reads every row as a ContactEntity; the query itself is released in finalize()
            val dao = source as QueryOwner
            val db = dao.database
            val sql = argument as RoomSqlQuery
            val _cursor = AppUtils.queryCopyingWindowedCursor(db, sql, false)
            try {
                // All four columns must be present or the lookup throws before any row is read.
                val adIdIdx = CursorUtils.getColumnIndexOrThrow(_cursor, "ad_id")
                val threadIdIdx = CursorUtils.getColumnIndexOrThrow(_cursor, "thread_id")
                val timestampIdx = CursorUtils.getColumnIndexOrThrow(_cursor, "start_chat_date")
                val userIdIdx = CursorUtils.getColumnIndexOrThrow(_cursor, "user_id")
                val contacts = ArrayList<ContactEntity>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val adId = _cursor.getLong(adIdIdx)
                    val threadId: String?
                    threadId = if (_cursor.isNull(threadIdIdx)) {
                        null
                    } else {
                        _cursor.getString(threadIdIdx)
                    }
                    val startChatDate: Long?
                    if (_cursor.isNull(timestampIdx)) {
                        startChatDate = null
                    } else {
                        startChatDate = _cursor.getLong(timestampIdx)
                    }
                    // CommonHelpers.toDate turns the nullable Long into a Date. If that gives null
                    // for any row, IllegalStateException aborts the whole read and no list is
                    // returned.
                    val _tmpStartChatDate = CommonHelpers.toDate(startChatDate)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val userId = _cursor.getLong(userIdIdx)
                    val contact = ContactEntity(adId, threadId, _tmpStartChatDate, userId)
                    contacts.add(contact)
                }
                contacts
            } finally {
                // Only the cursor is closed here.
                _cursor.close()
            }
        }
        // Type 12: source is a QueryOwner and argument a single ContactEntity.
        12 -> {
            // inserts one contact and returns its row id
            val dao = source as QueryOwner
            dao.database.beginTransaction()
            try {
                // The row id is returned after the commit is marked. An exception rolls back the
                // single insert.
                val rowId = dao.insertAdapter.insertAndReturnId(argument as ContactEntity)
                dao.database.setTransactionSuccessful()
                rowId
            } finally {
                dao.database.endTransaction()
            }
        }
        else -> {
            // inserts a list of contacts and returns their row ids
            val dao = source as QueryOwner
            // The whole list goes in one transaction, so the returned ids cover every contact or
            // the insert rolls back entirely.
            dao.database.beginTransaction()
            try {
                @Suppress("UNCHECKED_CAST")
                val ids = dao.insertAdapter.insertAndReturnIdsList(argument as ArrayList<Any?>)
                dao.database.setTransactionSuccessful()
                ids
            } finally {
                dao.database.endTransaction()
            }
        }
    }

    /**
     * Runs when the JVM finalizes this object, at a point chosen by the garbage collector after
     * call() has returned. Only for type 11 does it cast argument and release the query that
     * branch left unreleased. For other types it does nothing.
     */
    fun finalize() {
        if (taskType == 11) {
            (argument as RoomSqlQuery).release()
        }
    }
}
