/*
 * Part of the stand-in of the app's backend (see ListingsServer): the data file's content, read
 * once per [reset], and what the app stored since then.
 */

package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant

class Store(private val dataFile: File) {

    /** The data file's content: listings, places, agencies, error types, users. */
    lateinit var data: JsonObject
        private set

    /** Registered users (those of the data file first), each with "id", "email", "password", "name"... */
    val users = ArrayList<JsonObject>()

    /** The tokens issued at login, registration and refresh, with the user id each stands for. */
    val tokens = HashMap<String, Long>()

    /** The user signed in last (the app's main client sends no credentials), or null. */
    var currentUserId: Long? = null

    /** Leads (ad, agency and call leads) as received, each with its "contactId". */
    val leads = ArrayList<JsonObject>()

    /** Messaging threads, each with its "messages". */
    val threads = ArrayList<JsonObject>()

    /** Saved searches, each with "id", "userId" and the fields the app sent. */
    val searches = ArrayList<JsonObject>()

    /** Saved and blacklisted ads by user id. */
    val savedAds = HashMap<Long, LinkedHashSet<String>>()
    val blacklistedAds = HashMap<Long, LinkedHashSet<String>>()

    /** The last change the ads sync sent for each saved ad (its note among them), by user id and ad id. */
    val bookmarkChanges = HashMap<Long, HashMap<String, JsonObject>>()

    /** Collections of saved ads, each with "id", "name", "userId" and "ads". */
    val collections = ArrayList<JsonObject>()

    /** Ad error reports, feedback, device tokens and push notifications as received. */
    val reports = ArrayList<JsonObject>()
    val feedback = ArrayList<Map<String, String>>()
    val deviceTokens = LinkedHashSet<String>()
    val pushes = ArrayList<JsonObject>()

    private var lastId = 0L

    init {
        reset()
    }

    /** Reads the data file again and forgets everything stored since. */
    @Synchronized
    fun reset() {
        data = dataFile.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
        listOf(leads, threads, searches, collections, reports, pushes, users).forEach { it.clear() }
        users += list("users")
        tokens.clear(); savedAds.clear(); blacklistedAds.clear(); bookmarkChanges.clear(); feedback.clear(); deviceTokens.clear()
        currentUserId = null
        lastId = 0
    }

    /** A new id, unique in this run. */
    fun newId(): Long = ++lastId + 7000

    /** The objects of the data file's list [name]. */
    fun list(name: String): List<JsonObject> = data.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    /** The object with id [id] of the data file's list [name], or null. */
    fun find(name: String, id: Any?): JsonObject? = list(name).firstOrNull { it.text("id") == id?.toString() }

    /** The user signed in, or null. */
    fun currentUser(): JsonObject? = users.firstOrNull { it.long("id") == currentUserId }
}

/** The text of [key] ("" when missing or null). */
fun JsonObject.text(key: String): String = get(key).text()

fun JsonObject.long(key: String): Long? = text(key).toDoubleOrNull()?.toLong()

fun JsonObject.int(key: String): Int? = long(key)?.toInt()

fun JsonObject.double(key: String): Double? = text(key).toDoubleOrNull()

fun JsonObject.flag(key: String): Boolean = text(key).let { it == "true" || it == "1" }

fun JsonObject.array(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

fun JsonObject.strings(key: String): List<String> = array(key).map { it.text() }

/** A JSON object of [pairs], made through Gson (maps, lists, numbers, texts). */
fun json(vararg pairs: Pair<String, Any?>): JsonObject =
    ListingsServer.gson.toJsonTree(mapOf(*pairs)).asJsonObject

/** [value] as a JSON tree. */
fun tree(value: Any?): JsonElement = ListingsServer.gson.toJsonTree(value)

/** The time [iso] (an ISO-8601 instant) in milliseconds. */
fun millis(iso: String): Long = Instant.parse(iso).toEpochMilli()

/** Now, as an ISO-8601 instant. */
fun now(): String = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString()

/** Whether [text] is an e-mail address. */
fun isEmail(text: String): Boolean = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(text.trim())
