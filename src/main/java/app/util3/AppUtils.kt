/*
 * Gathers independent static helpers: typed Bundle reads that differ by API level, ISO 8601
 * formatting and parsing in the time zone held at a_2.a, soft keyboard control, database helpers
 * for cursors, the file header and FTS triggers, messaging and credential preferences, and bridges
 * that turn a callback source into a blocking or suspending result. AdCard nests AdImage and
 * AdContent, and AdContent calls AdLabel and AdToggle, so together they draw one map ad card; each
 * passes masked slices of its change bits down to its children. bindCustomTabsService and
 * mayLaunchUrl share the lock at L5.d_2.c and the slot L5.d_2.b, and mayLaunchUrl runs
 * bindCustomTabsService before it reads that slot. createStore keeps one DataStore per name for
 * the process, in a map it only touches while holding that map's monitor.
 */
package app.util3

import B.a
import B.b
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.RoomDatabase
import app.parcel2.LogBehavior
import b1.a
import b1.d
import b1.g
import b1.h
import b1.j
import R.f
import com.google.android.gms.tasks.Task
import g0.k
import Im.j
import m0.a
import m0.b
import m0.c
import m0.d
import n0.c
import n7.f
import y2.v
import y2.l
import D5.D_2
import G.f0_2
import G.q_2
import G0.T_2
import M.b0_2
import O0.J_2
import Oa.b3_2
import P2.v_2
import R.F_2
import R.M_2
import R.a
import R.e0_2
import R.k1_2
import R.p1_2
import R.q1
import R.r1_2
import U0.a
import U0.b
import O0.a
import app.messaging.thread.W_2
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.util.TypedValue
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.fragment.app.N0_2
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.messaging.u_2
import it.mivenia.android.ad.domain.model.Ad
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import n0.L_2
import app.helpers.H_2
import it.mivenia.android.presentation.l
import app.di.getInstance
import app.di.userDao
import it.mivenia.android.database.MiveniaDb
import z8.u0_2
import U.G
import U.K
import U.M
import U.O
import U.P
import U.Q
import U.S
import U.U
import U.a0
import U.c
import U.d0
import U.e
import U.f
import U.g
import U.h
import U.k
import U.l
import U.m
import U.p
import U.q
import U.r
import U.w
import U.x

object AppUtils {

