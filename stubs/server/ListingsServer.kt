/*
 * Stands in for the app's backend: the listings web service its Retrofit services call (searches,
 * ad detail, agencies, leads, accounts, messaging, saved searches and ads, collections, reports,
 * feedback, push, the URL resolver) and the geo sync service, which cannot be had here.
 *
 * A small HTTP server on the JDK's com.sun.net.httpserver, on 127.0.0.1. Its listings, places,
 * agencies and report error types come from the data file beside it (data.json); what the app sends
 * (users, leads, messages, saved searches, collections, reports, feedback) is kept in memory while it
 * runs. Every answer is computed from the request and that data, in the JSON the app's plain Gson
 * reads (keys are the Kotlin property names of the app's response classes).
 *
 * Started by the test runner (LaunchActivityTest.DeviceStart) on a free port, or from the command
 * line with [main] (see the README).
 */

package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class ListingsServer(dataFile: File) {

    /** The data file's content and what the app stored so far. */
    val store = Store(dataFile)

    private val routes = Routes().apply {
        listingRoutes(store)
        accountRoutes(store)
        userRoutes(store)
        geoRoutes(store)
    }

    private var httpServer: HttpServer? = null

    /** The requests answered so far ("GET /path?query 200"), for a run to see what the app asked while the server answers more. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The headers of the requests answered so far, for a run to see what the app sent with them. */
    val headers: MutableList<Map<String, List<String>>> = java.util.concurrent.CopyOnWriteArrayList()

    /** Paths ("b2c/v1/properties/batch") that answer 503, as a service down does, while a run lists them here. */
    val unavailable: MutableSet<String> = java.util.concurrent.CopyOnWriteArraySet()

    /** Starts answering on 127.0.0.1:[port] (0: a free port) and returns the port. */
    fun start(port: Int = 0): Int {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "listings-server").apply { isDaemon = true } }
        server.start()
        httpServer = server
        running = this
        return server.address.port
    }

    /** Takes the data file's content again and forgets what the app stored and asked. */
    fun reset() {
        store.reset()
        requests.clear()
        headers.clear()
        unavailable.clear()
    }

    /** Stops answering. */
    fun stop() {
        httpServer?.stop(0)
        httpServer = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        val body = exchange.requestBody.readBytes()
        var contentType = "application/json; charset=utf-8"
        val (status, reply) = try {
            val found = routes.find(exchange.requestMethod, path, query)
            // A bearer token that the server did not issue, or no longer holds (its session expired), is refused.
            val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            if (bearer != null && synchronized(store) { bearer !in store.tokens }) throw Unauthorized("token not valid")
            if (path in unavailable) throw Failure(503, "service unavailable")
            if (found == null) {
                404 to mapOf("error" to "not_found", "message" to "No endpoint ${exchange.requestMethod} /$path")
            } else {
                val call = Call(exchange.requestMethod, path, found.second, query, exchange.requestHeaders.getFirst("Content-Type"), body, "http://$host/")
                when (val result = synchronized(store) { found.first.handler(call) }) {
                    is Reply -> 200 to result.body.also { contentType = result.contentType }
                    Unit -> 200 to emptyMap<String, Any>()
                    else -> 200 to result
                }
            }
        } catch (e: Failure) {
            e.status to mapOf("error" to e.status, "message" to e.message)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            500 to mapOf("error" to 500, "message" to e.toString())
        }
        requests += "${exchange.requestMethod} ${exchange.requestURI} $status"
        headers += exchange.requestHeaders.toMap()
        val bytes = reply as? ByteArray ?: gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        /** The server started last in this process: the one the app of a test talks to. */
        @JvmStatic
        var running: ListingsServer? = null
            private set

        /** The JSON writer of every answer; nulls are left out, as the app's classes default them. */
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        /** The data file of a run from the project's root. */
        const val DATA_FILE = "stubs/server/data.json"

        /** The query of a URL as its names and values, decoded. */
        fun parseQuery(rawQuery: String?): Map<String, List<String>> =
            rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map { pair ->
                val name = pair.substringBefore('=')
                val value = if ('=' in pair) pair.substringAfter('=') else ""
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }.groupBy({ it.first }, { it.second })
    }
}

