package app.search4

import android.content.Context
import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.Collator

/**
 * One class serving several callers, each with its own service: [target] holds the service and
 * [kind] tells which caller built it. The accessors read [target] as the service their caller
 * expects, so reading one that does not match the kind used at construction throws
 * ClassCastException.
 */
class AppServices(@JvmField val target: Any?, @JvmField val kind: Int) {

    /** The collator the locality suggestions compare their labels with. */
    val collator: Collator
        get() = target as Collator

    /** The location updates dispatcher; its callers cast it to their own type. */
    val dispatcher: Any?
        get() = target

    /** The locality suggestions preferences store; its callers cast it to their own type. */
    val preferencesStore: Any?
        get() = target

    /**
     * The remote flag listing the locality search options, comma separated (for example
     * "places,iso,draw"); read with [Flag.value].
     */
    val flags: Flag
        get() = target as Flag

    /** A remote flag holding a text value. */
    fun interface Flag {
        fun value(): String
    }

    /** The web service the advertiser calls are recorded with. */
    val apiService: AdvertiserCallApi
        get() = target as AdvertiserCallApi

    /** The recent localities repository; its callers cast it to their own type. */
    val localityRepository: Any?
        get() = target

    /** The locality search helper; its callers cast it to their own type. */
    val searchHelper: Any?
        get() = target

    /**
     * The work database the job scheduler ids are kept in; a field, as the Java job id callable
     * reads it. Null when [target] is some other service.
     */
    @JvmField
    val database: WorkDatabase? = target as? WorkDatabase

    /**
     * Empties the store [target] holds, off the main thread: a collection or map loses its
     * entries, and a context its cached files (the cached remote responses live there).
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        when (val store = target) {
            is MutableCollection<*> -> store.clear()
            is MutableMap<*, *> -> store.clear()
            is Context -> store.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
        Unit
    }
}
