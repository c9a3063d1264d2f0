/*
 * Bundles unrelated callbacks behind one open class: it maps entry points to Italian screen
 * labels, builds SHA-256 hashers, compares two version numbers, opens HTTP connections for a batch
 * endpoint, and reads a flag value chosen by flagIndex. Its companion holds static helpers that
 * bind a City's ten fields to a statement, delete whole AtomicSpan ranges around a collapsed
 * cursor, and gather stored crash reports into a JSON batch. An instance keeps no state besides
 * flagIndex, which only getFlagValue reads. openBatchConnection builds on openConnection.
 * deleteSpanAtSelection uses the two private code-point walkers to find its range before widening
 * it to whole spans.
 */
package ua

import A4.ComparatorByKind
import C8.ReportFileFilter
import D5.ThreadUtils
import Fc.DefaultSource
import G5.BatchResultCallback
import Fc.EntryPoint
import H6.ResultHelper
import J6.Collector
import J6.VersionSelection
import J6.VersionSource
import P1.CorruptionCallback
import Sk.ListUtils
import Tm.Consumer
import U1.AtomicSpan
import U4.MessageDigestHasher
import W1.BatchEditConnection
import Y9.Analytics
import Y9.AnalyticsErrors
import android.content.Context
import animation.modes.TimedRecord
import android.text.Editable
import android.text.Selection
import androidx.datastore.core.CorruptionException
import cn.RxPlugins
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.J2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.e4
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import app.usecase.Converter
import f2.InstanceFactory
import app.handlers.FlagRegistry
import app.handlers.FlagSupplier
import app.handlers.ValueProvider
import n5.ValueLookup
import app.country.CursorUtils
import y2.SqlStatement
import app.logging2.Logger3
import it.mivenia.android.geo.city.domain.model.City
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray

/**
 * Each instance serves every implemented interface at once; flagIndex is fixed at construction and
 * only selects the branch taken in getFlagValue.
 */
open class AppHelper(val flagIndex: Int) : DefaultSource, Collector, CorruptionCallback, ValueLookup, InstanceFactory, Consumer, Converter<Any?, Any?>, FlagSupplier, ValueProvider {

    /**
     * The argument must be a Throwable or the cast throws ClassCastException; the RxPlugins lookup
     * runs for its effect only, and the same throwable is returned unchanged.
     */
    override fun apply(data: Any?): Throwable {
        val error = data as Throwable
        RxPlugins.instance.get()
        return error
    }

    /**
     * Returns null for every property and field pair.
     */
    override fun findValue(propertyId: String, fieldId: String): String? {
        return null
    }