/**
 * Starts the server on the port given as the first argument (8080 when none), with the data file
 * given as the second (stubs/server/data.json from the project's root when none), until stopped.
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val server = ListingsServer(File(args.getOrNull(1) ?: ListingsServer.DATA_FILE))
    println("Listings server on http://127.0.0.1:${server.start(port)}/")
}

/** One request: its method, path, the path's named parts, its query and its body. */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val queryParams: Map<String, List<String>>,
    val contentType: String?,
    val bodyBytes: ByteArray,
    /** The server's own address as the app reached it, ending with a slash. */
    val baseUrl: String,
) {
    /** The named part [name] of the path. */
    fun path(name: String): String = pathParams.getValue(name)

    /** The first value of the query parameter [name], or null. */
    fun query(name: String): String? = queryParams[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }

    /** The body as text. */
    val body: String
        get() = String(bodyBytes, Charsets.UTF_8)

    /** The body as a JSON object (an empty one for no body). */
    fun json(): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /** The body as a form (application/x-www-form-urlencoded) or, for a JSON body, its top-level values. */
    fun form(): Map<String, String> =
        if (body.trimStart().startsWith("{")) json().entrySet().associate { it.key to it.value.text() }
        else ListingsServer.parseQuery(body).mapValues { it.value.first() }

    /** The text fields of a multipart body, by name. */
    fun parts(): Map<String, String> {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
        if (boundary.isEmpty()) return emptyMap()
        return String(bodyBytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@mapNotNull null
            val isFile = "filename=" in part.substringBefore("\r\n\r\n")
            name to if (isFile) "(file of ${part.substringAfter("\r\n\r\n").length - 2} bytes)"
            else String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }.toMap()
    }

    /** An absolute URL of the server for [path], e.g. an image path of the data file. */
    fun url(path: String): String = if (path.startsWith("http")) path else baseUrl + path
}

/** A JSON answer of another media type than plain JSON (e.g. GeoJSON). */
class Reply(val body: Any?, val contentType: String)

/** A request that cannot be served as asked; answered with [status] and [message]. */
open class Failure(val status: Int, message: String) : RuntimeException(message)

/** A request whose content is not valid. */
class BadRequest(message: String) : Failure(400, message)

/** A request that needs a signed-in user while none is. */
class Unauthorized(message: String) : Failure(401, message)

/** A thing the request names that the data does not hold. */
class NotFound(message: String) : Failure(404, message)

/** A request at odds with what is stored (e.g. an e-mail already registered). */
class Conflict(message: String) : Failure(409, message)

/** The endpoints: a method, a path template with named parts ("b2c/v1/properties/{adId}") and its handler. */
class Routes {
    class Route(val method: String, val pattern: Regex, val names: List<String>, val requiredQuery: Map<String, String>, val handler: (Call) -> Any?)

    private val routes = ArrayList<Route>()

    /**
     * Adds the endpoint [method] [template]; a template's own query ("mobile.json?serviceAction=x")
     * must be in the request too.
     */
    fun on(method: String, template: String, handler: (Call) -> Any?) {
        val path = template.substringBefore('?')
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex(path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        val requiredQuery = ListingsServer.parseQuery(template.substringAfter('?', "")).mapValues { it.value.first() }
        routes += Route(method, pattern, names, requiredQuery, handler)
    }

    /** The endpoint answering [method] [path] with [query] (of those that match, the one with fewest named parts), and its parts' values. */
    fun find(method: String, path: String, query: Map<String, List<String>>): Pair<Route, Map<String, String>>? =
        routes.filter { it.method == method && it.requiredQuery.all { (name, value) -> query[name]?.firstOrNull() == value } }
            .mapNotNull { route -> route.pattern.matchEntire(path)?.let { route to it } }
            .minByOrNull { (route, _) -> route.names.size }
            ?.let { (route, match) -> route to route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap() }
}

/** A JSON value as plain text (a string without its quotes), or null for JSON null. */
fun JsonElement?.text(): String = when {
    this == null || isJsonNull -> ""
    isJsonPrimitive -> asString
    else -> toString()
}
