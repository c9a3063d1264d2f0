/*
 * Rewrites the SQLite schema one step at a time: each instance holds a version code that picks
 * both the start and end version it passes to SchemaMigration and the single branch of SQL that
 * migrate runs. Most branches add columns, tables or indexes with ALTER and CREATE. Branches that
 * change column types or constraints copy the table into a new one, drop the old table, rename the
 * copy and recreate its indexes, because SQLite's ALTER TABLE cannot redefine existing columns.
 * Branches 27 and 28 also read rows through a cursor, decode the JSON in AdDetail.properties and
 * write a derived remote_id back. Instances share no state; the order in which steps run comes
 * only from the start and end versions each one reports.
 */
package app.database.migrations

import androidx.room.migration.Migration
import app.room.migration.SchemaMigration
import androidx.sqlite.db.SupportSQLiteDatabase
import config.LocaleConfig
import io.sentry.config.a_2
import it.mivenia.android.ContextualException
import logging.logE

/**
 * Database schema migrations, the one to run is selected by [version].
 */
class AppDatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    val version: Int,
) : SchemaMigration(startVersion, endVersion) {

    /**
     * Maps a version code to its schema range: codes 1, 2, 5 and 8 get 25→26, 27→28, 32→33 and
     * 38→39, and every other code falls to 23→24. For example AppDatabaseMigration(5) reports
     * 32→33 and runs branch 5, while AppDatabaseMigration(9) and AppDatabaseMigration(0) both
     * report 23→24.
     */
    constructor(version: Int) : this(
        startVersion = when (version) {
            1 -> 25
            2 -> 27
            5 -> 32
            8 -> 38
            else -> 23
        },
        endVersion = when (version) {
            1 -> 26
            2 -> 28
            5 -> 33
            8 -> 39
            else -> 24
        },
        version = version,
    )

    /**
     * Runs only the branch whose number equals version, so one instance applies one step. Branches
     * 23, 24, 25 and the fallback open their own transaction and call setTransactionSuccessful
     * before endTransaction, so a throw inside them rolls back their whole block. The other
     * branches open no transaction of their own.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                // ADD COLUMN with DEFAULT NULL leaves every existing ad without a creation date.
                database.execSQL("ALTER TABLE `AdDetail` ADD COLUMN `creation_date` INTEGER DEFAULT NULL")
                // Search is rebuilt through a copy because SQLite cannot change existing column
                // definitions; the new table declares the notification and push flags as NOT NULL
                // with defaults.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Search` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `creation_timestamp` INTEGER, `filters_hash_code` TEXT, `has_local_changes` INTEGER, `lastmodification_timestamp` INTEGER, `lastview_timestamp` INTEGER, `name` TEXT, `numviews` INTEGER, `remote_id` TEXT, `status` INTEGER, `version` TEXT, `user_id` INTEGER, `filters` TEXT, `lastReceivedPushTimestamp` INTEGER, `lastInteractionPushTimestamp` INTEGER, `isPushEnabled` INTEGER NOT NULL DEFAULT 1, `isEmailEnabled` INTEGER NOT NULL DEFAULT 1, `isImmediatePushEnabled` INTEGER NOT NULL DEFAULT 0, `isDailyPushEnabled` INTEGER NOT NULL DEFAULT 1, `totNewAds` INTEGER NOT NULL DEFAULT 0)")
                // Old unreadNotificationsCount values are copied into the new totNewAds column, so
                // a search with 3 unread notifications starts with totNewAds = 3; the column order
                // in the two lists must match one to one.
                database.execSQL("INSERT INTO `_new_Search` (`_id`,`creation_timestamp`,`filters_hash_code`,`has_local_changes`,`lastmodification_timestamp`,`lastview_timestamp`,`name`,`numviews`,`remote_id`,`status`,`version`,`user_id`,`filters`,`lastReceivedPushTimestamp`,`lastInteractionPushTimestamp`,`isPushEnabled`,`isEmailEnabled`,`isImmediatePushEnabled`,`isDailyPushEnabled`,`totNewAds`) SELECT `_id`,`creation_timestamp`,`filters_hash_code`,`has_local_changes`,`lastmodification_timestamp`,`lastview_timestamp`,`name`,`numviews`,`remote_id`,`status`,`version`,`user_id`,`filters`,`lastReceivedPushTimestamp`,`lastInteractionPushTimestamp`,`isPushEnabled`,`isEmailEnabled`,`isImmediatePushEnabled`,`isDailyPushEnabled`,`unreadNotificationsCount` FROM `Search`")
                // Dropping the old table also drops its indexes, which is why the three Search
                // indexes are created again after the rename.
                database.execSQL("DROP TABLE `Search`")
                database.execSQL("ALTER TABLE `_new_Search` RENAME TO `Search`")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_has_local_changes` ON `Search` (`has_local_changes`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_status` ON `Search` (`status`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_user_id` ON `Search` (`user_id`)")
            }
            1 -> {
                // User is rebuilt so that the old phone1 values land in the new phone column;
                // every other column keeps its name.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_User` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `surname` TEXT, `is_anonymous` INTEGER, `is_current` INTEGER, `passtoken` TEXT, `phone` TEXT, `username` TEXT, `currency` TEXT, `language` TEXT, `measure` TEXT, `email` TEXT, `country` TEXT, `agentId` INTEGER, `uuid` TEXT, `token` TEXT, `refreshToken` TEXT)")
                database.execSQL("INSERT INTO `_new_User` (`_id`,`name`,`surname`,`is_anonymous`,`is_current`,`passtoken`,`phone`,`username`,`currency`,`language`,`measure`,`email`,`country`,`agentId`,`uuid`,`token`,`refreshToken`) SELECT `_id`,`name`,`surname`,`is_anonymous`,`is_current`,`passtoken`,`phone1`,`username`,`currency`,`language`,`measure`,`email`,`country`,`agentId`,`uuid`,`token`,`refreshToken` FROM `User`")
                database.execSQL("DROP TABLE `User`")
                database.execSQL("ALTER TABLE `_new_User` RENAME TO `User`")
                // The new Agent table keeps only the agency and role columns, so the token, avatar
                // and refreshToken values held by the Agent layout from branch 15 are not copied
                // and are lost after this step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Agent` (`agentId` INTEGER NOT NULL, `agencyId` INTEGER NOT NULL, `role` TEXT NOT NULL, `flagSmartphone` INTEGER NOT NULL, `hasGetrixContract` INTEGER NOT NULL, `agencyName` TEXT, `agencyLogo` TEXT, `agencyAddress` TEXT, PRIMARY KEY(`agentId`))")
                database.execSQL("INSERT INTO `_new_Agent` (`agentId`,`agencyId`,`role`,`flagSmartphone`,`hasGetrixContract`,`agencyName`,`agencyLogo`,`agencyAddress`) SELECT `agentId`,`agencyId`,`role`,`flagSmartphone`,`hasGetrixContract`,`agencyName`,`agencyLogo`,`agencyAddress` FROM `Agent`")
                database.execSQL("DROP TABLE `Agent`")
                database.execSQL("ALTER TABLE `_new_Agent` RENAME TO `Agent`")
            }
            2 -> {
                // Removes the ErrorType table with all its rows; DROP without IF EXISTS throws if
                // the table is absent.
                database.execSQL("DROP TABLE `ErrorType`")
            }
            3 -> {
                // NOT NULL is accepted here only because a DEFAULT is given, so every existing
                // search reads 0.
                database.execSQL("ALTER TABLE `Search` ADD COLUMN `isActiveSearchEnabled` INTEGER NOT NULL DEFAULT 0")
            }
            4 -> {
                // Rows are keyed by ad and user together, and deleting a User row also deletes
                // that user's contacts through the cascade whenever SQLite foreign keys are
                // enforced.
                database.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`ad_id` INTEGER NOT NULL, `thread_id` TEXT, `start_chat_date` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`ad_id`, `user_id`), FOREIGN KEY(`user_id`) REFERENCES `User`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            }
            5 -> {
                // The PropertyEvaluation table and its rows are discarded, and the new User column
                // starts as NULL for every user.
                database.execSQL("DROP TABLE `PropertyEvaluation`")
                database.execSQL("ALTER TABLE `User` ADD COLUMN `propertyValuationsCount` INTEGER DEFAULT NULL")
            }
            6 -> {
                database.execSQL("ALTER TABLE `AdDetail` ADD COLUMN `uuid` TEXT DEFAULT NULL")
            }
            7 -> {
                database.execSQL("ALTER TABLE `User` ADD COLUMN `unreadThreadsCount` INTEGER DEFAULT NULL")
            }
            8 -> {
                // AdDetail is rebuilt so that remote_id becomes NOT NULL with an empty-string
                // default in the table definition itself.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_AdDetail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ad_id` TEXT, `has_local_changes` INTEGER, `is_remote_disabled` INTEGER, `lastview_timestamp` INTEGER, `note` TEXT, `note_timestamp` INTEGER, `numviews` INTEGER, `remote_timestamp` INTEGER, `status` INTEGER, `properties` TEXT, `user_id` INTEGER, `price` INTEGER, `surface` INTEGER, `rooms` INTEGER, `creation_date` INTEGER, `uuid` TEXT, `remote_id` TEXT NOT NULL DEFAULT '')")
                database.execSQL("INSERT INTO `_new_AdDetail` (`_id`,`ad_id`,`has_local_changes`,`is_remote_disabled`,`lastview_timestamp`,`note`,`note_timestamp`,`numviews`,`remote_timestamp`,`status`,`properties`,`user_id`,`price`,`surface`,`rooms`,`creation_date`,`uuid`,`remote_id`) SELECT `_id`,`ad_id`,`has_local_changes`,`is_remote_disabled`,`lastview_timestamp`,`note`,`note_timestamp`,`numviews`,`remote_timestamp`,`status`,`properties`,`user_id`,`price`,`surface`,`rooms`,`creation_date`,`uuid`,`remote_id` FROM `AdDetail`")
                database.execSQL("DROP TABLE `AdDetail`")
                database.execSQL("ALTER TABLE `_new_AdDetail` RENAME TO `AdDetail`")
                // Dropping the old AdDetail table removed its indexes, so all of them are built
                // again on the renamed table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_ad_id` ON `AdDetail` (`ad_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_user_id` ON `AdDetail` (`user_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_has_local_changes` ON `AdDetail` (`has_local_changes`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_status` ON `AdDetail` (`status`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_price` ON `AdDetail` (`price`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_surface` ON `AdDetail` (`surface`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_addetail_rooms` ON `AdDetail` (`rooms`)")
                // Creating this unique index throws if any two rows share the same user_id and
                // remote_id pair.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_addetail_user_id_remote_id` ON `AdDetail` (`user_id`, `remote_id`)")
            }
            9 -> {
                // Add email field to User table
                database.execSQL("ALTER TABLE User ADD COLUMN email TEXT DEFAULT ''")
            }
            10 -> {
                // Add country field to User table
                database.execSQL("ALTER TABLE User ADD COLUMN country TEXT DEFAULT ''")

                // Every user except _id 1 gets the country from LocaleConfig.defaultCountry, while
                // user 1 keeps the empty default; users 1, 2 and 3 end with '', the default
                // country and the default country.
                val defaultCountry = LocaleConfig.defaultCountry
                database.execSQL(
                    "UPDATE User SET country = ? WHERE _id != ?",
                    arrayOf(defaultCountry, "1"),
                )
            }
            11 -> {
                // Create PropertyEvaluation table
                val createTableSql =
                    """
                    CREATE TABLE IF NOT EXISTS PropertyEvaluation (
                        _id INTEGER PRIMARY KEY AUTOINCREMENT,
                        ep_id TEXT,
                        user_id INTEGER
                    )
                    """.trimIndent()

                // IF NOT EXISTS leaves an existing PropertyEvaluation table unchanged instead of
                // throwing.
                database.execSQL(createTableSql)
            }
            // Runs no statements, so this step passes without schema changes.
            12 -> {
            }
            13 -> {
                // The two counters are NOT NULL with DEFAULT 0, so existing searches start at
                // zero, while the push timestamps stay NULL until they are set.
                database.execSQL("ALTER TABLE Search ADD COLUMN notificationsCount INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE Search ADD COLUMN unreadNotificationsCount INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE Search ADD COLUMN lastReceivedPushTimestamp INTEGER")
                database.execSQL("ALTER TABLE Search ADD COLUMN lastInteractionPushTimestamp INTEGER")
            }
            14 -> {
                // Both flags default to 1, so every existing search starts with push and email
                // enabled.
                database.execSQL("ALTER TABLE Search ADD COLUMN isPushEnabled INTEGER DEFAULT 1 NOT NULL")
                database.execSQL("ALTER TABLE Search ADD COLUMN isEmailEnabled INTEGER DEFAULT 1 NOT NULL")
            }
            15 -> {
                // agentId is nullable, so ordinary users keep NULL; the Agent table created next
                // holds one row per agentId.
                database.execSQL("ALTER TABLE User ADD COLUMN agentId INTEGER")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Agent` (`agentId` INTEGER NOT NULL, `agencyId` INTEGER NOT NULL, `token` TEXT NOT NULL, `avatar` TEXT NOT NULL, `role` TEXT NOT NULL, `flagSmartphone` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `hasGetrixContract` INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`agentId`))")
            }
            16 -> {
                // Users linked to an agent take their email as username, and their searches and
                // saved ads are reassigned to the user with _id 1; users whose agentId is NULL are
                // untouched.
                database.execSQL("UPDATE User SET username = email WHERE agentId NOT NULL")
                database.execSQL(
                    "UPDATE Search SET user_id = ? WHERE user_id IN (SELECT _id FROM User WHERE agentId NOT NULL)",
                    arrayOf("1"),
                )
                database.execSQL(
                    "UPDATE AdDetail SET user_id = ? WHERE user_id IN (SELECT _id FROM User WHERE agentId NOT NULL)",
                    arrayOf("1"),
                )
            }
            17 -> {
                database.execSQL("ALTER TABLE Agent ADD COLUMN agencyName TEXT")
                database.execSQL("ALTER TABLE Agent ADD COLUMN agencyLogo TEXT")
                database.execSQL("ALTER TABLE Agent ADD COLUMN agencyAddress TEXT")
            }
            18 -> {
                database.execSQL("ALTER TABLE User ADD COLUMN uuid TEXT")
            }
            19 -> {
                // Plain CREATE INDEX has no IF NOT EXISTS, so each statement throws if an index of
                // that name already exists; this branch expects none of the seven to be present.
                database.execSQL(
                    """
                        CREATE INDEX idx_addetail_ad_id ON AdDetail(ad_id);
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE INDEX idx_addetail_user_id ON AdDetail(user_id);
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE INDEX idx_addetail_has_local_changes ON AdDetail(has_local_changes);
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE INDEX idx_addetail_status ON AdDetail(status);
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE INDEX idx_search_user_id ON Search(user_id);
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE INDEX idx_search_has_local_changes ON Search(has_local_changes);
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE INDEX idx_search_status ON Search(status);
                    """.trimIndent(),
                )
            }
            20 -> {
                // Drops the Sync table and its data; without IF EXISTS the statement throws if the
                // table is missing.
                database.execSQL("DROP TABLE Sync")
            }
            // Runs no statements, so this step passes without schema changes.
            21 -> {
            }
            22 -> {
                // Existing searches get immediate push off and daily push on, then daily push is
                // switched off where both push and email were disabled: a search with
                // isPushEnabled 0 and isEmailEnabled 0 ends with isDailyPushEnabled 0, while one
                // with isPushEnabled 1 keeps 1.
                database.execSQL("ALTER TABLE Search ADD COLUMN isImmediatePushEnabled INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE Search ADD COLUMN isDailyPushEnabled INTEGER DEFAULT 1 NOT NULL")
                database.execSQL(
                    "UPDATE Search SET isDailyPushEnabled = 0 WHERE isEmailEnabled = 0 AND isPushEnabled = 0",
                )
            }
            23 -> {
                // Move the tokens from Agent to User
                database.beginTransaction()
                try {
                    database.execSQL("ALTER TABLE User ADD COLUMN token TEXT")
                    database.execSQL("ALTER TABLE User ADD COLUMN refreshToken TEXT")
                    // Each user's token and refreshToken come from the Agent row with the same
                    // agentId through a correlated subquery; a user with no matching Agent row,
                    // including one whose agentId is NULL, gets NULL.
                    database.execSQL("UPDATE User SET token = (SELECT token FROM Agent WHERE agentId = User.agentId)")
                    database.execSQL("UPDATE User SET refreshToken = (SELECT refreshToken FROM Agent WHERE agentId = User.agentId)")
                    // User _id 1 gets a fixed placeholder email, overwriting whatever it held.
                    database.execSQL("UPDATE User SET email = 'anonymous@anonymous.com' WHERE _id = 1")
                    // Without this call, endTransaction rolls back every statement in the block.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            24 -> {
                // The column add and both resets commit together; searches with status 4 lose both
                // push timestamps, while all other searches keep theirs.
                database.beginTransaction()
                try {
                    // Add column for the received notification timestamps
                    database.execSQL("ALTER TABLE `Search` ADD COLUMN `notificationTimestamps` TEXT DEFAULT NULL")

                    // Reset the last push timestamps on searches with status 4
                    database.execSQL(
                        "UPDATE `Search` set lastReceivedPushTimestamp = NULL WHERE status = 4",
                    )
                    database.execSQL(
                        "UPDATE `Search` set lastInteractionPushTimestamp = NULL WHERE status = 4",
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            25 -> {
                // Rebuild the Search table through a temporary copy
                database.beginTransaction()
                try {
                    // The copy declares isActiveSearchEnabled as a nullable INTEGER with no
                    // default, unlike the NOT NULL DEFAULT 0 column from branch 3; any Search
                    // column not listed here disappears with the old table.
                    database.execSQL("CREATE TABLE `SearchTemp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `creation_timestamp` INTEGER, `filters_hash_code` TEXT, `has_local_changes` INTEGER, `lastmodification_timestamp` INTEGER, `lastview_timestamp` INTEGER, `name` TEXT, `numviews` INTEGER, `remote_id` TEXT, `status` INTEGER, `version` TEXT, `user_id` INTEGER, `filters` TEXT, `lastReceivedPushTimestamp` INTEGER, `lastInteractionPushTimestamp` INTEGER, `isPushEnabled` INTEGER NOT NULL DEFAULT 1, `isEmailEnabled` INTEGER NOT NULL DEFAULT 1, `isImmediatePushEnabled` INTEGER NOT NULL DEFAULT 0, `isDailyPushEnabled` INTEGER NOT NULL DEFAULT 1, `totNewAds` INTEGER NOT NULL DEFAULT 0, `notificationTimestamps` TEXT, `isActiveSearchEnabled` INTEGER)")
                    database.execSQL("INSERT INTO `SearchTemp` (`_id`, `creation_timestamp`,`filters_hash_code`,`has_local_changes`,`lastmodification_timestamp`,`lastview_timestamp`,`name`,`numviews`,`remote_id`,`status`,`version`,`user_id`,`filters`,`lastReceivedPushTimestamp`,`lastInteractionPushTimestamp`,`isPushEnabled`,`isEmailEnabled`,`isImmediatePushEnabled`,`isDailyPushEnabled`,`totNewAds`,`notificationTimestamps`,`isActiveSearchEnabled`) SELECT `_id`, `creation_timestamp`,`filters_hash_code`,`has_local_changes`,`lastmodification_timestamp`,`lastview_timestamp`,`name`,`numviews`,`remote_id`,`status`,`version`,`user_id`,`filters`,`lastReceivedPushTimestamp`,`lastInteractionPushTimestamp`,`isPushEnabled`,`isEmailEnabled`,`isImmediatePushEnabled`,`isDailyPushEnabled`,`totNewAds`,`notificationTimestamps`,`isActiveSearchEnabled` FROM `Search`")
                    database.execSQL("DROP TABLE `Search`")
                    // The three Search indexes must be recreated after the rename because the DROP
                    // removed them.
                    database.execSQL("ALTER TABLE `SearchTemp` RENAME TO `Search`")
                    database.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_has_local_changes` ON `Search` (`has_local_changes`)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_status` ON `Search` (`status`)")
                    database.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_user_id` ON `Search` (`user_id`)")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            26 -> {
                // pushIds starts as NULL for every search.
                database.execSQL("ALTER TABLE `Search` ADD COLUMN `pushIds` TEXT")
            }
            // The first step keeps only the row with the lowest _id for each (ad_id, user_id)
            // pair, so rows 3 and 7 sharing both values leave row 3. The later steps depend on
            // this order: remote_id must be filled from properties before the second dedup, and
            // the unique index must come last because it throws while duplicates remain.
            27 -> {
                // Directly clean-up duplicate and add new table & columns
                database.execSQL(
                    """
                        DELETE FROM AdDetail
                        WHERE _id not in (
                            SELECT  min(_id)
                            FROM AdDetail
                            GROUP BY ad_id, user_id
                        )
                    """.trimIndent(),
                )

                // Collections are keyed by collectionId; user_id is stored but has no foreign key
                // here.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `RenveLioCollection` (
                            `collectionId` TEXT NOT NULL,
                            `name` TEXT NOT NULL,
                            `createdAt` INTEGER NOT NULL,
                            `updatedAt` INTEGER NOT NULL,
                            `user_id` INTEGER NOT NULL, 
                            PRIMARY KEY(`collectionId`)
                        )
                    """.trimIndent(),
                )

                database.execSQL(
                    """
                        CREATE INDEX IF NOT EXISTS `idx_savedadscollection_id` 
                        ON `RenveLioCollection` (`collectionId`)
                    """.trimIndent(),
                )

                // Cross-reference rows point at an ad through the (user_id, remote_id) pair, so
                // that parent key relies on the unique index built at the end of this branch.
                // Deleting either the ad or the collection cascades to these rows when foreign
                // keys are enforced.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `RenveLioCollectionAdDetailCrossRef` (
                            `user_id` INTEGER NOT NULL,
                            `adId` TEXT NOT NULL, 
                            `collectionId` TEXT NOT NULL, 
                            PRIMARY KEY(`adId`, `collectionId`),
                            FOREIGN KEY(`user_id`,`adId`) REFERENCES AdDetail(`user_id`,`remote_id`) ON DELETE CASCADE,
                            FOREIGN KEY(`collectionId`) REFERENCES RenveLioCollection(`collectionId`) 
                            ON DELETE CASCADE
                        )
                    """.trimIndent(),
                )

                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_RenveLioCollectionAdDetailCrossRef_adId_collectionId` ON `RenveLioCollectionAdDetailCrossRef` (`adId`,`collectionId`)")

                // NOT NULL with DEFAULT '' gives every existing ad an empty remote_id until the
                // loop below fills it.
                database.execSQL("ALTER TABLE AdDetail ADD COLUMN remote_id TEXT DEFAULT '' NOT NULL")

                // Reads every ad, decodes its properties JSON with a_2.json and takes the aid
                // entry of the nested webservices_query object as the remote_id, so properties of
                // {"webservices_query":{"aid":"55"}} set remote_id to 55. Rows without
                // webservices_query, with a non-object value there, or without aid keep the empty
                // string.
                database.query("SELECT _id, properties FROM AdDetail").use { adDetailCursor ->
                    val idIndex = adDetailCursor.getColumnIndex("_id")
                    val propertiesIndex = adDetailCursor.getColumnIndex("properties")
                    val json = a_2.json

                    while (adDetailCursor.moveToNext()) {
                        val id = adDetailCursor.getInt(idIndex)
                        val properties = adDetailCursor.getString(propertiesIndex)

                        val metadata =
                            json.decodeFromString<Map<String, Any?>>(properties!!)["webservices_query"] as? Map<String, Any?>
                        metadata?.get("aid")?.toString()?.let { remoteId ->
                            database.execSQL(
                                "UPDATE AdDetail SET remote_id = ? WHERE _id = ?",
                                arrayOf(remoteId, id),
                            )
                        }
                    }
                }

                // Lists the rows the next DELETE will remove, meaning those that share user_id and
                // remote_id with a row of lower _id, so they are logged before they disappear;
                // this includes rows of one user that still hold the empty remote_id.
                database.query(
                    """
                        SELECT ad_id, remote_id FROM AdDetail
                        WHERE _id not in (
                            SELECT  min(_id)
                            FROM AdDetail
                            GROUP BY remote_id, user_id
                        )
                    """.trimIndent(),
                ).use { duplicatedAdsCursor ->
                    val duplicatedAds = ArrayList<String>()
                    val ad_id_index = duplicatedAdsCursor.getColumnIndex("ad_id")
                    val remote_id_index = duplicatedAdsCursor.getColumnIndex("remote_id")
                    while (duplicatedAdsCursor.moveToNext()) {
                        // Each entry joins ad_id and remote_id with an underscore, so ad_id A1
                        // with remote_id 55 gives A1_55.
                        duplicatedAds.add("${duplicatedAdsCursor.getString(ad_id_index)}_${duplicatedAdsCursor.getString(remote_id_index)}")
                    }
                    // Logs only when at least one duplicate was found; an empty list logs nothing.
                    if (duplicatedAds.isNotEmpty()) {
                        logE(
                            "Migrations",
                            ContextualException(
                                "Found duplicated ad",
                                duplicatedAds,
                            ),
                        )
                    }
                }

                // Keeps the lowest _id for each (remote_id, user_id) pair; for example, two rows
                // of user 2 that both still have remote_id '' collapse to the one with the smaller
                // _id.
                database.execSQL(
                    """
                        DELETE FROM AdDetail
                        WHERE _id not in (
                            SELECT  min(_id)
                            FROM AdDetail
                            GROUP BY remote_id, user_id
                        )
                    """.trimIndent(),
                )

                // Built only after the dedup, because creating a unique index throws while two
                // rows share the same pair.
                database.execSQL(
                    """
                        CREATE UNIQUE INDEX IF NOT EXISTS idx_addetail_user_id_remote_id
                        ON AdDetail(user_id,remote_id)
                    """.trimIndent(),
                )
            }
            // Recomputes remote_id from the same properties path as branch 27 but writes only rows
            // whose stored value differs. An ad whose aid is 55 and whose remote_id is already 55
            // causes no update, and rows with no aid keep their current remote_id.
            28 -> {
                // Realign remote_id with the ad id stored in the properties
                val json = a_2.json
                database.query("SELECT _id, remote_id, properties FROM AdDetail").use { adDetailCursor ->
                    val idIndex = adDetailCursor.getColumnIndex("_id")
                    val remoteIdIndex = adDetailCursor.getColumnIndex("remote_id")
                    val propertiesIndex = adDetailCursor.getColumnIndex("properties")

                    while (adDetailCursor.moveToNext()) {
                        val id = adDetailCursor.getInt(idIndex)
                        val currentRemoteId = adDetailCursor.getString(remoteIdIndex)
                        val properties = adDetailCursor.getString(propertiesIndex)

                        val metadata =
                            json.decodeFromString<Map<String, Any?>>(properties!!)["webservices_query"] as? Map<String, Any?>
                        metadata?.get("aid")?.toString()?.let { remoteId ->
                            if (remoteId != currentRemoteId) {
                                database.execSQL(
                                    "UPDATE AdDetail SET remote_id = ? WHERE _id = ?",
                                    arrayOf(remoteId, id),
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Reached by every version code above 28 or below 0. In one transaction it adds
                // publishedAdsCount, defaulting to 0, and deletes ads whose status has the 16 bit
                // set: status 17 (16 + 1) is deleted, while status 8 is kept.
                database.beginTransaction()
                try {
                    database.execSQL("ALTER TABLE User ADD COLUMN publishedAdsCount INTEGER DEFAULT 0 NOT NULL")
                    database.execSQL("DELETE FROM AdDetail WHERE (status & ?) > 0", arrayOf(16))
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    private fun migrateBefore(database: SupportSQLiteDatabase) {
    }

    private fun migrateAfter(database: SupportSQLiteDatabase) {
    }
}