    /**
     * The value the theme attribute [attr] resolves to in [context]: a colour, a resource id (for
     * a style reference) or a dimension in pixels.
     */
    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): Int = theme.ContextUtils.resolveAttribute(context, attr)

    @JvmField
    var isCustomTabsBound = false

    @JvmField
    var customTabsSession: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The parcelable of [clazz] kept in [bundle] under [key]; same as [readParcelable]. */
    @JvmStatic
    fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? = readParcelable(bundle, key, clazz)

    /**
     * Below API 34 the value is read untyped and kept only when clazz.isInstance accepts it, so a
     * missing key, a null entry or an object of another class all give null. From API 34 on,
     * bundle, key and clazz go to E1.d_2.b instead. T is unbounded, so on the older path a clazz
     * that is not a Parcelable type can never match and always yields null.
     */
    @JvmStatic
    fun <T> readParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return E1.d_2.b(bundle, key, clazz)
        }
        @Suppress("DEPRECATION")
        val parcelable = bundle.getParcelable<Parcelable>(key)
        @Suppress("UNCHECKED_CAST")
        return if (clazz.isInstance(parcelable)) parcelable as T else null
    }

    /**
     * From API 34 on, the read goes through E1.d_2.d with clazz. Below that, the list comes from
     * the untyped getParcelableArrayList and clazz plays no part, so the elements are whatever the
     * bundle holds. A missing key gives null on that path.
     */
    @JvmStatic
    fun <T : Parcelable> readParcelableArrayList(
        bundle: Bundle,
        key: String,
        clazz: Class<out T>
    ): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            E1.d_2.d(bundle, key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
    }

    /**
     * Returns the private preferences file "com.google.firebase.messaging". It is opened through
     * the application context when there is one, so the result does not hold on to an Activity or
     * other short-lived context; when applicationContext is null, the given context is used.
     * setProxyRetention reads its "proxy_retention" entry from this same file.
     */
    @JvmStatic
    fun getMessagingPreferences(context: Context): SharedPreferences {
        val appContext = context.applicationContext
        val contextToUse = appContext ?: context
        return contextToUse.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    /**
     * Writes the year, month, day, hour, minute, second and millisecond of date in that order,
     * with '-', 'T', ':' and '.' between them. The fields come from a Locale.US GregorianCalendar
     * in the zone from a_2.a, and each goes through a_2.b with a width of 4 for the year, 3 for
     * milliseconds and 2 for the rest.
     */
    @JvmStatic
    fun formatIso8601(date: Date): String {
        val timeZone = io.sentry.vendor.gson.internal.bind.util.a_2.a
        val calendar = GregorianCalendar(timeZone, Locale.US)
        calendar.time = date

        // Room for "yyyy-MM-ddThh:mm:ss.sss" plus either "Z" or "+hh:mm".
        val length = 23 + (if (timeZone.rawOffset == 0) 1 else 6)
        // The capacity is only a starting size. It is sized from rawOffset, while the suffix below
        // depends on getOffset at this instant, so when daylight time makes them differ the
        // StringBuilder just grows.
        val builder = StringBuilder(length)

        // Years.
        var offset = calendar[Calendar.YEAR]
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 4)
        builder.append('-')

        // Months.
        offset = calendar[Calendar.MONTH] + 1
        // Calendar.MONTH counts from 0, so the +1 applied just above turns January's 0 into 1
        // before it is written.
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 2)
        builder.append('-')

        // Days.
        offset = calendar[Calendar.DAY_OF_MONTH]
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 2)
        builder.append('T')

        // Hours.
        offset = calendar[Calendar.HOUR_OF_DAY]
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 2)
        builder.append(':')

        // Minutes.
        offset = calendar[Calendar.MINUTE]
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 2)
        builder.append(':')

        // Seconds.
        offset = calendar[Calendar.SECOND]
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 2)
        builder.append('.')

        // Milliseconds.
        offset = calendar[Calendar.MILLISECOND]
        io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, offset, 3)
        // getOffset includes any daylight offset in force at this instant. An offset of exactly 0
        // gives "Z"; any other value gives a signed hours and minutes suffix.
        val timeZoneOffset = timeZone.getOffset(calendar.getTimeInMillis())
        if (timeZoneOffset != 0) {
            // Hours and minutes.
            val hoursOffset = timeZoneOffset / (60 * 1000)
            val hours = abs(hoursOffset / 60)
            val minutes = abs(hoursOffset % 60)
            builder.append(if (timeZoneOffset >= 0) '+' else '-')
            io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, hours, 2)
            builder.append(':')
            io.sentry.vendor.gson.internal.bind.util.a_2.b(builder, minutes, 2)
        } else {
            builder.append('Z')
        }
        return builder.toString()
    }

    /**
     * Focus is cleared first, then the input method is asked to hide using the field's window
     * token with no flags. When the InputMethodManager lookup returns null, nothing is hidden.
     */
    @JvmStatic
    fun hideKeyboard(text: android.widget.EditText) {
        text.clearFocus()
        val imm = text.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(text.windowToken, 0)
    }

    /**
     * True only when all eight values (m0.a_2.b and m0.a_2.c of each of roundRect.e, f, g and h)
     * equal m0.a_2.b(roundRect.e). The checks use exact equality, so values that differ by
     * rounding count as different.
     */
    @JvmStatic
    fun isUniformCornerRadius(roundRect: m0.e_2): Boolean {
        return m0.a_2.b(roundRect.e) == m0.a_2.c(roundRect.e) &&
                m0.a_2.b(roundRect.e) == m0.a_2.b(roundRect.f) &&
                m0.a_2.b(roundRect.e) == m0.a_2.c(roundRect.f) &&
                m0.a_2.b(roundRect.e) == m0.a_2.b(roundRect.g) &&
                m0.a_2.b(roundRect.e) == m0.a_2.c(roundRect.g) &&
                m0.a_2.b(roundRect.e) == m0.a_2.b(roundRect.h) &&
                m0.a_2.b(roundRect.e) == m0.a_2.c(roundRect.h)
    }

    /**
     * bindCustomTabsService runs first and releases the lock before this method takes it again.
     * Only when the slot L5.d_2.b holds a session is uri passed on, through that session's b and
     * c; a null uri is passed as it is. A RemoteException from the call is dropped, and with no
     * session the method does nothing.
     */
    @JvmStatic
    fun mayLaunchUrl(uri: Uri?) {
        bindCustomTabsService()
        val lock = L5.d_2.c
        lock.lock()
        val session = L5.d_2.b
        if (session != null) {
            try {
                (session.b as b.a_2).a(session.c as u.b_2, uri)
            } catch (ignored: RemoteException) {
                // no-op
            }
        }
        lock.unlock()
    }

    @JvmStatic
    /**
     * The line under the ad's map: its micro zone, zone and city, those that are set, once each and
     * in that order, e.g. "Brera, Centro, Milano"; empty when none is set.
     */
    fun buildFooterText(ad: Ad): String =
        listOf(ad.address4, ad.address2, ad.city).filterNotNull().filter { it.isNotBlank() }.distinct().joinToString(", ")

    fun copyAd(ad: Ad): Ad {
        return Ad(
            id = ad.id,
            idParent = ad.idParent,
            isSubAd = ad.isSubAd,
            isNuove_costruzioni = ad.isNuove_costruzioni,
            description = ad.description,
            city = ad.city,
            prezzo = ad.prezzo,
            prezzo_formatted_label = ad.prezzo_formatted_label,
            contratto = ad.contratto,
            immagini = ad.immagini,
            immaginiHd = ad.immaginiHd,
            immagini_count = ad.immagini_count,
            videos = ad.videos,
            videosCount = ad.videosCount,
            title = ad.title,
            planimetrieHd = ad.planimetrieHd,
            virtualTour = ad.virtualTour,
            latitude = ad.latitude,
            longitude = ad.longitude,
            keyFeatures = ad.keyFeatures,
            remote_id = ad.remoteId,
            floor = ad.floor,
            formatted_bathrooms_label = ad.formatted_bathrooms_label,
            address2 = ad.address2,
            address3 = ad.address3,
            address4 = ad.address4,
            region = ad.region,
            webservices_query = ad.webservices_query,
            tipId = ad.tipId,
            agency = ad.agency,
            isAstaV2 = ad.isAstaV2,
            costs = ad.costs,
            detailInfoList = ad.detailInfoList,
            analytics = ad.analytics,
            advPromoBoxes = ad.advPromoBoxes
        )
    }

    /**
     * Runs under the lock, and only while L5.d_2.b is empty and L5.d_2.a is set. It then builds a
     * u.b_2 callback, passes it to the b of the client from holder.c, and on a true result wraps
     * client, callback, holder.b and 22 in an i7.j_2. The outcome is stored in L5.d_2.b even when
     * it is null, after a false result or a RemoteException, so a failed attempt is tried again on
     * the next call.
     */
    @JvmStatic
    fun bindCustomTabsService() {
        val lock = L5.d_2.c
        lock.lock()
        if (L5.d_2.b == null) {
            val holder = L5.d_2.a
            if (holder != null) {
                val client = holder.c as b.c_2
                val callback = u.b_2()
                // The callback is attached under the descriptor
                // "android.support.customtabs.ICustomTabsCallback" before the client ever receives
                // it.
                callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback")
                Handler(Looper.getMainLooper())
                var session: i7.j_2? = null
                try {
                    if ((client as b.a_2).b(callback)) {
                        session = i7.j_2(client, callback, holder.b as ComponentName, 22)
                    }
                } catch (ignored: RemoteException) {
                    // no-op
                }
                L5.d_2.b = session
            }
        }
        lock.unlock()
    }

    /**
     * Builds the repository from a scope made by de.d_2.c, a Dj.a_2 obtained from A6.o_2.f, and a
     * dispatcher picked for context by s1_2.l. geocodingBoundingBox goes through unchanged, null
     * entries included.
     */
    @JvmStatic
    fun createGeocodingRepository(context: Context, geocodingBoundingBox: List<Double?>): X2.g_2 {
        val scope = de.d_2.c()
        H_2.a_7
        val apiV5 = A6.o_2.f(Dj.a_2::class.java, "create(...)") as Dj.a_2
        val coroutineDispatcher = s1_2.l(context)
        return X2.g_2(scope, apiV5, coroutineDispatcher, geocodingBoundingBox)
    }

    /**
     * Keyed by store name and never cleared, so once a store is made it stays for the whole
     * process. The map is only read or written inside synchronized(preferenceStores) in
     * createStore.
     */
    private val preferenceStores =
        HashMap<String, androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>>()

    /**
     * The preferences store named [name] (file datastore/NAME.preferences_pb of the app), one
     * instance per name for the process, as DataStore allows one active store per file.
     */
    @JvmStatic
    fun createStore(context: Context, name: String): androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> =
        synchronized(preferenceStores) {
            preferenceStores.getOrPut(name) {
                // The factory block runs only the first time a name is requested. It captures the
                // application context, so the cached store does not keep the caller's context
                // alive, and a later call with another context still gets the first store.
                val appContext = context.applicationContext
                androidx.datastore.preferences.core.PreferenceDataStoreFactory.create {
                    java.io.File(appContext.filesDir, "datastore/$name.preferences_pb")
                }
            }
        }

    /**
     * The handler that serves the signed-in user's flow, read from the user table of the app
     * database.
     */
    @JvmStatic
    fun createDelegatingHandler(context: Context): io.sentry.clientreport.a_2 =
        io.sentry.clientreport.a_2(MiveniaDb.getInstance(context).userDao())

    /** The application's user manager. */
    @JvmStatic
    fun createUserManager(context: Context): app.login2.UserManager = accessors.Managers.userManager(context)

    /**
     * Queries the database and, when [canWorkOnMainThread] is true and the cursor is an
     * [AbstractWindowedCursor] whose window doesn't hold every row of the query, copies the
     * rows into a [MatrixCursor] and closes the original cursor.
     *
     * @param db db to query
     * @param sqLiteQuery sql query
     * @param canWorkOnMainThread whether an incomplete windowed cursor gets copied
     *
     * @return the queried cursor, or its copy.
     */
    @JvmStatic
    fun queryCopyingWindowedCursor(
        db: RoomDatabase,
        sqLiteQuery: androidx.sqlite.db.SupportSQLiteQuery,
        canWorkOnMainThread: Boolean
    ): Cursor {
        val cursor = db.n(sqLiteQuery)
        if (canWorkOnMainThread && cursor is AbstractWindowedCursor) {
            val totalCount = cursor.count
            // A cursor with no window yet counts as holding every row, so it is returned as it is.
            // Example: a count of 5000 with a window of 1200 rows gives 1200 < 5000 and a full
            // copy, while a window of 5000 rows gives no copy.
            val windowCursorSize = if (cursor.hasWindow()) {
                cursor.window.numRows
            } else {
                totalCount
            }
            if (windowCursorSize < totalCount) {
                return copyToMatrixCursor(cursor)
            }
        }
        return cursor
    }

    /**
     * Reads every remaining row into a MatrixCursor sized from cursor.count, keeping each cell's
     * SQLite type: NULL stays null, INTEGER becomes Long, FLOAT becomes Double, STRING becomes
     * String and BLOB becomes a ByteArray. use closes the original cursor whether the copy
     * finishes or throws, so the caller must not touch it afterwards.
     */
    private fun copyToMatrixCursor(cursor: Cursor): MatrixCursor {
        return cursor.use {
            val matrixCursor = MatrixCursor(cursor.getColumnNames(), cursor.count)
            // moveToNext starts from the current position. A freshly queried cursor sits before
            // the first row, so every row is copied, and an empty result gives an empty
            // MatrixCursor that keeps the same column names.
            while (cursor.moveToNext()) {
                val row = arrayOfNulls<Any>(cursor.columnCount)
                for (i in 0 until cursor.columnCount) {
                    // The type is read per cell because SQLite lets one column hold different
                    // types in different rows. Any type outside the five known ones ends the copy
                    // with an IllegalStateException.
                    row[i] = when (cursor.getType(i)) {
                        Cursor.FIELD_TYPE_NULL -> null
                        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                        Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                        Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                        else -> throw IllegalStateException()
                    }
                }
                matrixCursor.addRow(row)
            }
            matrixCursor
        }
    }

    /**
     * Returns the four bytes at offset 60 of an SQLite file, where the SQLite file format keeps
     * user_version, read as a big-endian Int (ByteBuffer's default order).
     */
    @JvmStatic
    fun readDatabaseVersion(databaseFile: File): Int {
        val fis = FileInputStream(databaseFile)
        fis.channel.use { fileChannel ->
            val buffer = ByteBuffer.allocate(4)
            // A shared lock on exactly those four bytes is requested with tryLock. The channel is
            // then moved to offset 60 explicitly, because a fresh channel starts at 0.
            fileChannel.tryLock(60, 4, true)
            fileChannel.position(60L)
            val read = fileChannel.read(buffer)
            // A file shorter than 64 bytes cannot supply the field. Example: a 62-byte file yields
            // 2 bytes, and an IOException naming offset 60 is thrown.
            if (read != 4) {
                throw IOException("Bad database header, unable to read 4 bytes at offset 60")
            }
            (buffer as Buffer).rewind()
            // rewind moves the position back to 0, so getInt reads the four bytes just filled. The
            // call goes through Buffer so it binds the same way whether or not the runtime's
            // ByteBuffer declares its own rewind.
            return buffer.int
        }
    }

    /**
     * From API 30, the path goes to E7.c_2.a. API 29 uses E7.b_2.a and leaves the outline
     * unchanged if that throws IllegalArgumentException. Below 29, only convex paths are passed
     * on, and any other path is silently ignored. The caller gets no signal saying which of these
     * happened.
     */
    @JvmStatic
    fun setOutlinePath(outline: android.graphics.Outline, path: android.graphics.Path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            E7.c_2.a(outline, path)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                E7.b_2.a(outline, path)
            } catch (e: IllegalArgumentException) {
                return
            }
        } else if (path.isConvex()) {
            // Prior to API 29, only convex outlines are supported.
            E7.b_2.a(outline, path)
        }
    }

    /**
     * Does nothing below API 29, and also does nothing when the messaging preferences already hold
     * "proxy_retention" with the requested value; only a missing or different stored value leads
     * to a request. This method never writes that preference itself. The resulting task is handed
     * to u_2, built with context and proxyRetention.
     */
    @JvmStatic
    fun setProxyRetention(
        context: Context,
        p: com.google.firebase.messaging.p_2,
        proxyRetention: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val preferences = getMessagingPreferences(context)
            if (!preferences.contains("proxy_retention") ||
                preferences.getBoolean("proxy_retention", false) != proxyRetention
            ) {
                val messagingClient = p.c
                // The request is sent only when messagingClient.c.n() returns at least 241100000.
                // Otherwise the task comes from u0_2.A, given
                // IOException("SERVICE_NOT_AVAILABLE"), and both branches feed the same f call
                // below.
                val taskCompletionSource: Task<Void> = if (messagingClient.c.n() >= 241100000) {
                    val data = Bundle()
                    data.putBoolean("proxy_retention", proxyRetention)
                    val rpc = w6.l.l(messagingClient.b)
                    // rpc.a++ yields the value from before the increment, so each call through
                    // here inside the monitor takes a distinct id. Example: if a is 7, this
                    // request uses 7 and a becomes 8. The id, 4, the Bundle and 0 are wrapped in
                    // w6.k_2 and passed to rpc.m.
                    val requestId = synchronized(rpc) {
                        rpc.a++
                    }
                    rpc.m(w6.k_2(requestId, 4, data, 0))
                } else {
                    u0_2.A<Void>(IOException("SERVICE_NOT_AVAILABLE"))
                }
                taskCompletionSource.f(
                    H1.h_2(
                        0
                    ),
                    u_2(context, proxyRetention)
                )
            }
        }
    }

    /**
     * Copies dataset_id, endpoint and access_key from cloudBridgeSettings into the private
     * preferences file "com.facebook.sdk.CloudBridgeSavedCredentials", using the context from
     * o5.p_2.a(). When any of the three is missing or null, nothing is written and values saved
     * earlier stay as they were.
     */
    @JvmStatic
    fun saveCloudBridgeCredentials(cloudBridgeSettings: HashMap<*, *>) {
        val applicationContext: Context = o5.p_2.a()
        val sharedPrefs: SharedPreferences? =
            applicationContext.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials",
                0)

        if (sharedPrefs != null) {
            // The map is untyped, so each value may be any object, and it is stored through
            // toString; a number 12 becomes the string "12".
            val datasetID = cloudBridgeSettings["dataset_id"]
            val endpoint = cloudBridgeSettings["endpoint"]
            val accessKey = cloudBridgeSettings["access_key"]

            // Save the Cloudbridge settings only they all exist:
            if (datasetID != null && endpoint != null && accessKey != null) {
                val editor = sharedPrefs.edit()
                editor.putString("dataset_id", datasetID.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so readers of this file see the three values change together.
                editor.apply()

                // The access key itself is never written to the log.
                D_2.c.w(
                    LogBehavior.APP_EVENTS, "r5.d".toString(),
                    " \n\nSaving Cloudbridge settings from saved Prefs:" + " \n================\n" +
                            " DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    datasetID, endpoint, "******")
            }
        }
    }

    /**
     * Focus is requested first because the input method manager shows the keyboard for the focused
     * view. SHOW_IMPLICIT marks the request as not made explicitly by the user, and a null service
     * means nothing happens.
     */
    @JvmStatic
    fun showKeyboard(text: EditText) {
        val imm = text.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        text.requestFocus()
        imm?.showSoftInput(text, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uri.withAppendedPath treats pathSegment as already encoded. "a/b" adds two segments and
     * "%20" is kept as it is, while a raw space is not escaped for the caller.
     */
    @JvmStatic
    fun appendPath(uri: Uri, pathSegment: String): Uri = Uri.withAppendedPath(uri, pathSegment)

    /**
     * Draws AdLabel with adInfo.l, followed by an E2.j_2.l call, only when that label is set and
     * selected is true. It then calls K5.a_2.e with adInfo.c and adInfo.k, another E2.j_2.l, and
     * AdToggle. When composer.r() gives a scope, its d gets b3_2 built from the same arguments
     * with tag 2; AdImage uses 1 and AdToggle uses 3.
     */
    @JvmStatic
    fun AdContent(adInfo: Tg.a_2, selected: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.S(-208501973)
        // Each parameter owns a slot of bits in changed and dirty: adInfo at 0x6, selected at 0x30
        // and modifier at 0x180. A slot the caller left at 0 is filled from the composer: 4 or 32
        // when the call returns true, 2 or 16 otherwise. Bit 0x8 of changed picks h over f, and
        // the modifier slot is always forced to 0x180.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (if ((changed and 8) == 0) composer.f(adInfo) else composer.h(adInfo)) 4 else 2)
        } else {
            changed
        }
        dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.g(selected)) 32 else 16) else dirty) or 0x180
        // The first branch needs dirty and 0x93 to equal 146, plus composer.x() returning true:
        // adInfo's slot must read 2, selected's 16, bit 0x80 must be set and bit 0 clear. Example:
        // changed 0 with both calls false gives dirty 0x192, which masks to 146. If f(adInfo)
        // returns true, dirty is 0x194, which masks to 144, and the body runs.
        val usedModifier: androidx.compose.ui.Modifier?
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
            usedModifier = modifier
        } else {
            val companion = g0.l.a
            usedModifier = companion
            val measurePolicy = q_2.a(G.h_2.c, g0.b_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = g0.a_2.c(composer, companion)
            val constructor = F0.k_2.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            U.d_2.A(composer, measurePolicy, F0.k_2.f)
            U.d_2.A(composer, localMap, F0.k_2.e)
            val setCompositeKeyHash = F0.k_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.d_2.A(composer, materializedModifier, F0.k_2.d)
            composer.Q(-537518737)
            val label = adInfo.l
            if (label != null && selected) {
                AdLabel(label, null, composer, 0)
                E2.j_2.l(Zh.d_2.c, composer, 0)
            }
            composer.p(false)
            // A selected card lets K5.a_2.e use 2 lines; an unselected card gets 1.
            val maxLines = if (selected) 2 else 1
            val secondaryText = adInfo.k
            K5.a_2.e(adInfo.c, secondaryText, null, maxLines, composer, 0, 4)
            E2.j_2.l(Zh.d_2.c, composer, 0)
            // dirty and 0x7e forwards adInfo's and selected's slots, which sit at the same bits in
            // AdToggle, and drops the modifier slot and bit 0. AdToggle then finds those slots
            // non-zero and does not ask the composer again for either value.
            AdToggle(adInfo, selected, null, composer, dirty and 0x7e)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = b3_2(adInfo, selected, usedModifier, changed, 2)
        }
    }

    /**
     * Passes selected, a function made from Zb.f_2(11), and content built by c0.c_2.c around
     * W_2(adInfo) to Lm.b_2.e. The change bits follow the same slot layout and first-branch test
     * as in AdContent.
     */
    @JvmStatic
    fun AdToggle(adInfo: Tg.a_2, selected: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.S(-483163411)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.f(adInfo) else composer.h(adInfo)) 4 else 2) or changed
        } else {
            changed
        }
        dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.g(selected)) 32 else 16) else dirty) or 0x180
        var usedModifier = modifier
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
        } else {
            usedModifier = g0.l.a
            composer.Q(92028239)
            var transitionSpec = composer.G()
            // A new function is built only when composer.G() returns the sentinel U.k_2.a, and it
            // is then given to composer.a0. Otherwise, whatever G() returns is used as it is.
            if (transitionSpec === U.k_2.a) {
                transitionSpec = Zb.f_2(11)
                composer.a0(transitionSpec)
            }
            @Suppress("UNCHECKED_CAST")
            val function = transitionSpec as Function1<Any?, Any?>
            composer.p(false)
            val content = c0.c_2.c(1281138506, W_2(adInfo), composer)
            // Shifting right by 3 moves selected's slot from 0x30 down to 0x6, matching its place
            // as Lm.b_2.e's first argument, and masking with 0x70 carries the modifier bits down
            // one slot too. Example: dirty 0x192 shifts to 0x32, and the flags passed become 0x2,
            // 0x30 and 0x180180 combined, giving 0x1801B2.
            val shifted = dirty shr 3
            Lm.b_2.e(selected, function, null, null, null, content, composer,
                (shifted and 0xe) or 0x180180 or (shifted and 0x70))
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = b3_2(adInfo, selected, usedModifier, changed, 3)
        }
    }

    /**
     * Calls K5.a_2.b with adInfo.d, adInfo.i and adInfo.j, then E2.j_2.l, then d7.b_2.c with
     * adInfo.e. The scope gets Ee.D_2 with tag 9; AdLabel uses 7 and AdSubtitle 8.
     */
    @JvmStatic
    fun AdFooter(adInfo: Tg.a_2, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.S(-1641692190)
        // Only adInfo gets a slot here, and composer.f(adInfo) is always called; its 4 or 2 is
        // ORed with changed and 0x30. The first branch needs the value masked with 0x13 to equal
        // 18. Example: changed 0 and f false give 0x32, which masks to 18; f true gives 0x34,
        // which masks to 16, so the body runs.
        val usedModifier: androidx.compose.ui.Modifier?
        if ((((if (composer.f(adInfo)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.x()) {
            composer.K()
            usedModifier = modifier
        } else {
            val companion = g0.l.a
            usedModifier = companion
            val measurePolicy = q_2.a(G.h_2.c, g0.b_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = g0.a_2.c(composer, companion)
            val constructor = F0.k_2.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            U.d_2.A(composer, measurePolicy, F0.k_2.f)
            U.d_2.A(composer, localMap, F0.k_2.e)
            val setCompositeKeyHash = F0.k_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.d_2.A(composer, materializedModifier, F0.k_2.d)
            val caption = adInfo.d
            val locationText = adInfo.j
            K5.a_2.b(caption, adInfo.i, locationText, null, composer, 0)
            E2.j_2.l(Zh.d_2.c, composer, 0)
            d7.b_2.c(adInfo.e, null, 0L, 0, 0, composer, 0, 126)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Ee.D_2(adInfo, changed, 9, usedModifier)
        }
    }

    /**
     * Passes the prefix_label string resource, a space and text, combined by N0_2.i, to T1_2.e
     * with g0.l.a. The first-branch test is the same 0x13 == 18 check as AdFooter's, applied to
     * text.
     */
    @JvmStatic
    fun AdLabel(text: String, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.S(-1561486860)
        var usedModifier = modifier
        if ((((if (composer.f(text)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.x()) {
            composer.K()
        } else {
            val companion = g0.l.a
            T1_2.e(N0_2.i(z1_2.H(it.mivenia.android.R.string.prefix_label, composer), " ", text), companion, 0L, 2, 1, composer, 27696, 100)
            usedModifier = companion
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Ee.D_2(text, changed, 7, usedModifier)
        }
    }

    /**
     * Builds the location, a " • " separator and adInfo.e. The location is adInfo.j when it is not
     * blank, else adInfo.i when that is not blank, else nothing; for cards made by mapCardAd, that
     * means the address first and then the city. Both strings are kept through composer.G and
     * composer.a0, and each is rebuilt when its check below is true or the stored value is
     * U.k_2.a.
     */
    @JvmStatic
    fun AdSubtitle(adInfo: Tg.a_2, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.S(1869450474)
        val dirty = (if (composer.f(adInfo)) 4 else 2) or changed or 0x30
        var usedModifier = modifier
        if ((dirty and 0x13) == 18 && composer.x()) {
            composer.K()
        } else {
            val companion = g0.l.a
            composer.Q(-1775037022)
            // invalid is true when adInfo's slot reads exactly 4. That happens when
            // composer.f(adInfo) returned true and changed added no other bit within 0xe.
            val invalid = (dirty and 0xe) == 4
            var location = composer.G()
            val empty = U.k_2.a
            if (invalid || location === empty) {
                // Examples: j "Via Roma" gives "Via Roma"; j "  " with i "Milano" gives "Milano";
                // both null or blank give null, and then no separator is written below.
                val primary = adInfo.j
                val resolved: String?
                if (primary != null && !primary.isBlank()) {
                    resolved = adInfo.j
                } else {
                    val secondary = adInfo.i
                    resolved = if (secondary == null || secondary.isBlank()) null else secondary
                }
                location = resolved
                composer.a0(location)
            }
            val locationText = location as String?
            composer.p(false)
            val description = adInfo.e
            composer.Q(-1775029472)
            val locationChanged = composer.f(locationText)
            val anyChanged = composer.f(description) or locationChanged
            var subtitle = composer.G()
            if (anyChanged || subtitle === empty) {
                // With locationText "Via Roma" and adInfo.e "3 locali", the result is "Via Roma •
                // 3 locali"; with no location it is just "3 locali".
                val builder = StringBuilder()
                if (locationText != null) {
                    builder.append(locationText)
                    builder.append(" \u2022 ")
                }
                subtitle = builder.append(adInfo.e).toString()
                composer.a0(subtitle)
            }
            val subtitleText = subtitle as String
            composer.p(false)
            d7.b_2.c(subtitleText, companion, 0L, 2, 1, composer, 27696, 100)
            usedModifier = companion
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Ee.D_2(adInfo, changed, 8, usedModifier)
        }
    }

    /**
     * Chains the modifier through foundation.a_2.a (with a colour from the Yh theme and L_2.a),
     * then layout.c_2.c with 1.0f, then foundation.c_2.c with adInfo.g and onClick, then
     * layout.a_2.g with Zh.d_2.f and Zh.d_2.d, and finally Im.a_2.j with an alpha. Inside, it
     * places AdImage with adInfo.h, an E2.j_2.c call, and AdContent.
     */
    @JvmStatic
    fun AdCard(
        adInfo: Tg.a_2,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.S(1814982558)
        val dirty = changed or (if (composer.f(adInfo)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
                (if (composer.h(onClick)) 256 else 128)
        // dirty gets 4 or 2 for adInfo, 32 or 16 for selected and 256 or 128 for onClick, all
        // asked from the composer. Modifier gets no bits, so the test against 1170 (0x492) can
        // pass only when changed itself carries 1024. Example: changed 1024 with all three calls
        // false gives 0x492, and the first branch is taken if composer.x() is true.
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.K()
        } else {
            val context = composer.k(T_2.b) as Context
            val value = TypedValue()
            // disabled-state alpha
            context.resources.getValue(it.mivenia.android.R.dimen.app_utils_size, value, true)
            // value.float reads the raw data as a float, so the resource must hold a float value
            // rather than a dp dimension. An enabled card uses 1.0 instead.
            val alphaDisabled = value.float
            val background = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.a_2.a(modifier, (composer.k(Yh.c_2.c) as Yh.b_2).f(), L_2.a),
                1.0f
            )
            val enabled = adInfo.g
            val clickable = androidx.compose.foundation.c_2.c(background, enabled, null, onClick, 6)
            val horizontalPadding = Zh.d_2.f
            val rowModifier = Im.a_2.j(
                androidx.compose.foundation.layout.a_2.g(clickable, horizontalPadding, Zh.d_2.d),
                if (enabled) 1.0f else alphaDisabled
            )
            val measurePolicy = f0_2.b(G.h_2.a, g0.b_2.j, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = g0.a_2.c(composer, rowModifier)
            val constructor = F0.k_2.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            U.d_2.A(composer, measurePolicy, F0.k_2.f)
            U.d_2.A(composer, localMap, F0.k_2.e)
            val setCompositeKeyHash = F0.k_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.d_2.A(composer, materializedModifier, F0.k_2.d)
            // dirty and 0x70 passes only selected's slot, which sits at 0x30 in AdImage too. The
            // imageUrl slot stays 0, so AdImage compares adInfo.h itself.
            AdImage(adInfo.h, selected, null, composer, dirty and 0x70)
            E2.j_2.c(horizontalPadding, composer, 0, 0)
            // 0x7e forwards adInfo's and selected's slots unchanged, since AdContent keeps them at
            // the same bits.
            AdContent(adInfo, selected, null, composer, dirty and 0x7e)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Lh.d_2(adInfo, selected, onClick, modifier, changed)
        }
    }

    /**
     * Resolves the defaults flagged in defaults: 2 gives shape L_2.a, 8 gives a content colour
     * from F_2.b(color), 0x10 gives no border and 0x20 gives elevation 0. It then runs content
     * through U.d_2.b, with ProvidedValue entries for M_2.a and e0_2.b and a body wrapped in p1_2.
     */
    @JvmStatic
    fun BorderedBox(
        modifier: androidx.compose.ui.Modifier,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: c0.b_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.S(1412203386)
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        val shapeDefault = defaults and 2
        var usedShape = shape
        if (shapeDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(shape)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.e(color)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && composer.e(contentColor)) 2048 else 1024)
        }
        val borderDefault = defaults and 0x10
        var usedBorder = border
        if (borderDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(border)) 16384 else 8192)
        }
        val elevationDefault = defaults and 0x20
        if (elevationDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.c(elevation)) 131072 else 65536)
        }
        var usedContentColor = contentColor
        var usedElevation = elevation
        // There are seven slots, with content's at 0x180000. The first branch needs the value
        // masked with 0x92493 to equal 599186 (0x92492), meaning bit 0 clear and the lower flag of
        // every slot set, plus composer.x() true. A default-flagged parameter always passes,
        // because its slot is forced to 0x30, 0x6000 or 0x30000.
        if (((if ((0x180000 and changed) == 0) dirty or (if (composer.h(content)) 1048576 else 524288) else dirty)
                    and 0x92493) == 599186 && composer.x()
        ) {
            composer.K()
        } else {
            composer.M()
            // Defaults are filled in only when bit 0 of changed is clear or composer.w() returns
            // true. Otherwise composer.K() runs and the values as passed are kept, which is why
            // usedShape and the others start out as the arguments.
            if ((changed and 1) != 0 && !composer.w()) {
                composer.K()
            } else {
                if (shapeDefault != 0) {
                    usedShape = L_2.a
                }
                if ((defaults and 8) != 0) {
                    usedContentColor = F_2.b(color, composer)
                }
                if (borderDefault != 0) {
                    usedBorder = null
                }
                if (elevationDefault != 0) {
                    usedElevation = 0f
                }
            }
            composer.q()
            val elevationLocal = e0_2.b
            // Elevations add up down the tree. Example: if e0_2.b reads 2 and usedElevation is 4,
            // content sees 6 through e0_2.b, while p1_2 receives both 6 and 4.
            val absoluteElevation = (composer.k(elevationLocal) as androidx.compose.ui.unit.Dp).a + usedElevation
            val providedValues = arrayOf<ProvidedValue<*>>(
                M_2.a.a(n0.u_2(usedContentColor)),
                elevationLocal.a(androidx.compose.ui.unit.Dp(absoluteElevation))
            )
            U.d_2.b(
                providedValues,
                c0.c_2.c(-1822160838, p1_2(modifier, usedShape, color, absoluteElevation, usedBorder, usedElevation, content), composer),
                composer,
                56
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = k1_2(modifier, usedShape, color, usedContentColor, usedBorder, usedElevation, content, changed, defaults)
        }
    }

    /**
     * Follows the same scheme as BorderedBox: defaults 4 makes enabled true, 0x20 derives the
     * content colour from F_2.b(color), 0x40 drops the border and 0x100 passes no interaction
     * source. Shape and elevation have no default bits here. Everything, including onClick, is
     * handed to q1.
     */
    @JvmStatic
    fun ToggleableCard(
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        enabled: Boolean,
        shape: Shape,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        interactionSource: F.j_2?,
        content: c0.b_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.S(1560876237)
        var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        val enabledDefault = defaults and 4
        if (enabledDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(shape)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(color)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 && composer.e(contentColor)) 131072 else 65536)
        }
        val borderDefault = defaults and 0x40
        var usedBorder = border
        if (borderDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(border)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.c(elevation)) 8388608 else 4194304)
        }
        val interactionSourceDefault = defaults and 0x100
        if (interactionSourceDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.f(interactionSource)) 67108864 else 33554432)
        }
        var usedEnabled = enabled
        var usedContentColor = contentColor
        // There are ten slots, with content's at 0x30000000. The first branch needs dirty masked
        // with 0x12492493 to equal 306783378 (0x12492492) and composer.x() to return true; r1_2
        // then receives the arguments exactly as they were passed.
        val usedInteractionSource: F.j_2?
        if (((if ((changed and 0x30000000) == 0) dirty or (if (composer.h(content)) 536870912 else 268435456) else dirty)
                    and 0x12492493) == 306783378 && composer.x()
        ) {
            composer.K()
            usedInteractionSource = interactionSource
        } else {
            composer.M()
            if ((changed and 1) != 0 && !composer.w()) {
                composer.K()
                usedInteractionSource = interactionSource
            } else {
                if (enabledDefault != 0) {
                    usedEnabled = true
                }
                if ((defaults and 0x20) != 0) {
                    usedContentColor = F_2.b(color, composer)
                }
                if (borderDefault != 0) {
                    usedBorder = null
                }
                usedInteractionSource = if (interactionSourceDefault != 0) null else interactionSource
            }
            composer.q()
            val elevationLocal = e0_2.b
            // elevation has no default and is added to the current e0_2.b value as it stands, so 0
            // keeps the surrounding level. Example: 3 on top of 1 gives 4.
            val absoluteElevation = (composer.k(elevationLocal) as androidx.compose.ui.unit.Dp).a + elevation
            val providedValues = arrayOf<ProvidedValue<*>>(
                M_2.a.a(n0.u_2(usedContentColor)),
                elevationLocal.a(androidx.compose.ui.unit.Dp(absoluteElevation))
            )
            U.d_2.b(
                providedValues,
                c0.c_2.c(
                    2031491085,
                    q1(modifier, shape, color, absoluteElevation, usedBorder, elevation, usedInteractionSource, usedEnabled, onClick, content),
                    composer
                ),
                composer,
                56
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = r1_2(onClick, modifier, usedEnabled, shape, color, usedContentColor, usedBorder, elevation,
                usedInteractionSource, content, changed, defaults)
        }
    }

    /** The map card's image at [imageUrl]: the same as [AdImage]. */
    @JvmStatic
    fun AdCaption(imageUrl: String, selected: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        AdImage(imageUrl, selected, modifier, composer, changed)

    /** The map card's text column for [adInfo] (see [mapCardAd]); the same as the card model's. */
    @JvmStatic
    fun AdContent(adInfo: app.ads.model.AdInfo, selected: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        AdContent(mapCardAd(adInfo), selected, modifier, composer, changed)

    /** The map card's animated subtitle for [adInfo] (see [mapCardAd]); the same as the card model's. */
    @JvmStatic
    fun AdToggle(adInfo: app.ads.model.AdInfo, selected: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        AdToggle(mapCardAd(adInfo), selected, modifier, composer, changed)

    /**
     * What the map card shows of [adInfo]: its title, its price, its rooms, baths and floor joined
     * as the description, whether it is active (can be opened), its image, city and address, its
     * micro zone under the title, and no label above the title.
     */
    @JvmStatic
    fun mapCardAd(adInfo: app.ads.model.AdInfo): Tg.a_2 = Tg.a_2(
        c = adInfo.title,
        d = adInfo.price,
        e = listOfNotNull(adInfo.rooms, adInfo.baths, adInfo.floor).filter { it.isNotBlank() }.joinToString(" · "),
        g = adInfo.isActive,
        h = adInfo.imageUrl.orEmpty(),
        i = adInfo.city,
        j = adInfo.address,
        k = adInfo.microZone,
        l = null,
    )

    /**
     * Passes imageUrl and a size to K5.a_2.c. The size comes from A.i_2.a, targeting 72 when
     * selected and 48 otherwise, with A.e_2.j(300, 6, null), and K5.a_2.c receives the Dp's a
     * field. dirty and 0x38e keeps the imageUrl and modifier slots and drops selected's slot and
     * bit 0.
     */
    @JvmStatic
    fun AdImage(imageUrl: String, selected: Boolean, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.S(1916142634)
        var dirty = if ((changed and 6) == 0) (if (composer.f(imageUrl)) 4 else 2) or changed else changed
        dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.g(selected)) 32 else 16) else dirty) or 0x180
        var usedModifier = modifier
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.K()
        } else {
            val companion = g0.l.a
            usedModifier = companion
            val animatedSize = A.i_2.a(if (selected) 72f else 48f, A.e_2.j(300, 6, null), composer)
            K5.a_2.c(imageUrl, (animatedSize.value as androidx.compose.ui.unit.Dp).a, companion, composer, dirty and 0x38e)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = b3_2(imageUrl, selected, usedModifier, changed, 1)
        }
    }

    /**
     * Binary search over the items' positions: returns the index of the item at [key], or of the
     * item after which [key] falls.
     */
    @JvmStatic
    fun findIntervalIndex(key: Int, vector: W.d_2<I.h_2>): Int {
        var high = vector.c - 1
        var low = 0
        // Positions must be in ascending order. Trace with positions 0, 10, 20, 30 (vector.c is
        // 4): key 15 checks mid 1 (10 < 15), sets low to 2, sees 20 > 15 and returns 1. Key 30
        // ends with low 3 and returns 3, and a key below 0 returns 0. When vector.c is 0, the loop
        // never runs and 0 is returned.
        while (low < high) {
            val mid = (high - low) / 2 + low
            val items = vector.a
            val position = (items[mid] as I.h_2).a
            if (position == key) {
                return mid
            }
            if (position >= key) {
                high = mid - 1
                continue
            }
            low = mid + 1
            if (key < (items[low] as I.h_2).a) {
                return mid
            }
        }
        return low
    }

    /**
     * Chains K5.a_2.N(modifier, elevation, shape, false, 24), then a BorderModifierNodeElement
     * from border.a, border.b and shape (or g0.l.a when border is null), then foundation.a_2.a
     * with backgroundColor and shape, and J6.g_2.l with shape last. Modifier order decides which
     * step wraps which, so moving a step changes what is drawn over what.
     */
    @JvmStatic
    fun applyBorderModifier(
        modifier: androidx.compose.ui.Modifier,
        shape: Shape,
        backgroundColor: Long,
        border: BorderStroke?,
        elevation: Float
    ): androidx.compose.ui.Modifier {
        val shadowed = K5.a_2.N(modifier, elevation, shape, false, 24)
        val borderModifier: androidx.compose.ui.Modifier = if (border != null) {
            BorderModifierNodeElement(border.a, border.b, shape)
        } else {
            g0.l.a
        }
        return J6.g_2.l(androidx.compose.foundation.a_2.a(shadowed.k(borderModifier), backgroundColor, shape), shape)
    }

    /**
     * Returns elevationOverlay.a(color, elevation) only when color equals f() of the Colors read
     * from F_2.a and an overlay is given; any other colour comes back unchanged. Each branch opens
     * and closes its own group, with a distinct key, through Q and p.
     */
    @JvmStatic
    fun resolve(color: Long, elevationOverlay: R.S_2?, elevation: Float, composer: androidx.compose.runtime.Composer): Long {
        if (n0.u_2.c(color, (composer.k(F_2.a) as androidx.compose.material.Colors).f()) && elevationOverlay != null) {
            composer.Q(1082171732)
            val resolved = elevationOverlay.a(color, elevation, composer, 0)
            composer.p(false)
            return resolved
        }
        composer.Q(1082239839)
        composer.p(false)
        return color
    }

    /**
     * Builds the Boyer–Moore bad-character table. All 256 entries start at -1, and each character
     * of pattern writes its index, so the last occurrence wins. Example: "abca" gives 'a' 3, 'b'
     * 1, 'c' 2 and -1 everywhere else. A character with a code of 256 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun buildBadCharTable(pattern: String): IntArray {
        val table = IntArray(256) { -1 }

        for (i in pattern.indices)
            table[pattern[i].code] = i

        return table
    }

    /**
     * Reports the whole text to the input method: the string from this.a.a with startOffset 0, a
     * selection taken from J_2.e and J_2.d of this.b, and FLAG_SINGLE_LINE when the text contains
     * no '\n'.
     */
    @JvmStatic
    fun TextFieldValue.toExtractedText(): ExtractedText {
        return ExtractedText().also {
            val s = this.a.a
            it.text = s
            it.startOffset = 0
            it.partialEndOffset = s.length
            // A partialStartOffset of -1 marks a full-text report rather than a partial change.
            it.partialStartOffset = -1
            val selectionInChars = this.b
            it.selectionStart = J_2.e(selectionInChars)
            it.selectionEnd = J_2.d(selectionInChars)
            it.flags = if (!this.a.a.contains('\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
        }
    }

    /**
     * Suspends until the continuation, wrapped in H1.k_2 and Pm.a_2 and passed to the receiver's
     * g, is resumed. The result of g is kept so that, if the coroutine is cancelled while waiting,
     * invokeOnCancellation runs gb.w_2 built from it with 5.
     */
    @JvmStatic
    suspend fun <T : Any> Pm.h_2<T>.awaitFirstItem(): T {
        return suspendCancellableCoroutine { cont ->
            val subscription = g(Pm.a_2(H1.k_2(cont)))
            cont.invokeOnCancellation(gb.w_2(subscription, 5))
        }
    }

    /**
     * Turns awaitFirstItem's outcome into a value: a result is wrapped in de.h_2 and any failure
     * in de.g_2. CancellationException is the exception: it is rethrown, so cancelling the caller
     * is not reported as a failure.
     */
    @JvmStatic
    suspend fun <T : Any> Pm.h_2<T>.awaitResult(): Any =
        try {
            de.h_2(awaitFirstItem())
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            de.g_2(cause)
        }

    /**
     * Every edge is inclusive. Example: with a 0, b 0, c 10 and d 5, the point (10, 5) is inside
     * but (10.1, 0) is not. A NaN coordinate fails every comparison and gives false.
     */
    @JvmStatic
    fun androidx.compose.ui.geometry.Rect.containsPoint(x: Float, y: Float): Boolean {
        return if (x <= this.c && this.a <= x) {
            y <= this.d && this.b <= y
        } else {
            false
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun dropRoomFtsTriggers(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // All names are collected, and use closes the cursor, before any DROP is issued, so no
        // schema change runs while the query over sqlite_master is still open.
        val triggers = buildList<String> {
            db.v("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
                while (it.moveToNext())
                    add(it.getString(0))
            }
        }

        for (trigger in triggers) {
            // Only triggers whose names start with this prefix are dropped, and IF EXISTS lets a
            // repeated run pass without error.
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.l("DROP TRIGGER IF EXISTS $trigger")
            }
        }
    }

    @JvmStatic
    fun constrainDimensions(
        constraints: Long,
        allowWrap: Boolean,
        overflowMode: Int,
        intrinsicWidth: Float
    ): Long {
        // The width limit stays Int.MAX_VALUE unless b1.a_2.d(constraints) is true and either
        // allowWrap is true or overflowMode is 2; in that case it is b1.a_2.h(constraints). When
        // the limit differs from b1.a_2.j(constraints), b0_2.p(intrinsicWidth), clamped between
        // the two, replaces it.
        var maxWidth = if (!allowWrap && overflowMode != 2 || !b1.a_2.d(constraints)) {
            Int.MAX_VALUE
        } else {
            b1.a_2.h(constraints)
        }
        if (b1.a_2.j(constraints) != maxWidth) {
            maxWidth = b0_2.p(intrinsicWidth).coerceIn(b1.a_2.j(constraints), maxWidth)
        }
        val maxHeight = b1.a_2.g(constraints)
        // minWidth always comes out as 0. A finite width is capped at 262142, so a limit of 300000
        // becomes 262142, while Int.MAX_VALUE stays as it is. heightLimit is v_2.m of that capped
        // width (or of 0 when the width is unbounded), and it caps a finite maxHeight; the minimum
        // height, Math.min(heightLimit, 0), is 0 for any non-negative limit.
        val minWidth = Math.min(0, 262142)
        val cappedMaxWidth = if (maxWidth == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.min(maxWidth, 262142)
        }
        val heightLimit = v_2.m(if (cappedMaxWidth == Int.MAX_VALUE) minWidth else cappedMaxWidth)
        val cappedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
        return v_2.b(minWidth, cappedMaxWidth, Math.min(heightLimit, 0), cappedMaxHeight)
    }

    /**
     * A plain ColorDrawable becomes a single-colour list, and on API 29 and up a
     * ColorStateListDrawable gives its own list. Every other drawable gives null.
     */
    @JvmStatic
    fun getColorStateList2(drawable: Drawable): ColorStateList? {
        if (drawable is ColorDrawable) {
            return ColorStateList.valueOf(drawable.color)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
            return drawable.colorStateList
        }
        return null
    }

    /**
     * now and dateFromMillis use the same zone as formatIso8601. A Date carries no zone, so the
     * zone only affects the Calendar used along the way.
     */
    @JvmStatic
    fun now(): Date = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a).time

    @JvmStatic
    fun dateFromMillis(millis: Long): Date =
        Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a).apply { timeInMillis = millis }.time

    /**
     * Parses from position 0 with a_2.c. Only a ParseException is turned into an
     * IllegalArgumentException carrying the timestamp; any other exception passes through
     * unchanged.
     */
    @JvmStatic
    fun parseIsoDate(timestamp: String): Date {
        try {
            val position = ParsePosition(0)
            return io.sentry.vendor.gson.internal.bind.util.a_2.c(timestamp, position)
        } catch (e: ParseException) {
            throw IllegalArgumentException("timestamp is not ISO format $timestamp")
        }
    }

    /**
     * Despite the name, timestamp is read as seconds with a fraction. Example: "12.3456" is cut to
     * 12.345 (DOWN also truncates negatives, so "-1.5" gives -1500) and becomes 12345 ms.
     * Non-numeric text ends in IllegalArgumentException, and toLong keeps only the low 64 bits of
     * a value beyond the Long range.
     */
    @JvmStatic
    fun parseMillisDate(timestamp: String): Date {
        try {
            return BigDecimal(timestamp)
                .setScale(3, RoundingMode.DOWN) // 3 decimal places of accuracy (milliseconds)
                .movePointRight(3) // Move decimal place 3 to convert to Integer
                .toLong()
                .let(AppUtils::dateFromMillis)
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException("timestamp is not millis format $timestamp")
        }
    }

    /** The label of the currency [option] followed by its code, e.g. "€ EUR". */
    @JvmStatic
    fun formatPair(option: util.CurrencyOption): String = "${option.label} ${option.code}"

    /**
     * Puts a.b first and a.a second, separated by one space.
     */
    @JvmStatic
    fun formatPair(a: wk.A_2): String {
        return "${a.b} ${a.a}"
    }

    /**
     * Joins the city with the region when s5.i_2.B(ad.region) returns true, otherwise with
     * address3. Null or blank parts are dropped and the rest joined with " • ", so city "Milano"
     * with a blank second part gives "Milano", and both missing gives an empty string.
     */
    @JvmStatic
    fun joinAddressLines(ad: Ad): String =
        listOf(
            ad.city,
            if (s5.i_2.B(ad.region)) ad.region else ad.address3
        ).filter { !it.isNullOrBlank() }.joinToString(" \u2022 ")

    /**
     * Blocks until [source] gives its first value and returns it, unsubscribing then; rethrows
     * its error, and throws NoSuchElementException when it completes without a value.
     */
    @JvmStatic
    fun <T> awaitFirstItem(source: ads.AdResult<T>): T {
        // Blocks the calling thread on the latch until a first value, a completion or an error
        // arrives. received makes sure only the first onNext is kept, and countDown on a latch
        // already at 0 does nothing, so later callbacks have no effect.
        val latch = java.util.concurrent.CountDownLatch(1)
        val first = java.util.concurrent.atomic.AtomicReference<Any?>()
        val failure = java.util.concurrent.atomic.AtomicReference<Throwable?>()
        val received = java.util.concurrent.atomic.AtomicBoolean(false)
        val subscription = source.subscribe(object : ads.ResultSubscriber {
            override fun onStart() {}

            override fun onNext(value: Any?) {
                if (received.compareAndSet(false, true)) {
                    first.set(value)
                    latch.countDown()
                }
            }

            override fun onCompleted() {
                // A completion or error that arrives after a value adds no failure, so that value
                // is still returned. compareAndSet(null, ...) keeps the first failure recorded.
                if (!received.get()) failure.compareAndSet(null, NoSuchElementException("The source completed without a value"))
                latch.countDown()
            }

            override fun onError(error: Throwable) {
                if (!received.get()) failure.compareAndSet(null, error)
                latch.countDown()
            }
        })
        latch.await()
        // Unsubscribe happens only after the latch opens. A null first value is returned as is,
        // cast to T.
        subscription.unsubscribe()
        failure.get()?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return first.get() as T
    }

    /**
     * Suspends until [source] gives its first value: a [app.usecase.Success] with it, or an
     * [app.usecase.ErrorState] with the source's failure. Cancellation is passed on.
     */
    @JvmStatic
    suspend fun <T> awaitResult(source: ads.AdResult<T>): app.usecase.Result2<T> =
        try {
            app.usecase.Success(source.await())
        } catch (cause: CancellationException) {
            // Every other Throwable, Errors included, is turned into an ErrorState.
            throw cause
        } catch (cause: Throwable) {
            app.usecase.ErrorState(cause)
        }
}
