/*
 * Part of the stand-in of the app's backend (see ListingsServer): what a user keeps on the server
 * (saved searches and their alerts, saved and blacklisted ads, collections of saved ads) and the
 * user's counters, push history and feedback.
 */

package server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/** A saved search as the search sync reads it: the stored search's columns, the remote id under "id". */
fun Store.searchColumns(search: JsonObject): Map<String, Any?> = mapOf(
    "id" to search.text("id"), "remote_id" to search.text("id"), "name" to search.text("searchName"),
    "filters" to search.get("query"), "version" to search.text("searchVersion"), "status" to 0,
    "creation_timestamp" to search.text("created"), "lastmodification_timestamp" to (millis(search.text("modified")) / 1000),
    "isPushEnabled" to (search.text("notificationFrequency") != "NEVER"), "isEmailEnabled" to true,
    "isActiveSearchEnabled" to search.flag("isActiveSearchEnabled"), "totNewAds" to matchingListings(search.getAsJsonObject("query")).size,
)

/** The listings that a saved search's query finds. */
fun Store.matchingListings(query: JsonObject?, extra: Map<String, String> = emptyMap()): List<JsonObject> =
    ListingQuery(this, query?.entrySet().orEmpty().associate { it.key to it.value.text() } + extra).results()

/** The user a path's user id names: the uuid the login answered. */
fun Store.pathUser(id: String): JsonObject =
    users.firstOrNull { it.text("uuid") == id } ?: throw NotFound("user $id")

