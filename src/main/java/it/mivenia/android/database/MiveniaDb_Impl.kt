/*
 * Supplies the concrete database. Each DAO is built lazily by a ServiceFactory with its own index,
 * then cast to the type its getter declares. createOpenHelper wraps a GeoDbCallback bound to this
 * instance in a LoadSavedAdsContinuation, and that callback drives the open, create and drop hooks
 * below. The open hook keeps the connection, enables foreign keys, starts invalidation tracking
 * over eight tables and forwards to the registered callbacks. The migration list, converter set
 * and dependency map are built afresh on each call.
 */
package it.mivenia.android.database

import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.collections.RenveLioCollectionDao
import app.collections.RenveLioCollectionDao2
import app.database.migrations.AppDatabaseMigration
import app.database.migrations.ServiceFactory
import addetail.AdDetailDao
import geodb.GeoDbCallback
import persistence.LoadSavedAdsContinuation
import persistence.CloseEvent
import search.SearchDao
import app.user.data.UserDao
import app.user.data.UserDaoHelper
import contacts.ContactDao
import query.QueryOwner

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MiveniaDb_Impl : MiveniaDb() {
    /**
     * Each Lazy builds its DAO on first access and then returns that same object. The
     * ServiceFactory index decides which DAO is made, so it must agree with the cast in the
     * matching getter below.
     */
    @JvmField
    val contactDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 0))

    @JvmField
    val greylistDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 1))

    @JvmField
    val searchDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 2))

    @JvmField
    val renveLioCollectionDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 3))


    @JvmField
    val adDetailDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 4))

    @JvmField
    val agentDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 5))


    @JvmField
    val renveLioDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 6))

    @JvmField
    val userDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 7))

    /**
     * Passes two empty maps, then the eight table names the tracker is built for.
     */
    public override fun createInvalidationTracker(): CloseEvent =
            CloseEvent(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0),
            	"Greylist",
        		"Search",
        		"AdDetail",
        		"User",
        		"Agent",
        		"contacts",
        		"RenveLioCollection",
        		"RenveLioCollectionAdDetailCrossRef",
           )

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two fixed strings are handed to the open callback together with the configuration
        // and a GeoDbCallback bound to this database.
        val _openCallback: LoadSavedAdsContinuation = LoadSavedAdsContinuation(config, GeoDbCallback(this), "aa06a5eadd666fad3c4d6f82dbc6fe5f", "f183051fb1c899d8544e0f0be8506737")
        // Both flags are false, so the database is not placed in the no-backup directory and data
        // loss on recovery is not allowed.
        val _helperConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // The factory carried by the configuration builds the helper, so the SQLite implementation
        // underneath is whatever that configuration provides.
        val _helper: SupportSQLiteOpenHelper = config.factory.create(_helperConfig)
        return _helper
    }

    public override fun createMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<AppDatabaseMigration> {
        val _migrations: MutableList<AppDatabaseMigration> = ArrayList()
        // The list holds nine migrations. Four pass two leading numbers before their index (28 and
        // 29, 29 and 30, 33 and 34, 34 and 35), and the rest pass only an index.
        _migrations.add(AppDatabaseMigration(0))
        _migrations.add(AppDatabaseMigration(1))
        _migrations.add(AppDatabaseMigration(2))
        _migrations.add(AppDatabaseMigration(28, 29, 3))
        _migrations.add(AppDatabaseMigration(29, 30, 4))
        _migrations.add(AppDatabaseMigration(5))
        _migrations.add(AppDatabaseMigration(33, 34, 6))
        _migrations.add(AppDatabaseMigration(34, 35, 7))
        _migrations.add(AppDatabaseMigration(8))
        return _migrations
    }

    public override fun createEmptySet(): Set<Any> {
        // A new, empty set is returned on every call.
        val _typesToConverters: HashSet<Any> = HashSet<Any>()
        return _typesToConverters
    }

    public override fun createDependencyMap(): Map<Class<*>, List<Any>> {
        // Each of the eight DAO classes maps to an empty list, so none declares a dependency here.
        val _mapDependencies: HashMap<Class<*>, List<Any>> = HashMap<Class<*>, List<Any>>()
        _mapDependencies.put(ContactDao::class.java, emptyList())
        _mapDependencies.put(SearchDao::class.java, emptyList())
        _mapDependencies.put(AdDetailDao::class.java, emptyList())
        _mapDependencies.put(UserDao::class.java, emptyList())
        _mapDependencies.put(UserDaoHelper::class.java, emptyList())
        _mapDependencies.put(QueryOwner::class.java, emptyList())
        _mapDependencies.put(RenveLioCollectionDao2::class.java, emptyList())
        _mapDependencies.put(RenveLioCollectionDao::class.java, emptyList())
        return _mapDependencies
    }

    /**
     * Each getter forces its Lazy and casts the result. An index that yields a different type
     * would fail here with a ClassCastException on first call.
     */
    public override fun getSearchDao(): AdDetailDao = searchDaoLazy.value as AdDetailDao

    public override fun getAdDetailDao(): UserDaoHelper = adDetailDaoLazy.value as UserDaoHelper

    public override fun getUserDao(): RenveLioCollectionDao = userDaoLazy.value as RenveLioCollectionDao

    public override fun getAgentDao(): QueryOwner = agentDaoLazy.value as QueryOwner

    public override fun getContactDao(): ContactDao = contactDaoLazy.value as ContactDao

    public override fun getRenveLioDao(): RenveLioCollectionDao2 = renveLioDaoLazy.value as RenveLioCollectionDao2

    public override fun getGreylistDao(): SearchDao = greylistDaoLazy.value as SearchDao

    public override fun getRenveLioCollectionDao(): UserDao = renveLioCollectionDaoLazy.value as UserDao

    /**
     * Called by the open helper's delegate once the database is open: keeps it, turns foreign keys
     * on, starts the invalidation tracker and tells the callbacks.
     */
    fun onDatabaseOpened(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // The order is: store the connection, enable foreign keys, start the tracker, then notify.
        // Foreign keys must be set on every open because SQLite keeps that setting per connection
        // and starts with it off.
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        // A null mCallbacks means none are registered, and the loop is skipped.
        mCallbacks?.forEach { it.onOpen(db) }
    }

    /** Called by the open helper's delegate after the tables were created: tells the callbacks. */
    fun onDatabaseCreated(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // Creation is forwarded to every registered callback, if any exist.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called by the open helper's delegate after every table was dropped: tells the callbacks. */
    fun onDatabaseDropped(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // A destructive migration is forwarded to every registered callback, if any exist.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    public companion object {
        /**
         * uriVersion is a constant 0 with no reader in this class.
         */
        @JvmField
        public val uriVersion: Int = 0
    }
}
