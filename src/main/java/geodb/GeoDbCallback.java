/*
 * Describes the app's database schema to Room: a CREATE statement for each table, the indices
 * built after the tables, and the column names each table must show when the file is opened.
 * createAllTables runs the tables in their map order and then the indices, while dropAllTables
 * walks that order backwards. onValidateSchema reads each table back and compares its columns with
 * the expected names. Create, open and drop events are passed on to the database instance held
 * from the constructor.
 */
package geodb;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import it.mivenia.android.database.MiveniaDb_Impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops, opens and checks the tables of the app's database at schema version 38 (the last
 * step of the migrations): the searches, the saved ads and their greylist, the users and agents,
 * the messaging contacts and the saved-ads collections with their ads.
 */
public final class GeoDbCallback extends RoomOpenHelper.Delegate {

    /** The schema version the tables below describe. */
    public static final int VERSION = 38;

    /** Each table with the statement creating it; the indices follow in {@link #INDICES}. */
    private static final Map<String, String> TABLES = new LinkedHashMap<>();

    /**
     * The indices name their tables, so they run only after every table exists. The unique index
     * on AdDetail (user_id, remote_id) gives the composite foreign key of
     * RenveLioCollectionAdDetailCrossRef a unique parent key, which SQLite requires of the columns
     * a foreign key refers to.
     */
    private static final String[] INDICES = {
            "CREATE INDEX IF NOT EXISTS `idx_search_has_local_changes` ON `Search` (`has_local_changes`)",
            "CREATE INDEX IF NOT EXISTS `idx_search_status` ON `Search` (`status`)",
            "CREATE INDEX IF NOT EXISTS `idx_search_user_id` ON `Search` (`user_id`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_ad_id` ON `AdDetail` (`ad_id`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_user_id` ON `AdDetail` (`user_id`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_has_local_changes` ON `AdDetail` (`has_local_changes`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_status` ON `AdDetail` (`status`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_price` ON `AdDetail` (`price`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_surface` ON `AdDetail` (`surface`)",
            "CREATE INDEX IF NOT EXISTS `idx_addetail_rooms` ON `AdDetail` (`rooms`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `idx_addetail_user_id_remote_id` ON `AdDetail` (`user_id`, `remote_id`)",
            "CREATE INDEX IF NOT EXISTS `idx_savedadscollection_id` ON `RenveLioCollection` (`collectionId`)",
            "CREATE INDEX IF NOT EXISTS `idx_RenveLioCollectionAdDetailCrossRef_adId_collectionId` ON `RenveLioCollectionAdDetailCrossRef` (`adId`,`collectionId`)",
    };