    /**
     * Because this when is the expression body and has no else branch, the compiler requires it to
     * cover every EntryPoint value, so a new constant needs its own branch here; LIST and LIST_2,
     * MAP and MAP_2, and SELLER and SELLER_2 each share one label.
     */
    override fun formatValue(entryPoint: EntryPoint) =
        when (entryPoint) {
            EntryPoint.POST_AD -> "Pubblica Annuncio"
            EntryPoint.SAVED -> "Annunci Salvati"
            EntryPoint.HIDDEN_ADS -> "Annunci nascosti"
            EntryPoint.AD_RECENTS -> "Annunci Recenti"
            EntryPoint.SIMILAR -> "Annunci Simili"
            EntryPoint.DETAIL -> "Dettaglio"
            EntryPoint.DETAIL_CHAT_AGENT -> "Dettaglio - Chat con agente"
            EntryPoint.DETAIL_BANNER -> "Dettaglio - Banner"
            EntryPoint.DETAIL_NAVIGATION -> "Dettaglio - Navigation"
            EntryPoint.DETAIL_PRICE_INFO -> "Dettaglio - Informazioni sul prezzo"
            EntryPoint.GALLERY -> "Media Gallery"
            EntryPoint.SEARCH_FAVOURITE -> "Ricerche Salvate"
            EntryPoint.SEARCH_FAVOURITE_IMMEDIATE_ALERT -> "Ricerche Salvate Avvisi Immediati"
            EntryPoint.SEARCH_FAVOURITE_PUSH_ALERT -> "Ricerche Salvate Ricevi Contatti Attivi"
            EntryPoint.SEARCH_RECENTS -> "Ricerche Recenti"
            EntryPoint.UPPERFUNNEL_RECENTS -> "Upperfunnel Recenti"
            EntryPoint.LIST, EntryPoint.LIST_2 -> "Lista"
            EntryPoint.MAP, EntryPoint.MAP_2 -> "Mappa"
            EntryPoint.LIST_FILTERS -> "Lista - Schermata Filtri"
            EntryPoint.MAP_FILTERS -> "Mappa - Schermata Filtri"
            EntryPoint.LIST_FILTERS_SHORTCUT -> "Lista - Shortcut Filtri"
            EntryPoint.MAP_FILTERS_SHORTCUT -> "Mappa - Shortcut Filtri"
            EntryPoint.MESSAGES -> "Lista messaggi"
            EntryPoint.MESSAGE -> "Dettaglio messaggio"
            EntryPoint.HOME -> "Home"
            EntryPoint.HOME_SECTIONS -> "Home Section"
            EntryPoint.HOME_SHORTCUTS -> "Home Shortcut"
            EntryPoint.HOME_RECENTS -> "Home Recenti"
            EntryPoint.HOME_SAVED -> "Home Salvate"
            EntryPoint.HOME_VALUE_ASSETS -> "Valuta Immobile"
            EntryPoint.DEEPLINK -> "Deeplink"
            EntryPoint.PUSH -> "Push"
            EntryPoint.MENU -> "Menu"
            EntryPoint.NOTIFICATIONS -> "Notifiche"
            EntryPoint.SAVES -> "Salvati"
            EntryPoint.ONBOARDING -> "Onboarding"
            EntryPoint.SELL -> "Vendi"
            EntryPoint.SEARCHBAR -> "Searchbar"
            EntryPoint.TABBAR -> "Tabbar"
            EntryPoint.BANNER -> "Banner"
            EntryPoint.LOGO -> "Logo"
            EntryPoint.SELLER, EntryPoint.SELLER_2 -> "Dettaglio agenzia"
            EntryPoint.SAVE_SEARCH_MODAL -> "Modale Salva Ricerca"
            EntryPoint.EDIT_SEARCH_MODAL -> "Modale Modifica Ricerca"
            EntryPoint.UPDATE_SEARCH_MODAL -> "Modale Aggiorna Ricerca"
            EntryPoint.SAVED_LIST -> "Salvati Lista"
            EntryPoint.SAVED_MAP -> "Salvati Mappa"
            EntryPoint.LISTS_SELECTION -> "Selezione Liste"
            EntryPoint.LISTS_ADD_REMOVE -> "Aggiunta/Rimozione"
            EntryPoint.LISTS_PERSONAL -> "Lista Personale"
            EntryPoint.SAVED_LIST_CHIP -> "Salvati Lista Chip"
            EntryPoint.SAVED_MAP_CHIP -> "Salvati Mappa Chip"
            EntryPoint.SAVED_LIST_FLOATING -> "Salvati Lista Floating"
            EntryPoint.SAVED_MAP_FLOATING -> "Salvati Mappa Floating"
        }

    /**
     * Every Java platform must support SHA-256, so the catch only turns the checked
     * NoSuchAlgorithmException into an unchecked error rather than supplying a fallback.
     */
    override fun createSha256Digester() = try {
        MessageDigestHasher(MessageDigest.getInstance("SHA-256"))
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    }

    /**
     * Rethrows the corruption, so no replacement data is produced and the failing read or write
     * fails with the same exception.
     */
    override fun handleCorruption(e: CorruptionException) = throw e

    /**
     * Looks up the current country in CursorUtils.countryData and returns that entry's
     * countryName; a country with no entry throws IllegalArgumentException naming it.
     */
    fun getCountryCode(): String {
        val currentCountry = CursorUtils.currentCountry()
        return (CursorUtils.countryData[currentCountry]
            ?: throw IllegalArgumentException("Invalid country $currentCountry")).countryName
    }

    override fun accept(o: Any?) {
        throw ClassCastException()
    }

    /**
     * Reads both versions for key s from ttl, the second with the flag true, and stores them
     * together with a selection derived from them.
     */
    override fun computeBounds(context: Context, s: String, ttl: VersionSource): VersionSelection {
        val result = VersionSelection()
        result.firstVersion = ttl.getFirstVersion(context, s)
        result.secondVersion = ttl.getSecondVersion(context, s, true)
        // 0 when neither version is available, -1 when the first is at least as new, 1 otherwise
        result.selection = if (result.firstVersion == 0 && result.secondVersion == 0) {
            0
        } else if (result.firstVersion >= result.secondVersion) {
            -1
        } else {
            // Reached only when the second version is strictly newer, e.g. first 3 and second 5;
            // first 5 and second 5 gives -1. The both-zero test must come first, since 0 >= 0
            // would otherwise give -1.
            1
        }
        return result
    }

    /**
     * Targets the /b path on apiHost over https; the caller must write a gzip-compressed
     * plain-text body because the headers declare it, and chunked streaming with length 0 lets
     * HttpURLConnection pick its default chunk size instead of buffering the whole body.
     */
    @Throws(IOException::class)
    open fun openBatchConnection(apiHost: String): HttpURLConnection {
        val connection = openConnection("https://$apiHost/b")
        connection.setRequestProperty("Content-Type", "text/plain")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.doOutput = true
        connection.setChunkedStreamingMode(0)
        return connection
    }