/** The endpoints of the user's saved things and counters. */
fun Routes.userRoutes(store: Store) {
    fun user() = store.currentUser() ?: throw Unauthorized("no user signed in")
    fun search(id: String) = store.searches.firstOrNull { it.text("id") == id } ?: throw NotFound("search $id")
    fun saveSearch(target: JsonObject, body: JsonObject) {
        if (body.text("searchName").isBlank()) throw BadRequest("a saved search needs a name")
        body.entrySet().forEach { (key, value) -> target.add(key, value) }
        target.addProperty("modified", now())
    }

    on("POST", "b2c/v1/users/searches") { call ->
        val search = json("id" to store.newId().toString(), "userId" to user().long("id"), "created" to now())
        saveSearch(search, call.json())
        store.searches += search
        store.notifySearch(search)
        mapOf("remoteSearchId" to search.text("id"))
    }
    on("GET", "b2c/v1/users/searches/{searchId}") { call ->
        search(call.path("searchId")).deepCopy().apply { listOf("id", "userId", "created", "modified").forEach { remove(it) } }
    }
    on("PUT", "b2c/v1/users/searches/{searchId}") { call ->
        saveSearch(search(call.path("searchId")), call.json())
        mapOf("remoteSearchId" to call.path("searchId"))
    }
    on("DELETE", "b2c/v1/users/searches/{searchId}") { call ->
        store.searches.remove(search(call.path("searchId")))
        Unit
    }
    on("GET", "b2c/v1/users/{userId}/searches") { call ->
        val user = store.pathUser(call.path("userId"))
        store.searches.filter { it.long("userId") == user.long("id") }.map { store.searchColumns(it) }
    }
    on("POST", "b2c/v1/users/{userId}/searches/convert") { call ->
        val user = store.pathUser(call.path("userId"))
        store.searches.filter { it.text("userId").isEmpty() && it.text("searchVersion") == call.query("version") }.forEach { it.addProperty("userId", user.long("id")) }
        store.searches.filter { it.long("userId") == user.long("id") }.map { store.searchColumns(it) }
    }
    on("GET", "b2c/v1/searches/{searchId}/count") { call ->
        val extra = listOfNotNull(call.query("idRealEstateType")?.let { "idTipologia" to it }, call.query("idContractType")?.let { "idContratto" to it }).toMap()
        store.matchingListings(search(call.path("searchId")).getAsJsonObject("query"), extra).size
    }
    on("GET", "b2c/v1/users/{userId}/bookmarks") { call ->
        val user = store.pathUser(call.path("userId"))
        // Each of the user's ads under the state name the app stores it by: saved or hidden.
        listOf("saved" to store.savedAds, "hidden" to store.blacklistedAds).flatMap { (state, lists) ->
            lists[user.long("id")].orEmpty().map { adId ->
                val change = store.bookmarkChanges[user.long("id")]?.get(adId)
                mapOf("adId" to adId, "rty" to "ad", "status" to state, "remoteTimestamp" to Instant.now().epochSecond,
                    "hasNote" to !change?.text("note").isNullOrEmpty(), "note" to change?.text("note"), "noteTimestamp" to change?.text("noteTimestamp"), "hasLastView" to false)
            }
        }
    }
    on("POST", "b2c/v1/users/{userId}/bookmarks") { call ->
        val user = store.pathUser(call.path("userId"))
        // Each action is the last change to one ad made on the device: its note ("" when deleted) is kept, noted now.
        call.json().array("actions").map { it.asJsonObject }.forEach { action ->
            action.addProperty("noteTimestamp", Instant.now().toEpochMilli())
            store.bookmarkChanges.getOrPut(user.long("id")!!) { HashMap() }[action.text("aid")] = action
        }
        Unit
    }
    for ((path, lists) in listOf("saved-ads" to store.savedAds, "blacklisted-ads" to store.blacklistedAds)) {
        on("POST", "b2c/v1/users/me/$path/{remoteId}") { call ->
            if (store.find("listings", call.path("remoteId")) == null) throw NotFound("ad ${call.path("remoteId")}")
            lists.getOrPut(user().long("id")!!) { LinkedHashSet() } += call.path("remoteId")
            mapOf("id" to call.path("remoteId"))
        }
        on("DELETE", "b2c/v1/users/me/$path/{remoteId}") { call ->
            if (lists[user().long("id")]?.remove(call.path("remoteId")) != true) throw NotFound("ad ${call.path("remoteId")} not in $path")
            mapOf("id" to call.path("remoteId"))
        }
    }

    fun collections() = store.collections.filter { it.long("userId") == user().long("id") }
    fun collection(id: String) = collections().firstOrNull { it.text("uuid") == id } ?: throw NotFound("collection $id")
    fun adsOf(request: JsonObject) = request.strings("ads").onEach { if (store.find("listings", it) == null) throw NotFound("ad $it") }
    on("POST", "b2c/v1/users/properties-collections") { call ->
        val name = call.json().text("name").trim().ifEmpty { throw BadRequest("a collection needs a name") }
        if (collections().any { it.text("name").equals(name, ignoreCase = true) }) throw Conflict("a collection named $name exists")
        val collection = json("uuid" to UUID.randomUUID().toString(), "name" to name, "userId" to user().long("id"),
            "created" to Instant.now().toEpochMilli(), "updated" to Instant.now().toEpochMilli(), "ads" to emptyList<String>())
        store.collections += collection
        mapOf("name" to name, "uuid" to collection.text("uuid"))
    }
    on("GET", "b2c/v1/users/properties-collections") { call ->
        val mine = collections().sortedByDescending { it.long("updated") }
        val offset = call.query("offset")?.toInt() ?: 0
        val limit = call.query("limit")?.toInt() ?: 20
        mapOf("renveLioCollections" to mine.drop(offset).take(limit).map {
            mapOf("uuid" to it.text("uuid"), "name" to it.text("name"), "creationDate" to it.long("created")!! / 1000, "updateDate" to it.long("updated")!! / 1000)
        }, "offset" to offset, "limit" to limit, "totalCollectionsCount" to mine.size)
    }
    on("DELETE", "b2c/v1/users/properties-collections") { call ->
        call.json().strings("collections").map(::collection).forEach { store.collections.remove(it) }
        Unit
    }
    fun setAds(collection: JsonObject, ads: Collection<String>) {
        collection.add("ads", tree(ads.distinct()))
        collection.addProperty("updated", Instant.now().toEpochMilli())
    }
    on("POST", "b2c/v1/users/properties-collections/{collectionId}/properties") { call ->
        val collection = collection(call.path("collectionId"))
        setAds(collection, collection.strings("ads") + adsOf(call.json()))
        Unit
    }
    on("PUT", "b2c/v1/users/properties-collections/{collectionId}/properties") { call ->
        setAds(collection(call.path("collectionId")), adsOf(call.json()))
        Unit
    }
    on("PUT", "b2c/v1/users/properties-collections/properties/{adId}") { call ->
        val adId = adsOf(json("ads" to listOf(call.path("adId")))).single()
        call.json().strings("collections").map(::collection).forEach { setAds(it, it.strings("ads") + adId) }
        Unit
    }
    on("DELETE", "b2c/v1/users/properties-collections/properties/{adId}") { call ->
        val names = call.json().strings("collections")
        collections().filter { names.isEmpty() || it.text("uuid") in names }.forEach { setAds(it, it.strings("ads") - call.path("adId")) }
        Unit
    }
    on("GET", "b2c/v1/users/properties-collections/references") { call ->
        val byAd = LinkedHashMap<String, MutableList<String>>()
        store.savedAds[user().long("id")].orEmpty().forEach { byAd.getOrPut(it) { ArrayList() } }
        collections().forEach { collection -> collection.strings("ads").forEach { byAd.getOrPut(it) { ArrayList() } += collection.text("uuid") } }
        val references = byAd.filter { call.query("onlyWithinCollections") != "true" || it.value.isNotEmpty() }.toList()
        val offset = call.query("offset")?.toInt() ?: 0
        val limit = call.query("limit")?.toInt() ?: 20
        mapOf("collections" to references.drop(offset).take(limit).map { (adId, uuids) -> mapOf("adId" to adId.toInt(), "collections" to uuids) },
            "offset" to offset, "limit" to limit, "total" to references.size)
    }

    on("GET", "b2c/v1/users/customization-info") {
        val user = user()
        mapOf("name" to user.text("name"), "savedAds" to store.savedAds[user.long("id")].orEmpty().size,
            "savedSearches" to store.searches.count { it.long("userId") == user.long("id") }, "collections" to collections().size)
    }
    on("GET", "b2c/v1/users/3rd-party-services") { emptyList<Any>() }
    on("GET", "b2c/v1/users/properties/valued/count") { mapOf("count" to 0) }

    fun pushes(searchId: String) = store.pushes.filter { it.text("searchId") == searchId }
    on("GET", "api/notifications/push-history/{searchId}") { call ->
        val search = search(call.path("searchId"))
        val timestamp = call.query("timestamp")?.toLong()
        if (timestamp == null && call.query("pushId") == null) {
            mapOf("list" to pushes(search.text("id")).map {
                mapOf("adsCount" to it.int("ads"), "viewsCount" to it.int("views"), "timestamp" to it.long("timestamp"), "imageUrl" to call.url(it.text("image")))
            })
        } else {
            val push = pushes(search.text("id")).firstOrNull { it.long("timestamp") == timestamp || it.text("id") == call.query("pushId") }
                ?: throw NotFound("no such notification")
            // The search as the app's search map holds it: its filters, its version and its core data.
            val fields = search.getAsJsonObject("query").deepCopy().apply {
                addProperty("search_version", search.text("searchVersion"))
                add("_coredata", json("search_name" to search.text("searchName"), "remote_id" to search.text("id")))
            }
            mapOf("search" to fields, "timestamp" to push.long("timestamp"), "notificationId" to push.text("id"))
        }
    }
    on("PATCH", "b2c/v1/search-alerts/mark-seen") { call ->
        pushes(call.query("searchId").orEmpty()).filter { call.query("pushId") == null || it.text("id") == call.query("pushId") }
            .forEach { it.addProperty("views", (it.int("views") ?: 0) + 1) }
        Unit
    }
    on("PATCH", "b2c/v1/search-alerts/mark-all-seen") {
        store.pushes.forEach { it.addProperty("views", (it.int("views") ?: 0) + 1) }
        Unit
    }
    for (path in listOf("api/email/feedback", "email/feedback")) {
        on("POST", path) { call ->
            val parts = call.parts()
            if (parts.values.none { it.isNotBlank() }) throw BadRequest("empty feedback")
            store.feedback += parts + ("received" to now())
            Unit
        }
    }
}

/** Sends an alert push of the saved search [search] with the listings it finds (as the alert job of the backend would). */
fun Store.notifySearch(search: JsonObject) {
    val found = matchingListings(search.getAsJsonObject("query"))
    pushes += json("id" to "push-" + newId(), "searchId" to search.text("id"), "ads" to found.size, "views" to 0,
        "timestamp" to Instant.now().epochSecond, "image" to found.firstOrNull()?.strings("images")?.firstOrNull())
}
