/*
 * Part of the stand-in of the app's backend (see ListingsServer): accounts (registration, login,
 * profile, password recovery, token refresh, logout), leads and call leads, and the messaging
 * threads a lead opens with the advertiser.
 */

package server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/** The answer of a login, a registration, a refresh or the profile: the user and, when issued, new tokens. */
fun Store.session(user: JsonObject, issueTokens: Boolean): Map<String, Any?> {
    val authentication = if (issueTokens) {
        val token = "token-" + UUID.randomUUID()
        val refreshToken = "refresh-" + UUID.randomUUID()
        tokens[token] = user.long("id")!!
        tokens[refreshToken] = user.long("id")!!
        currentUserId = user.long("id")
        mapOf("token" to token, "refreshToken" to refreshToken)
    } else null
    return mapOf(
        "name" to user.text("name"), "surname" to user.text("surname"), "email" to user.text("email"),
        "phone" to user.text("phone").ifEmpty { null }, "uuid" to user.text("uuid"),
        "b2c" to mapOf("isComplete" to user.text("name").isNotEmpty()), "authentication" to authentication,
    )
}

/** The user registered with [email], or null. */
fun Store.userByEmail(email: String): JsonObject? = users.firstOrNull { it.text("email").equals(email.trim(), ignoreCase = true) }

/** Registers a user; the e-mail must be new. */
fun Store.register(email: String, name: String, surname: String, password: String?, phone: String?, social: String? = null): JsonObject {
    if (!isEmail(email)) throw BadRequest("invalid e-mail")
    if (userByEmail(email) != null) throw Conflict("e-mail already registered")
    if (social == null && (password == null || password.length < 6)) throw BadRequest("the password needs 6 characters at least")
    val user = json("id" to newId(), "uuid" to UUID.randomUUID().toString(), "email" to email.trim(), "password" to password,
        "name" to name, "surname" to surname, "phone" to phone, "social" to social, "registered" to now())
    users += user
    return user
}

/** The messaging id of whoever sent a lead: the user signed in, else one made from the lead's e-mail. */
fun Store.senderUuid(email: String?): String =
    currentUser()?.text("uuid") ?: UUID.nameUUIDFromBytes(email.orEmpty().lowercase().toByteArray()).toString()

/** Stores a lead (with a new contact id) and opens a messaging thread between its sender and the advertiser. */
fun Store.storeLead(kind: String, listing: JsonObject?, agency: JsonObject?, request: JsonObject): Long {
    val contactId = newId()
    val sender = senderUuid(request.text("email").ifEmpty { null })
    var thread: JsonObject? = null
    if (agency != null && kind != "call") {
        thread = threads.firstOrNull { it.text("user") == sender && it.text("agency") == agency.text("id") && it.text("ad") == listing?.text("id").orEmpty() }
            ?: json("id" to "thread-" + newId(), "user" to sender, "userName" to request.text("name"), "agency" to agency.text("id"),
                "ad" to listing?.text("id").orEmpty(), "created" to Instant.now().epochSecond, "status" to "active", "messages" to emptyList<Any>())
                .also { threads += it }
        // A lead with a visit opens with the visit asked for as its message's data: no days chosen asks for it as soon as
        // possible, no slots at any time.
        val visit = request.get("visit")?.takeIf { it.isJsonObject }?.asJsonObject
        if (request.text("message").isNotBlank() || visit != null) {
            thread.array("messages").add(json("id" to newId(), "author" to sender, "textPlain" to request.text("message"),
                "createdAt" to Instant.now().epochSecond, "readBy" to listOf(sender),
                "data" to visit?.let { mapOf("visitRequest" to mapOf("visitDays" to it.strings("days"), "visitTimetables" to it.strings("times"), "visitType" to it.text("mode"),
                    "atAnyTime" to it.array("times").isEmpty, "asSoonAsPossible" to it.array("days").isEmpty, "note" to request.text("message"))) }))
        }
    }
    leads += request.deepCopy().apply {
        addProperty("kind", kind); addProperty("contactId", contactId); addProperty("adId", listing?.text("id"))
        addProperty("agencyId", agency?.text("id")); addProperty("threadId", thread?.text("id")); addProperty("sender", sender)
        addProperty("userId", currentUserId); addProperty("received", now())
    }
    return contactId
}