    /**
     * Returns a different type per branch: Boolean for 22, 23, 24, 26 and 27, an Int narrowed from
     * Long for 25 and 28, and a Long otherwise. Only each branch's last expression is returned;
     * the reads before it are evaluated and discarded, and each cast throws if the value has
     * another type.
     */
    override fun getFlagValue(): Any? =
        when (flagIndex) {
            22 -> {
                FlagRegistry.registeredFlags
                e4.b.a.a as f4_2
                g4_2.a.b() as Boolean
            }
            23 -> {
                FlagRegistry.registeredFlags
                V3_2.b.get()
                X3_2.c.b() as Boolean
            }
            24 -> {
                FlagRegistry.registeredFlags
                V3_2.b.get()
                X3_2.a.b() as Boolean
            }
            // toInt keeps only the low 32 bits of the Long, so a value beyond Int range wraps
            // rather than failing; branch 28 behaves the same way.
            25 -> {
                FlagRegistry.registeredFlags
                N2_2.b.get()
                (P2_2.k0.b() as Long).toInt()
            }
            26 -> {
                T2_2.b.a.a as U2_2
                V2_2.c.b() as Boolean
            }
            27 -> {
                H2_2.b.a.a as I2_2
                J2_2.b.b() as Boolean
            }
            28 -> {
                FlagRegistry.registeredFlags
                N2_2.b.get()
                (P2_2.p.b() as Long).toInt()
            }
            else -> {
                // Any flagIndex outside 22 to 28, including negative values, lands here and
                // returns the Long unconverted.
                FlagRegistry.registeredFlags
                N2_2.b.get()
                P2_2.R.b() as Long
            }
        }

