/*
 * Implements a content provider whose only working operation is bulkInsert, which writes ad or
 * search rows in one transaction per call. A shared UriMatcher maps paths under the configured
 * authority to integer codes, and bulkInsert acts only on the ad and search list codes. Each
 * ContentValues entry is either a plain row or a special entry. A plain row is inserted when its
 * id is missing or zero and updated otherwise, through statements compiled once per batch. A
 * special entry carries raw update or delete SQL that runSpecialQuery and executeSpecialQuery run.
 * Observers of the ad or search URI are notified when any row changed, and the remaining provider
 * methods return null or 0.
 */
package it.mivenia.android.database

import helpers.ResultHelper
import intents.ActivityIntents
import app.usecase.AppServiceLocator
import content.notifyUriChanged
import logging.Logger
import sql.SqlDatabase
import sql.SqlStatement

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.content.UriMatcher
import android.provider.BaseColumns
import androidx.core.net.toUri

/**
 * Content provider for mivenia
 */
class ImmoContentProvider: ContentProvider() {

    /**
     * The URIs and the matcher are built when the companion is first loaded, so
     * AppServiceLocator.config must be ready before any member of this class is touched.
     */
    companion object {
        @JvmField
        val searchUri : Uri   = "content://${AppServiceLocator.config.contentAuthority()}/search".toUri()
        @JvmField
        val adUri : Uri = "content://${AppServiceLocator.config.contentAuthority()}/ad".toUri()
        @JvmField
        val userUri : Uri  = "content://${AppServiceLocator.config.contentAuthority()}/user".toUri()

        /** Same as [adUri], as the sync worker reads it. */
        @JvmStatic
        fun getAdUri(): Uri = adUri

        /** Same as [searchUri], as the sync worker reads it. */
        @JvmStatic
        fun getSearchUri(): Uri = searchUri
        /**
         * Match codes returned by uriMatcher. Each must stay distinct, because match() yields a
         * single code per path, and only adDetailAll and searchAll lead to any work in bulkInsert.
         */
        const val searchAll = 0
        const val searchSingle = 1
        const val userAll = 3
        const val userSingle = 4
        const val adDetailAll = 5
        const val adSingle = 6
        const val greyListAll = 20
        const val greyListSingle = 21
        const val adDetailSync = 10
        const val searchSync = 11
        const val errorTypesAll = 30
        const val errorTypesSingle = 31
        const val syncAll = 40
        const val syncSingle = 41
        const val versionAll = 70
        const val versionSingle = 71
        const val uriVersion = 80

        /**
         * Keys read from a ContentValues entry. Any non-null value under special marks it as raw
         * SQL, update_query or delete_query holds the SQL text, and selection_args holds the
         * arguments joined by commas.
         */
        private const val PARAM_SPECIAL = "special"
        private const val PARAM_UPDATE_QUERY = "update_query"
        private const val PARAM_DELETE_QUERY = "delete_query"
        private const val PARAM_SELECTION_ARGS = "selection_args"

        /**
         * The bindArgs call passes values in this column order: thirteen data columns, then ad_id,
         * user_id, uuid and remote_id. The update query reuses the same argument list with those
         * four in its WHERE clause. With INSERT OR REPLACE, an insert that conflicts with a
         * uniqueness constraint replaces the old row instead of failing.
         */
        private const val CREATE_ADS_QUERY = "INSERT OR REPLACE INTO AdDetail (has_local_changes, is_remote_disabled, lastview_timestamp, note, note_timestamp, numviews, remote_timestamp, status, properties, price, surface, rooms, creation_date, ad_id, user_id, uuid, remote_id) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val UPDATE_ADS_QUERY = "UPDATE AdDetail SET has_local_changes=?, is_remote_disabled=?, lastview_timestamp=?, note=?, note_timestamp=?, numviews=?, remote_timestamp=?, status=?, properties=?, price=?, surface=?, rooms=?, creation_date=? WHERE ad_id=? AND user_id=? AND uuid=? AND remote_id=?"
        /**
         * Searches follow the same layout rule: twenty data columns, then remote_id and user_id,
         * which the update query matches in its WHERE clause. Unlike the ad insert, this insert
         * has no OR REPLACE clause.
         */
        private const val CREATE_SEARCH_QUERY = "INSERT INTO Search (name, filters_hash_code, creation_timestamp, has_local_changes, lastmodification_timestamp, lastview_timestamp, numviews, status, version, filters, lastReceivedPushTimestamp, lastInteractionPushTimestamp, isPushEnabled, isEmailEnabled, isImmediatePushEnabled, isDailyPushEnabled, totNewAds, notificationTimestamps, pushIds, isActiveSearchEnabled, remote_id, user_id) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val UPDATE_SEARCH_QUERY = "UPDATE Search SET name=?, filters_hash_code=?, creation_timestamp=?, has_local_changes=?, lastmodification_timestamp=?, lastview_timestamp=?, numviews=?, status=?, version=?, filters=?, lastReceivedPushTimestamp=?, lastInteractionPushTimestamp=?, isPushEnabled=?, isEmailEnabled=?, isImmediatePushEnabled=?, isDailyPushEnabled=?, totNewAds=?, notificationTimestamps=?, pushIds=?, isActiveSearchEnabled=? WHERE remote_id=? AND user_id=?"

        /** Uri dispatcher. */
        @JvmField
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // A '#' in a path matches one numeric segment, so 'search/12' gives searchSingle while
            // 'search' gives searchAll. The path 'maps' is registered under uriVersion.
            val authority = AppServiceLocator.config.contentAuthority()
            addURI(authority, "search", searchAll)
            addURI(authority, "search/#", searchSingle)
            addURI(authority, "user", userAll)
            addURI(authority,"user/#", userSingle)
            addURI(authority, "ad", adDetailAll)
            addURI(authority,"ad/#", adSingle)
            addURI(authority, "greylist", greyListAll)
            addURI(authority,"greylist/#", greyListSingle)
            addURI(authority, "sync-ad", adDetailSync)
            addURI(authority,"sync-search", searchSync)
            addURI(authority, "error-types", errorTypesAll)
            addURI(authority,"error-types/#", errorTypesSingle)
            addURI(authority, "sync", syncAll)
            addURI(authority,"sync/#", syncSingle)
            addURI(authority, "versions", versionAll)
            addURI(authority,"versions/#", versionSingle)
            addURI(authority, "maps", uriVersion)
        }

