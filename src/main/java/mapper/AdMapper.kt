package mapper

import ad.detail2.AdInfo
import it.mivenia.android.ad.domain.model.Ad
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads the saved and recent searches of the server's lists: their ids, their source and their
 * dates as timestamps in milliseconds.
 */
object AdMapper {

    /** The date formats the server writes dates in, the most precise first. */
    private val DATE_PATTERNS = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /**
     * The value as a timestamp in milliseconds, written as a string: a number is taken as it is,
     * a date text is read in one of the server's formats. Null, and text in no known format, give
     * null.
     */
    @JvmStatic
    fun asTimestamp(value: Any?): String? {
        return when (value) {
            null -> null
            is Number -> value.toLong().toString()
            else -> {
                val text = value.toString().trim()
                text.toLongOrNull()?.toString() ?: parseDate(text)?.toString()
            }
        }
    }

    private fun parseDate(text: String): Long? {
        for (pattern in DATE_PATTERNS) {
            try {
                return SimpleDateFormat(pattern, Locale.ITALY).parse(text)?.time
            } catch (e: ParseException) {
                // Tried with the next format.
            }
        }
        return null
    }

    /** The server id of a saved search. */
    @JvmStatic
    fun savedSearchId(item: Map<String, Any?>): String? = item["idRicerca"]?.toString()

    /** The server id of a recent search. */
    @JvmStatic
    fun recentSearchId(item: Map<String, Any?>): String? = item["idUltimaRicerca"]?.toString()

    /** Whether the item carries the id of its kind: recent searches theirs, any other a saved one. */
    @JvmStatic
    fun isValid(item: Map<String, Any?>): Boolean =
        if ("recent" == item["_source"]) recentSearchId(item) != null else savedSearchId(item) != null

    /** Whether [changes] is of [type], whose value the sync [params] give under that name. */
    @JvmStatic
    fun isOfType(changes: Map<String, Any?>, params: Map<String, Any?>, type: String): Boolean {
        val typeValue = params[type] ?: return false
        return typeValue.toString() == changes["type"]?.toString()
    }

    /** The summary of [ad] that the ad detail and its events take. */
    @JvmStatic
    fun toAdInfo(ad: Ad): AdInfo = app.mapping.AdMapper.toAdInfo(ad)

    /** The ads the ad detail opens on: [ad] alone. */
    @JvmStatic
    fun toDisplayList(ad: Ad): ArrayList<Ad> = arrayListOf(ad)
}