    companion object {
        /** Same as [bindCityArguments], under the name the city store binds its statements by. */
        @JvmStatic
        fun bind(city: City, stmt: SqlStatement) = bindCityArguments(city, stmt)

        /**
         * Logs the city at debug level, then binds ten City fields in the order listed to
         * positions 1 through 10 of stmt; for example city.nome goes to position 1 and
         * city.fkTipoGalrorenComune to position 10.
         */
        @JvmStatic
        fun bindCityArguments(city: City, stmt: SqlStatement) {
            Logger3.debug("CityStatementCompilerImpl", "%s", city)
            
            // A null i18n becomes an empty string and binds as text, while any other null field
            // binds SQL NULL through the null branch.
            for ((index, value) in arrayOf(
                city.nome,
                city.i18n ?: "",
                city.idComune,
                city.fkProvincia,
                city.numzone,
                city.capoluogo,
                city.disabled,
                city.active_mask,
                city.order_field,
                city.fkTipoGalrorenComune
            ).withIndex()) {
                // Statement positions start at 1 while withIndex starts at 0, so index 0 binds to
                // position 1; the error message below reports the zero-based index.
                val position = index + 1
                // Int, Long and Boolean all bind as integers, with Boolean as 1 or 0, and Float
                // widens to Double; any other type throws IllegalArgumentException, leaving
                // earlier positions already bound.
                when (value) {
                    is Int -> stmt.bindLong(position, value.toLong())
                    is Long -> stmt.bindLong(position, value)
                    is Boolean -> stmt.bindLong(position, if (value) 1L else 0L)
                    is String -> stmt.bindString(position, value)
                    is Float -> stmt.bindDouble(position, value.toDouble())
                    is Double -> stmt.bindDouble(position, value)
                    is ByteArray -> stmt.bindBlob(position, value)
                    null -> stmt.bindNull(position)
                    else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for index $index")
                }
            }
        }

        /**
         * Deletes text only when the reached range contains at least one AtomicSpan, then widens
         * it to remove every such span whole; returns true only in that case, and false with the
         * text untouched otherwise.
         */
        @JvmStatic
        fun deleteSpanAtSelection(
            connection: BatchEditConnection,
            editable: Editable?,
            numSurrogates: Int,
            numCodePoints: Int,
            isBackspace: Boolean
        ): Boolean {
            // A missing editable or a negative count is rejected before the selection is read.
            if (editable == null || numSurrogates < 0 || numCodePoints < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // The selection getters return -1 when the editable has no selection, and a range
            // selection also returns false, so only a plain cursor proceeds.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            // In backspace mode both counts are code points walked by the surrogate-aware helpers,
            // which return -1 on a broken pair; otherwise they are raw char offsets clamped to 0
            // and the text length, so they may split a surrogate pair.
            if (isBackspace) {
                start = deleteBackwards(editable, numSurrogates, start)
                if (start == -1) {
                    return false
                }
                end = deleteForwards(editable, numCodePoints, end)
                if (end == -1) {
                    return false
                }
            } else {
                start = Math.max(start - numSurrogates, 0)
                end = Math.min(end + numCodePoints, editable.length)
            }
            // Example: text of length 8 with an AtomicSpan over 2..6, cursor at 4, backspace with
            // counts 1 and 0; the walk gives 3..4, the span widens it to 2..6, and four chars are
            // removed.
            val spans = editable.getSpans(start, end, AtomicSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Keeps the widened range inside the text before the delete call.
                val deleteStart = Math.max(start, 0)
                val deleteEnd = Math.min(end, editable.length)
                // The delete sits between beginBatchEdit and endBatchEdit, so the connection
                // receives the removal of all spans as a single batch.
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        // Moves forward by the given number of code points; -1 on a broken surrogate pair
        private fun deleteForwards(editable: Editable, amount: Int, after: Int): Int {
            // Reaching the end of the text stops early and returns length, unless a high surrogate
            // still waits for its low half. Example: 'a' then a surrogate pair, after 0, amount 2;
            // 'a' moves to 1, both halves move to 3, and 3 is returned. Amount 0 returns after
            // unchanged.
            var end = after
            var remaining = Math.max(amount, 0)
            val length = editable.length
            if (end < 0 || length < end || remaining < 0) {
                return -1
            }
            // Set once a high surrogate is passed; the code point is counted only when its low
            // surrogate follows, so a pair counts as one step.
            var pendingLowSurrogate = false
            while (remaining != 0) {
                if (end >= length) {
                    return if (pendingLowSurrogate) -1 else length
                }
                val c = editable[end]
                if (pendingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    end++
                    pendingLowSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    end++
                } else if (Character.isLowSurrogate(c)) {
                    // A low surrogate with no high surrogate before it is a broken pair.
                    return -1
                } else {
                    end++
                    pendingLowSurrogate = true
                }
            }
            return end
        }

        // Moves backward by the given number of code points; -1 on a broken surrogate pair
        private fun deleteBackwards(editable: Editable, amount: Int, before: Int): Int {
            // start is decremented before each read, so the char just before the cursor is
            // examined first; running past index 0 returns 0 unless a low surrogate still waits
            // for its high half. Example: 'a' then a surrogate pair, before 3, amount 1; index 2
            // is the low half, index 1 the high half, and 1 is returned.
            var start = before
            var remaining = Math.max(amount, 0)
            if (start < 0 || editable.length < start || remaining < 0) {
                return -1
            }
            var pendingHighSurrogate = false
            while (remaining != 0) {
                start--
                if (start < 0) {
                    return if (pendingHighSurrogate) -1 else 0
                }
                val c = editable[start]
                if (pendingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    pendingHighSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    // A high surrogate met first while walking backwards has no low half after it,
                    // so the pair is broken.
                    return -1
                } else {
                    pendingHighSurrogate = true
                }
            }
            return start
        }

        /**
         * Wraps a malformed url in IOException and reports it through AnalyticsErrors before
         * rethrowing; otherwise returns an unconnected connection with a 15 s connect timeout, a
         * 201 s read timeout, a fixed User-Agent and input enabled.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: String): HttpURLConnection {
            val parsedUrl: URL
            try {
                parsedUrl = URL(url)
            } catch (e: MalformedURLException) {
                val error = IOException("Attempted to use malformed url: $url", e)
                AnalyticsErrors.report(Analytics, error)
                throw error
            }
            // The cast requires an http or https url; other schemes fail here with
            // ClassCastException.
            val connection = parsedUrl.openConnection() as HttpURLConnection

            connection.connectTimeout = 15000
            connection.readTimeout = 201000

            connection.setRequestProperty("User-Agent", "analytics-kotlin/1.19.2")
            connection.doInput = true

            return connection
        }

        @JvmStatic
        fun sendCrashReports() {
            // On the main thread this returns at once, so listing and parsing the report files
            // happen only on other threads.
            if (ThreadUtils.isMainThread()) return

            val dir = ResultHelper.getCrashDirectory()
            // A missing crash directory gives an empty array; the rest still runs and stores an
            // empty JSON array.
            val reports = dir?.let { it.listFiles(ReportFileFilter(3)) } ?: emptyArray()

            // Files for which TimedRecord.isValid is false are dropped before sorting with
            // ComparatorByKind(6).
            ListUtils.sort(reports.map { TimedRecord.fromFile(it) }
                .filter { it.isValid() }, ComparatorByKind(6))
                .let { records ->
                    val recordsArray = JSONArray()
                    // At most the first five sorted records go into the JSON array, while
                    // BatchResultCallback receives the full sorted list; with eight valid reports,
                    // five are stored and all eight reach the callback.
                    for (i in 0 until kotlin.math.min(records.size, 5)) {
                        recordsArray.put(records[i])
                    }
                    ResultHelper.store(
                        "crash_reports",
                        recordsArray,
                        BatchResultCallback(records, 1)
                    )
                }
        }
    }
}