/** A messaging thread as the app reads it (MessageThread), seen by [viewer]. */
fun Store.threadJson(thread: JsonObject, viewer: String, call: Call, allMessages: Boolean): Map<String, Any?> {
    val agency = find("agencies", thread.text("agency"))!!
    val listing = find("listings", thread.text("ad"))
    val messages = thread.array("messages").map { it.asJsonObject }
    val unread = messages.count { viewer !in it.strings("readBy") }
    val updated = messages.lastOrNull()?.long("createdAt") ?: thread.long("created")
    return mapOf(
        "id" to thread.text("id"), "createdAt" to thread.long("created"), "updatedAt" to updated,
        "status" to thread.text("status"),
        "participants" to listOf(
            mapOf("uuid" to thread.text("user"), "fullName" to thread.text("userName"), "lastRead" to lastRead(messages, thread.text("user")), "type" to "PRIVATE", "extra" to emptyMap<String, Any>()),
            mapOf("uuid" to agency.text("uuid"), "fullName" to agency.text("name"), "lastRead" to lastRead(messages, agency.text("uuid")), "type" to "AGENCY",
                "extra" to mapOf("avatar" to call.url(agency.text("logo")), "city" to find("cities", agency.text("city"))?.text("name"), "agency" to agency.text("name"),
                    "agencyId" to agency.long("id"), "address" to agency.text("address"))),
        ),
        "messages" to (if (allMessages) messages else messages.takeLast(1)).map { messageJson(it, viewer, thread, call) },
        "ad" to listing?.let {
            mapOf("id" to it.text("id"), "rty" to "ad", "price" to formattedPrice(it), "title" to it.text("title"),
                "city" to find("cities", it.text("city"))?.text("name"), "address" to it.text("address"), "bathrooms" to it.text("bathrooms"))
        },
        "unread" to unread, "total" to messages.size, "phone" to agency.text("phone"),
    )
}

private fun lastRead(messages: List<JsonObject>, uuid: String): Long = messages.filter { uuid in it.strings("readBy") }.maxOfOrNull { it.long("createdAt")!! } ?: 0

/** A message of [thread] as the app reads it (Message): its files (MessageAttachment) at their urls, and its data. */
fun messageJson(message: JsonObject, viewer: String, thread: JsonObject, call: Call): Map<String, Any?> = mapOf(
    "id" to message.long("id"), "author" to message.text("author"), "textPlain" to message.text("textPlain"),
    "textHtml" to message.text("textPlain"), "createdAt" to message.long("createdAt"),
    "status" to if (viewer in message.strings("readBy")) "read" else "not-read",
    "attachments" to message.array("files").map { it.asJsonObject }.map { file ->
        mapOf("id" to file.long("id"), "filename" to file.text("filename"), "url" to call.url("messaging/attachments/${file.text("id")}/${file.text("filename")}"),
            "mimeType" to file.text("mimeType"), "message" to mapOf("id" to message.long("id")), "thread" to mapOf("id" to thread.text("id")))
    },
    "data" to message.get("data"),
)

/** The web service's answer wrapper (WsApiResponse): the results and, for lists, how many there are. */
fun wsResponse(results: Any?, found: Int? = null): Map<String, Any?> =
    mapOf("message" to "OK", "results" to results, "counts" to found?.let { mapOf("found" to it) })