        /** Runs the update or delete query carried by a special [contentValue]. */
        @JvmStatic
        fun runSpecialQuery(contentValue: ContentValues, osqldbase:SqlDatabase): Int{
            // An entry without the special key returns 0 at once. When both query keys are set,
            // the update query wins because it is tested first.
            if(contentValue.get(PARAM_SPECIAL) != null) {
                Logger.debug("ImmoContentProvider", "Executing special query: %s", contentValue)
                return when {
                    contentValue.get(PARAM_UPDATE_QUERY) != null -> executeSpecialQuery(
                        osqldbase,
                        contentValue,
                        PARAM_UPDATE_QUERY,
                        "update"
                    )
                    contentValue.get(PARAM_DELETE_QUERY) != null -> executeSpecialQuery(
                        osqldbase,
                        contentValue,
                        PARAM_DELETE_QUERY,
                        "delete"
                    )
                    else -> {
                        // An entry marked special but carrying neither query key is logged and
                        // counts as 0 affected rows.
                        Logger.error("ImmoContentProvider", "No query type found for special query", null)
                        0
                    }
                }
            }
            return 0
        }

        /** Compiles the SQL stored under [query] and binds the comma separated selection args. */
        @JvmStatic
        fun executeSpecialQuery(osqldbase:SqlDatabase, contentValue: ContentValues, query:String, queryType:String):Int{
            Logger.warn("ImmoContentProvider", "Found %s special query", queryType)
            // The SQL text is taken as-is from the entry, under whichever key the caller named in
            // query.
            val sqLiteStatement = osqldbase.compileStatement(contentValue.getAsString(query))
            val bindingParams =  contentValue.getAsString(PARAM_SELECTION_ARGS)
            // Null or empty selection_args leaves the statement unbound. Otherwise the text is
            // split on every comma and bound by 1-based index, last first: 'a,b' binds index 2 to
            // 'b', then index 1 to 'a'. A value holding a comma therefore becomes two arguments.
            if(bindingParams != null && bindingParams.isNotEmpty()){
                val bindingParamsList = bindingParams.split(",")
                for (i in bindingParamsList.size downTo 1) {
                    sqLiteStatement.bindString(i, bindingParamsList[i - 1])
                }
            }
            // The number of rows the update or delete touched is returned, and bulkInsert adds it
            // to its updated count.
            val result = sqLiteStatement.executeUpdateDelete()
            Logger.warn("ImmoContentProvider", "Special query %s: %d rows affected", queryType, result)
            return result
        }
    }


    override fun bulkInsert(uri: Uri, values: Array<out ContentValues?>): Int {
        // With no context yet, the database cannot be opened, and the call reports nothing
        // written.
        val ctx = context ?: return 0
        // All entries of one call share this writable connection and the single transaction opened
        // below.
        val osqldbase = ResultHelper.getDatabase(ctx).openHelper().writableDatabase()
        // Only the ad and search list codes are handled here. Any other URI falls to
        // ContentProvider's default, which calls insert for each value, and insert here stores
        // nothing.
        when (uriMatcher.match(uri)) {
            adDetailAll -> {
                Logger.warn("ImmoContentProvider", "Starting bulkInsert for ad uri")
                var totalInserted = 0;
                var resultsInserted = 0;
                try {
                    // Everything after this runs inside one transaction. It is marked successful
                    // only if the loop finishes and reaches setTransactionSuccessful, and
                    // endTransaction in finally closes it either way.
                    osqldbase.beginTransaction()
                    Logger.warn("ImmoContentProvider", "Values length: %d", values.size)
                    // Both statements are compiled once per batch and rebound for each entry,
                    // instead of compiling SQL per row.
                    val sqLiteStatementCreateAds =
                        osqldbase.compileStatement(CREATE_ADS_QUERY);
                    val sqLiteStatementUpdateAds =
                        osqldbase.compileStatement(UPDATE_ADS_QUERY)
                    for (contentValue in values) {
                        // Null entries are skipped and count toward neither total.
                        if(contentValue == null) continue
                        var ins_upd: SqlStatement? = null;
                        var inserted = 0;
                        var updated = 0;
                        // Special entries run their raw SQL on the same connection inside the
                        // transaction. Their affected rows go into the updated count, even for
                        // deletes.
                        if(contentValue.get(PARAM_SPECIAL) != null) {
                            Logger.debug("ImmoContentProvider", "Got special query. Executing now...")
                            updated = runSpecialQuery(contentValue, osqldbase)
                        }else {
                            // A missing or zero id marks a new row
                            val isInsertQuery: Boolean =
                                contentValue.getAsLong(BaseColumns._ID) == null || contentValue.getAsLong(
                                    BaseColumns._ID
                                ) == 0L
                            Logger.debug(
                                "ImmoContentProvider",
                                "Ad bulkInsert: %s : %s",
                                if (isInsertQuery) "insert" else "update",
                                contentValue
                            )
                            if (isInsertQuery) {
                                ins_upd = sqLiteStatementCreateAds
                            } else {
                                ins_upd = sqLiteStatementUpdateAds
                            }
                            // Clearing first keeps a value bound for the previous entry from
                            // lingering on a placeholder.
                            ins_upd.clearBindings()
                            // numviews and rooms fall back to 0 when absent; every other missing
                            // key passes null.
                            ActivityIntents.bindArgs(
                                ins_upd,
                                contentValue.getAsBoolean("has_local_changes"),
                                contentValue.getAsBoolean("is_remote_disabled"),
                                contentValue.getAsLong("lastview_timestamp"),
                                contentValue.getAsString("note"),
                                contentValue.getAsLong("note_timestamp"),
                                contentValue.getAsInteger("numviews") ?: 0,
                                contentValue.getAsInteger("remote_timestamp"),
                                contentValue.getAsInteger("status"),
                                contentValue.getAsString("properties"),
                                contentValue.getAsInteger("price"),
                                contentValue.getAsInteger("surface"),
                                contentValue.getAsInteger("rooms") ?: 0,
                                contentValue.getAsLong("creation_date"),
                                contentValue.getAsString("ad_id"),
                                contentValue.getAsLong("user_id"),
                                contentValue.getAsString("uuid"),
                                contentValue.getAsString("remote_id")
                            )

                            if (isInsertQuery) {
                                // An insert counts as one row when executeInsert returns a
                                // positive row id. An update adds however many rows matched its
                                // four key columns, which can be 0.
                                if (ins_upd.executeInsert() > 0) {
                                    inserted = 1
                                }
                            } else {
                                updated = ins_upd.executeUpdateDelete()
                            }
                        }
                        // Example: a batch of one new ad, one update matching one row, and one
                        // special delete removing four rows gives totalInserted 1 and
                        // resultsInserted 5, so the method returns 6.
                        totalInserted += inserted
                        resultsInserted += updated
                    }
                    // This line is reached only when no entry threw.
                    osqldbase.setTransactionSuccessful()
                    Logger.warn("ImmoContentProvider", "bulkInsert ended for ad uri")
                    Logger.warn("ImmoContentProvider", "Added %d ads", totalInserted)
                    Logger.warn("ImmoContentProvider", "Updated %d ads", resultsInserted)

                    // Observers of adUri are notified once per batch, and only when something
                    // changed. A batch whose updates match no rows sends nothing.
                    if (totalInserted > 0 || resultsInserted > 0) {
                        Logger.warn("ImmoContentProvider", "Notifying observers as ads changed during sync")
                        context?.contentResolver?.notifyUriChanged(adUri)
                    }
                } catch (ex: Exception) {
                    // Any exception abandons the batch. The transaction ends without being marked
                    // successful, and both counts are reset so the caller sees 0, even if earlier
                    // entries had already run.
                    Logger.error("ImmoContentProvider", "Error in ad bulkInsert", ex)
                    totalInserted = 0
                    resultsInserted = 0
                } finally {
                    // This runs on success and failure alike, closing the transaction begun above.
                    osqldbase.endTransaction()
                }
                return totalInserted + resultsInserted
            }

            // The search branch follows the same flow as the ad branch, using the search
            // statements and searchUri. No field has a default here, so every missing key passes
            // null.
            searchAll -> {
                Logger.warn("ImmoContentProvider", "Starting bulkInsert for search uri")
                var totalInserted = 0;
                var resultsInserted = 0;
                try {
                    osqldbase.beginTransaction()
                    Logger.warn("ImmoContentProvider", "Values length: %d", values.size)

                    val sqLiteStatementCreateSearch =
                        osqldbase.compileStatement(CREATE_SEARCH_QUERY);
                    val sqLiteStatementUpdateSearch =
                        osqldbase.compileStatement(UPDATE_SEARCH_QUERY)
                    for (contentValue in values) {
                        if(contentValue == null) continue
                        var inserted = 0;
                        var updated = 0;
                        if(contentValue.get(PARAM_SPECIAL) != null) {
                            Logger.debug("ImmoContentProvider", "Got special query. Executing now...")
                            updated = runSpecialQuery(contentValue, osqldbase)
                        }else {
                            // A missing or zero id marks a new row
                            val isInsertQuery: Boolean =
                                contentValue.getAsLong(BaseColumns._ID) == null || contentValue.getAsLong(
                                    BaseColumns._ID
                                ) == 0L
                            Logger.debug(
                                "ImmoContentProvider",
                                "Search bulkInsert: %s : %s",
                                if (isInsertQuery) "insert" else "update",
                                contentValue
                            )
                            val ins_upd =
                                if (isInsertQuery) sqLiteStatementCreateSearch else sqLiteStatementUpdateSearch
                            ins_upd.clearBindings()
                            // Arguments follow the column order of CREATE_SEARCH_QUERY, with
                            // remote_id and user_id last for the update's WHERE clause.
                            ActivityIntents.bindArgs(
                                ins_upd,
                                contentValue.getAsString("name"),
                                contentValue.getAsString("filters_hash_code"),
                                contentValue.getAsString("creation_timestamp"),
                                contentValue.getAsBoolean("has_local_changes"),
                                contentValue.getAsString("lastmodification_timestamp"),
                                contentValue.getAsString("lastview_timestamp"),
                                contentValue.getAsInteger("numviews"),
                                contentValue.getAsInteger("status"),
                                contentValue.getAsString("version"),
                                contentValue.getAsString("filters"),
                                contentValue.getAsLong("lastReceivedPushTimestamp"),
                                contentValue.getAsLong("lastInteractionPushTimestamp"),
                                contentValue.getAsBoolean("isPushEnabled"),
                                contentValue.getAsBoolean("isEmailEnabled"),
                                contentValue.getAsBoolean("isImmediatePushEnabled"),
                                contentValue.getAsBoolean("isDailyPushEnabled"),
                                contentValue.getAsInteger("totNewAds"),
                                contentValue.getAsString("notificationTimestamps"),
                                contentValue.getAsString("pushIds"),
                                contentValue.getAsBoolean("isActiveSearchEnabled"),
                                contentValue.getAsString("remote_id"),
                                contentValue.getAsLong("user_id")
                            )

                            if (isInsertQuery) {
                                // As with ads, a positive row id counts as one inserted search,
                                // while an update adds its matched row count.
                                if (ins_upd.executeInsert() > 0) {
                                    inserted = 1
                                }
                            } else {
                                updated = ins_upd.executeUpdateDelete()
                            }
                        }
                        totalInserted += inserted
                        resultsInserted += updated
                    }
                    osqldbase.setTransactionSuccessful() // Transaction successful
                    Logger.warn("ImmoContentProvider", "bulkInsert ended for search uri")
                    Logger.warn("ImmoContentProvider", "Added %d searches", totalInserted)
                    Logger.warn("ImmoContentProvider", "Updated %d searches", resultsInserted)

                    // Notify observers if we made changes
                    if (totalInserted > 0 || resultsInserted > 0) {
                        Logger.warn("ImmoContentProvider", "Notifying observers as searches changed during sync")
                        context?.contentResolver?.notifyUriChanged(searchUri)
                    }
                } catch (ex: Exception) {
                    // As in the ad branch, a failure reports 0 and resets both counts, whatever
                    // entries ran before it.
                    Logger.error("ImmoContentProvider", "Error in search bulkInsert", ex)
                    totalInserted = 0
                    resultsInserted = 0
                } finally {
                    osqldbase.endTransaction() // End Transaction
                }
                return totalInserted + resultsInserted
            }

            else -> return super.bulkInsert(uri, values)
        }
    }

    /**
     * Nothing is opened at creation; each bulkInsert call opens the database itself.
     */
    override fun onCreate() = true

    /**
     * Reads are not served: every query returns no cursor, whatever the URI.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * getType, insert, delete and update return null or 0 for any URI, so writes through this
     * provider happen only in bulkInsert.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int = 0

}
