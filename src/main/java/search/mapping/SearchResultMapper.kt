/*
 * Turns parsed webservice JSON maps into flat, string-keyed result maps, and hands the search
 * parameters to a SearchSyncManager for conversion. Each result starts with success "0" and is set
 * to "1" only when the expected nodes are present and the conversion passes. close releases the
 * converter.
 */
package search.mapping

import app.messaging.compose.ComposerUtils
import app.search.sync2.SearchSyncManager
import java.io.Closeable

class SearchResultMapper(
    private val converter: SearchSyncManager,
    private val kind: Int
) : Closeable {


    /**
     * Handles the parsing / data validation of a successful search webservice call.
     */
    fun mapSearchResponse(parsedJsonResponse: Map<String, Any?>): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["success"] = "0"
        val root = parsedJsonResponse["data"] as? Map<String, Any?>
        val fields = root?.get("campiricerca") as? Map<String, Any?>
        // If the data or campiricerca node is missing or is not a map, the result holds only
        // success "0".
        if (fields != null) {
            val converted = converter.buildSyncRequest(fields).toMutableMap()
            if (ComposerUtils.isSuccessResponse(converted)) {
                map["search"] = converted
                // notificationId is copied into the converted search map, not into the outer
                // result.
                root?.get("notificationId")?.let { converted["notificationId"] = it }
                map["success"] = "1"
            }
        }
        return map
    }

    /**
     * Handles the parsing / data validation of the webservice call
     */
    fun convertWebServiceResponse(json: Map<String, Any?>): LinkedHashMap<String, Any?> {
        val result = linkedMapOf<String, Any?>()
        result["success"] = "0"
        val dataNode = json["data"] as? Map<String, Any?>
        // Without a data node or a type there is nothing to route on, so the failure map is
        // returned at once.
        if (dataNode == null || dataNode["type"] == null) return result
        val paramsAny = dataNode["params"]

        if (paramsAny != null) {
            // Params that are present but not a map end the call with success "0", even for the
            // thread type.
            val paramsMap = paramsAny as? Map<String, Any?> ?: return result
            when (dataNode["type"]) {
                "search" -> {
                    result["type"] = "search"
                    val converted = converter.buildSyncRequest(paramsMap)
                    if ("1" == converted["success"]) {
                        result["filters"] = converted["filters"]!!
                        result["success"] = "1"
                    } else {
                        result["errorDesc"] = "convertSearchWSToOurSearch not success"
                    }
                }

                "detail" -> {
                    result["type"] = "detail"
                    val aid = paramsMap["aid"] as? String
                    val rty = paramsMap["rty"]
                    // A detail needs both aid as a String and rty; if either is missing, the
                    // result keeps type detail with success "0".
                    if (aid == null || rty == null) return result

                    val wsQuery = linkedMapOf<String, Any?>()
                    wsQuery["aid"] = paramsMap["aid"]
                    wsQuery["rty"] = paramsMap["rty"]
                    paramsMap["search_id"]?.let { wsQuery["search_id"] = it }
                    paramsMap["push_id"]?.let { wsQuery["push_id"] = it }
                    paramsMap["timestamp"]?.let { wsQuery["timestamp"] = it }

                    result["aid"] = aid
                    result["webservices_query"] = wsQuery
                    result["success"] = "1"
                }
            }
        }

        // Thread is checked after the params block, so it succeeds even with no params, and params
        // that are present are stored unchanged under thread.
        if (dataNode["type"] == "thread") {
            result["type"] = "thread"
            dataNode["params"]?.let { result["thread"] = it }
            result["success"] = "1"
        }

        return result
    }

    override fun close() {
        when (kind) {
            0 -> converter.close()
            else -> converter.close()
        }
    }
}