    static {
        // createAllTables follows this insertion order, so a table must come after any table its
        // foreign keys name. A Search row inserted without the defaulted columns has push, email
        // and daily push on, immediate push off and totNewAds at 0.
        TABLES.put("Search", "CREATE TABLE IF NOT EXISTS `Search` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `creation_timestamp` INTEGER, `filters_hash_code` TEXT, `has_local_changes` INTEGER, `lastmodification_timestamp` INTEGER, `lastview_timestamp` INTEGER, `name` TEXT, `numviews` INTEGER, `remote_id` TEXT, `status` INTEGER, `version` TEXT, `user_id` INTEGER, `filters` TEXT, `lastReceivedPushTimestamp` INTEGER, `lastInteractionPushTimestamp` INTEGER, `isPushEnabled` INTEGER NOT NULL DEFAULT 1, `isEmailEnabled` INTEGER NOT NULL DEFAULT 1, `isImmediatePushEnabled` INTEGER NOT NULL DEFAULT 0, `isDailyPushEnabled` INTEGER NOT NULL DEFAULT 1, `totNewAds` INTEGER NOT NULL DEFAULT 0, `notificationTimestamps` TEXT, `isActiveSearchEnabled` INTEGER, `pushIds` TEXT)");
        // AdDetail comes before RenveLioCollectionAdDetailCrossRef, whose link rows point at its
        // (user_id, remote_id) pair.
        TABLES.put("AdDetail", "CREATE TABLE IF NOT EXISTS `AdDetail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ad_id` TEXT, `has_local_changes` INTEGER, `is_remote_disabled` INTEGER, `lastview_timestamp` INTEGER, `note` TEXT, `note_timestamp` INTEGER, `numviews` INTEGER, `remote_timestamp` INTEGER, `status` INTEGER, `properties` TEXT, `user_id` INTEGER, `price` INTEGER, `surface` INTEGER, `rooms` INTEGER, `creation_date` INTEGER, `uuid` TEXT, `remote_id` TEXT NOT NULL DEFAULT '')");
        // ad_db_id has no foreign key, so SQLite removes no Greylist rows when rows of other
        // tables are deleted.
        TABLES.put("Greylist", "CREATE TABLE IF NOT EXISTS `Greylist` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ad_db_id` INTEGER, `status` INTEGER)");
        // User comes before contacts, whose user_id refers to its _id. propertyValuationsCount and
        // unreadThreadsCount stay NULL until written, while publishedAdsCount starts at 0.
        TABLES.put("User", "CREATE TABLE IF NOT EXISTS `User` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `surname` TEXT, `is_anonymous` INTEGER, `is_current` INTEGER, `passtoken` TEXT, `phone` TEXT, `username` TEXT, `currency` TEXT, `language` TEXT, `measure` TEXT, `email` TEXT, `country` TEXT, `agentId` INTEGER, `uuid` TEXT, `token` TEXT, `refreshToken` TEXT, `propertyValuationsCount` INTEGER DEFAULT NULL, `unreadThreadsCount` INTEGER DEFAULT NULL, `publishedAdsCount` INTEGER NOT NULL DEFAULT 0)");
        TABLES.put("Agent", "CREATE TABLE IF NOT EXISTS `Agent` (`agentId` INTEGER NOT NULL, `agencyId` INTEGER NOT NULL, `role` TEXT NOT NULL, `flagSmartphone` INTEGER NOT NULL, `hasGetrixContract` INTEGER NOT NULL, `agencyName` TEXT, `agencyLogo` TEXT, `agencyAddress` TEXT, PRIMARY KEY(`agentId`))");
        // Each ad_id and user_id pair is stored once; with foreign keys enforced, deleting a User
        // row also deletes its contacts.
        TABLES.put("contacts", "CREATE TABLE IF NOT EXISTS `contacts` (`ad_id` INTEGER NOT NULL, `thread_id` TEXT, `start_chat_date` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`ad_id`, `user_id`), FOREIGN KEY(`user_id`) REFERENCES `User`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        TABLES.put("RenveLioCollection", "CREATE TABLE IF NOT EXISTS `RenveLioCollection` (`collectionId` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
        // With foreign keys enforced, deleting the AdDetail row matching (user_id, adId), or the
        // collection, removes the link row; the primary key lets an ad appear once in a given
        // collection.
        TABLES.put("RenveLioCollectionAdDetailCrossRef", "CREATE TABLE IF NOT EXISTS `RenveLioCollectionAdDetailCrossRef` (`user_id` INTEGER NOT NULL, `adId` TEXT NOT NULL, `collectionId` TEXT NOT NULL, PRIMARY KEY(`adId`, `collectionId`), FOREIGN KEY(`user_id`,`adId`) REFERENCES `AdDetail`(`user_id`,`remote_id`) ON DELETE CASCADE, FOREIGN KEY(`collectionId`) REFERENCES `RenveLioCollection`(`collectionId`) ON DELETE CASCADE)");
    }

    /** The columns each table must have, for {@link #onValidateSchema}. */
    private static final Map<String, String[]> COLUMNS = new LinkedHashMap<>();

    static {
        // Only these names are checked when the file is opened; types, nullability, defaults,
        // indices and foreign keys are not compared, and extra columns are accepted.
        COLUMNS.put("Search", new String[]{"_id", "creation_timestamp", "filters_hash_code", "has_local_changes", "lastmodification_timestamp", "lastview_timestamp", "name", "numviews", "remote_id", "status", "version", "user_id", "filters", "lastReceivedPushTimestamp", "lastInteractionPushTimestamp", "isPushEnabled", "isEmailEnabled", "isImmediatePushEnabled", "isDailyPushEnabled", "totNewAds", "notificationTimestamps", "isActiveSearchEnabled"});
        COLUMNS.put("AdDetail", new String[]{"_id", "ad_id", "has_local_changes", "is_remote_disabled", "lastview_timestamp", "note", "note_timestamp", "numviews", "remote_timestamp", "status", "properties", "user_id", "price", "surface", "rooms", "creation_date", "uuid", "remote_id"});
        COLUMNS.put("Greylist", new String[]{"_id", "ad_db_id", "status"});
        COLUMNS.put("User", new String[]{"_id", "name", "surname", "is_anonymous", "is_current", "passtoken", "phone", "username", "currency", "language", "measure", "email", "country", "agentId", "uuid", "token", "refreshToken", "propertyValuationsCount", "unreadThreadsCount", "publishedAdsCount"});
        COLUMNS.put("Agent", new String[]{"agentId", "agencyId", "role", "flagSmartphone", "hasGetrixContract", "agencyName", "agencyLogo", "agencyAddress"});
        COLUMNS.put("contacts", new String[]{"ad_id", "thread_id", "start_chat_date", "user_id"});
        COLUMNS.put("RenveLioCollection", new String[]{"collectionId", "name", "createdAt", "updatedAt", "user_id"});
        COLUMNS.put("RenveLioCollectionAdDetailCrossRef", new String[]{"user_id", "adId", "collectionId"});
    }

    /**
     * The generated database instance, told when the tables are created, opened or dropped.
     */
    private final MiveniaDb_Impl database;

    public GeoDbCallback(MiveniaDb_Impl database) {
        // Room opens the file at this version, so a file at another version goes through migration
        // handling before the tables are checked.
        super(VERSION);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run over tables that already exist without failing.
        for (String sql : TABLES.values()) {
            db.execSQL(sql);
        }
        for (String sql : INDICES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Children first, so that no foreign key points at a table already dropped.
        String[] names = TABLES.keySet().toArray(new String[0]);
        // Walking the keys backwards relies on the LinkedHashMap keeping the order in which the
        // static block put them.
        for (int i = names.length - 1; i >= 0; i--) {
            db.execSQL("DROP TABLE IF EXISTS `" + names[i] + "`");
        }
        // The database is told only after the last table is dropped.
        database.onDatabaseDropped(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a new file, so the tables already exist when
        // the database is told.
        database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    /**
     * Checks that every table exists with at least the columns the app reads; the first table that
     * falls short makes the schema invalid, naming what was expected and what was found.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Map.Entry<String, String[]> table : COLUMNS.entrySet()) {
            // A table that does not exist reads back with no columns, so its first expected column
            // is reported as missing.
            TableInfo found = TableInfo.read(db, table.getKey());
            Set<String> foundColumns = found.columns.keySet();
            for (String column : table.getValue()) {
                // The match on the column name is exact and case-sensitive.
                if (!foundColumns.contains(column)) {
                    // This stops at the first gap. If AdDetail lacked rooms, the message would be
                    // the table name with the package, then Expected column: rooms and the set of
                    // columns found; the tables after it go unchecked.
                    return new RoomOpenHelper.ValidationResult(false, table.getKey()
                            + "(it.mivenia.android.database).\n Expected column: " + column
                            + "\n Found: " + foundColumns);
                }
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
