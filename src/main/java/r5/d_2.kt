package r5

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import io.sentry.DateUtils
import java.util.Date

/**
 * Static helpers the screens, the DAOs and the error reporting call under one name: typed reads of
 * a bundle's parcelables, the messaging preferences, ISO timestamps and DAO queries.
 */
object d_2 {

    /** The parcelable under [key] in [bundle] if it is a [clazz], or null. */
    @JvmStatic
    fun <T> A(bundle: Bundle, key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(bundle, key, clazz)

    /** The parcelable list under [key] in [bundle], with items of [clazz], or null. */
    @JvmStatic
    fun <T> B(bundle: Bundle, key: String, clazz: Class<out T>): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, key, clazz)

    /** The preferences the messaging service keeps its own switches in. */
    @JvmStatic
    fun C(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    /** [date] as an ISO 8601 UTC timestamp with milliseconds, as the error reports carry dates. */
    @JvmStatic
    fun D(date: Date): String = DateUtils.getTimestamp(date)

    /**
     * Runs [query] on [database]; [maybeCopy] copies the rows into memory first, so the cursor
     * stays readable outside the database's transaction.
     */
    @JvmStatic
    fun K(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(database, query, maybeCopy, null)

    /**
     * The first value [source] gives, awaited without blocking the caller: its subscription runs
     * when this is called, and its error, or completing with no value, is thrown here.
     */
    @JvmStatic
    suspend fun p(source: ads.AdResult<*>): Any? = kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        val done = java.util.concurrent.atomic.AtomicBoolean(false)
        source.subscribe(object : ads.ResultSubscriber {
            override fun onStart() {}

            override fun onNext(value: Any?) {
                if (done.compareAndSet(false, true)) continuation.resumeWith(Result.success(value))
            }

            override fun onCompleted() {
                if (done.compareAndSet(false, true)) {
                    continuation.resumeWith(Result.failure(NoSuchElementException("The source completed without a value")))
                }
            }

            override fun onError(error: Throwable) {
                if (done.compareAndSet(false, true)) continuation.resumeWith(Result.failure(error))
            }
        })
    }
}