/** The endpoints of accounts, leads and messaging. */
fun Routes.accountRoutes(store: Store) {
    fun currentUser() = store.currentUser() ?: throw Unauthorized("no user signed in")

    on("POST", "auth/v1/register") { call ->
        val request = call.json()
        store.session(store.register(request.text("email"), request.text("firstName"), request.text("lastName"),
            request.text("password").ifEmpty { null }, request.text("phoneNumber").ifEmpty { null }), true)
    }
    on("POST", "auth/v1/login") { call ->
        val request = call.json()
        val user = store.userByEmail(request.text("email"))
        if (user == null || user.text("password") != request.text("password")) throw Unauthorized("wrong e-mail or password")
        store.session(user, true)
    }
    on("POST", "auth/v1/login/social") { call ->
        val user = store.users.firstOrNull { it.text("social") == call.json().text("socialToken") } ?: throw NotFound("no account for this social login")
        store.session(user, true)
    }
    on("POST", "auth/v1/signup/social") { call ->
        val request = call.json()
        store.session(store.register(request.text("email"), request.text("name"), request.text("surname"), null, null, request.text("socialToken")), true)
    }
    on("GET", "auth/v1/me") { store.session(currentUser(), false) }
    on("POST", "auth/v1/password/recover") { call ->
        val user = store.userByEmail(call.json().text("email")) ?: throw NotFound("no account for this e-mail")
        user.addProperty("recoveryRequested", now())
        Unit
    }
    on("POST", "auth/v1/refresh") { call ->
        val userId = store.tokens.remove(call.json().text("refreshToken")) ?: throw Unauthorized("refresh token not valid")
        store.session(store.users.first { it.long("id") == userId }, true)
    }
    on("POST", "auth/v1/logout") {
        store.tokens.values.removeAll { id -> id == store.currentUserId }
        store.currentUserId = null
        Unit
    }
    on("POST", "auth/v1/device-token") { call ->
        val token = call.json().text("deviceToken").ifEmpty { throw BadRequest("no device token") }
        val isNew = store.deviceTokens.add(token)
        mapOf("deviceToken" to token, "isNew" to isNew, "result" to 1, "isLogged" to (store.currentUserId != null), "type" to 1)
    }
    on("DELETE", "auth/v1/device-token") { call ->
        if (!store.deviceTokens.remove(call.json().text("deviceToken"))) throw NotFound("unknown device token")
        Unit
    }

    on("POST", "b2c/v1/properties/{adId}/send-lead") { call ->
        val listing = store.find("listings", call.path("adId")) ?: throw NotFound("ad ${call.path("adId")}")
        val request = call.json()
        checkLead(request)
        mapOf("contactId" to store.storeLead("ad", listing, store.find("agencies", listing.text("agency")), request), "productName" to listing.text("title"),
            "productCategory" to "ad", "productId" to listing.long("id"), "productQuantity" to 1, "productPrice" to listing.double("price"))
    }
    on("POST", "b2c/v1/agencies/{agencyId}/send-lead") { call ->
        val agency = store.find("agencies", call.path("agencyId")) ?: throw NotFound("agency ${call.path("agencyId")}")
        val request = call.json()
        checkLead(request)
        mapOf("contactId" to store.storeLead("agency", store.find("listings", request.text("adId")), agency, request), "productCategory" to "agency")
    }
    on("POST", "b2c/v1/advertisers/calls/track") { call ->
        val form = call.form()
        val listing = store.find("listings", form["aid"])
        val agency = store.find("agencies", form["agid"]) ?: listing?.let { store.find("agencies", it.text("agency")) } ?: throw NotFound("no advertiser called")
        val contactId = store.storeLead("call", listing, agency, json("phone" to form["ap"], "rty" to form["rty"]))
        mapOf("analytics" to mapOf("contactId" to contactId.toString(), "agencyId" to agency.text("id")))
    }
    on("GET", "b2c/v1/users/leads") { call ->
        val user = currentUser()
        val mine = store.leads.filter { it.long("userId") == user.long("id") || it.text("email").equals(user.text("email"), ignoreCase = true) }
            .filter { it.text("adId").isNotEmpty() }.reversed()
        val offset = call.query("offset")?.toInt() ?: 0
        val limit = call.query("limit")?.toInt() ?: 20
        mapOf("contacts" to mine.drop(offset).take(limit).map { mapOf("adId" to it.long("adId"), "threadId" to it.text("threadId").ifEmpty { null }, "contactDate" to it.text("received")) },
            "offset" to offset, "limit" to limit, "totalContactsCount" to mine.size)
    }

    fun viewer() = store.senderUuid(null).takeIf { store.currentUserId != null } ?: throw Unauthorized("no user signed in")
    fun thread(id: String?) = store.threads.firstOrNull { it.text("id") == id } ?: throw NotFound("thread $id")
    on("GET", "messaging/users.php") {
        val viewer = viewer()
        val unread = store.threads.filter { it.text("user") == viewer }.count { t -> t.array("messages").any { viewer !in it.asJsonObject.strings("readBy") } }
        wsResponse(mapOf("threads" to mapOf("unread" to unread), "user" to mapOf("uuid" to viewer)))
    }
    on("GET", "messaging/threads.php") { call ->
        val viewer = viewer()
        call.query("thread-id")?.let { return@on wsResponse(store.threadJson(thread(it), viewer, call, true)) }
        val mine = store.threads.filter { it.text("user") == (call.query("user-uuid") ?: viewer) }
            .sortedByDescending { it.array("messages").lastOrNull()?.asJsonObject?.long("createdAt") ?: it.long("created") }
            .let { if (call.query("sort") == "asc") it.reversed() else it }
        val offset = call.query("offset")?.toInt() ?: 0
        wsResponse(mine.drop(offset).take(call.query("limit")?.toInt() ?: 20).map { store.threadJson(it, viewer, call, false) }, mine.size)
    }
    on("GET", "messaging/messages.php") { call ->
        val viewer = viewer()
        val thread = thread(call.query("thread-id"))
        val messages = thread.array("messages").map { it.asJsonObject }.reversed()
            .dropWhile { from -> call.query("from-id")?.let { from.long("id")!! >= it.toLong() } ?: false }
        wsResponse(messages.take(call.query("limit")?.toInt() ?: 20).map { messageJson(it, viewer, thread, call) }, messages.size)
    }
    on("POST", "messaging/messages.php") { call ->
        val request = call.json()
        val thread = thread(request.getAsJsonObject("thread")?.text("id"))
        val author = request.getAsJsonObject("from")?.text("uuid")?.ifEmpty { null } ?: viewer()
        val content = request.getAsJsonObject("message")?.getAsJsonObject("content")
        val text = content?.text("text_plain").orEmpty().ifEmpty { content?.text("text_html").orEmpty() }
        // Each attached file is kept with its type and bytes, under the name it was sent with, else its id and type (the app
        // sends none); the message's data (a visit planned) is kept as sent.
        val files = request.getAsJsonObject("message")?.getAsJsonArray("attachments")?.map { it.asJsonObject }.orEmpty().map { file ->
            val id = store.newId()
            val mimeType = file.getAsJsonObject("meta")?.text("mime_type").orEmpty()
            mapOf("id" to id, "filename" to file.getAsJsonObject("meta")?.text("filename").orEmpty().ifEmpty { "$id.${mimeType.substringAfter('/')}" },
                "mimeType" to mimeType, "payload" to file.text("payload"))
        }
        val data = request.getAsJsonObject("message")?.get("data")
        if (text.isBlank() && files.isEmpty() && data == null) throw BadRequest("empty message")
        val message = json("id" to store.newId(), "author" to author, "textPlain" to text, "createdAt" to Instant.now().epochSecond, "readBy" to listOf(author), "files" to files, "data" to data)
        thread.array("messages").add(message)
        wsResponse(mapOf("message" to messageJson(message, author, thread, call), "thread" to mapOf("id" to thread.text("id"), "createdAt" to thread.long("created"), "updatedAt" to message.long("createdAt"))))
    }
    // A message's file, at its attachment's url.
    on("GET", "messaging/attachments/{id}/{name}") { call ->
        val file = store.threads.flatMap { it.array("messages") }.flatMap { it.asJsonObject.array("files") }.map { it.asJsonObject }
            .firstOrNull { it.text("id") == call.path("id") && it.text("filename") == call.path("name") } ?: throw NotFound("file ${call.path("id")}")
        Reply(java.util.Base64.getDecoder().decode(file.text("payload")), file.text("mimeType"))
    }
    on("PUT", "messaging/messages.php") { call ->
        val request = call.json()
        val reader = request.getAsJsonObject("user")?.text("uuid")?.ifEmpty { null } ?: viewer()
        val until = request.getAsJsonObject("message")?.long("sentAt") ?: Instant.now().epochSecond
        thread(request.getAsJsonObject("thread")?.text("id")).array("messages").map { it.asJsonObject }
            .filter { it.long("createdAt")!! <= until && reader !in it.strings("readBy") }.forEach { it.array("readBy").add(reader) }
        wsResponse(mapOf("uuid" to reader, "lastRead" to until))
    }
    on("PUT", "messaging/threads.php") { call ->
        val form = call.json().getAsJsonObject("thread") ?: throw BadRequest("no thread")
        val thread = thread(form.text("id"))
        thread.addProperty("status", form.text("status").ifEmpty { throw BadRequest("no status") })
        thread.addProperty("note", form.text("note"))
        wsResponse(mapOf("id" to thread.text("id"), "status" to thread.text("status")))
    }
}

/** A lead needs a name and a valid e-mail. */
private fun checkLead(request: JsonObject) {
    if (request.text("name").isBlank()) throw BadRequest("name is required")
    if (!isEmail(request.text("email"))) throw BadRequest("invalid e-mail")
}

