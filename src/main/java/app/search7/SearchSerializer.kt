/*
 * Converts a Search to and from a flat key/value map. toMap writes filters, flags and timestamps.
 * fromMap fills a new or existing Search, routes the nested "_coredata" keys to entity fields and
 * stores every other key as a filter. It ends by calling computeHash, which builds an
 * order-independent fingerprint of those filters.
 */
package app.search7

import app.json.JsonFactory
import app.logging2.Logger3
import app.state.SearchState
import com.google.gson.Gson
import it.mivenia.android.search.data.entity.Search
import java.util.Date

object SearchSerializer {
    fun toMap(search: Search): HashMap<String, Any> {
        val result: HashMap<String, Any> = hashMapOf()
        result["search_version"] = search.version ?: ""
        // Filters are written first, so any filter whose key matches a later fixed key, such as
        // "search_name", is overwritten.
        search.filters?.forEach { (key, value) -> result[key.toString()] = "$value" }
        // Milliseconds are turned into whole seconds by truncation, so 5500 ms becomes 5. Keys for
        // null timestamps are left out altogether.
        search.lastview_timestamp?.let { result["lastview_timestamp"] = it.time / 1000 }
        result["search_name"] = search.name ?: ""
        // Flags are stored as the strings "1" and "0", while lastmodification_timestamp stays
        // numeric.
        result["has_local_changes"] = if (search.has_local_changes == true) "1" else "0"
        result["lastmodification_timestamp"] = search.lastmodification_timestamp ?: 0
        result["search_status"] = "${search.status}"
        result["remote_id"] = search.remote_id ?: ""
        result["coredata_uri_b64string"] = "${search._id}"
        search.lastReceivedPushTimestamp?.toLong()?.div(1000)?.let { result["lastReceivedPushTime"] = it }
        search.lastInteractionPushTimestamp?.toLong()?.div(1000)?.let { result["lastInteractionPushTime"] = it }
        result["flagPushNotification"] = "${if (search.isPushEnabled) 1 else 0}"
        result["flagEmailNotification"] = "${if (search.isEmailEnabled) 1 else 0}"
        result["flagNotificationRealtime"] = "${if (search.isImmediatePushEnabled) 1 else 0}"
        result["flagNotificationDaily"] = "${if (search.isDailyPushEnabled) 1 else 0}"
        search.isActiveSearchEnabled?.let { result["flagActiveSearchEnabled"] = "${if (it) 1 else 0}" }
        return result
    }

    fun fromMap(
        map: Map<String, Any?>?,
        currentSearch: Search?,
        id: Long
    ): Search? {
        // Rejects a null map and a search_version that is absent, null or empty.
        if (map == null || map["search_version"] == null || "${map["search_version"]}".isEmpty()) {
            Logger3.error("SearchManager", "Cannot create search object. Missing search_version", null)
            return null
        }
        Logger3.debug("SearchManager", "current_filter_map: %s", map)

        val gson = JsonFactory.defaultGson
        val dateCurrent = Date()
        // An existing search is updated in place. Only a new one gets lastview_timestamp set to
        // now.
        val savedSearch = currentSearch ?: Search().apply {
            lastview_timestamp = dateCurrent
        }
        // Earlier filters are discarded, so the map must carry the full filter set.
        savedSearch.filters = hashMapOf<String, String>()
        savedSearch.user_id = id
        savedSearch.creation_timestamp = dateCurrent
        // Defaults to the current time in seconds plus one, for example 100 s becomes 101. A
        // "_coredata" lastmodification_timestamp replaces this value.
        savedSearch.lastmodification_timestamp = (dateCurrent.time / 1000).toInt() + 1

        for (k in map.keys) {
            when(k) {
                "search_version" -> savedSearch.version = "${map[k]}"
                "_coredata" -> {
                    (map[k] as Map<*, *>?)?.let { coreData ->
                        coreData.keys.forEach {
                            // Core data timestamps are in seconds: creation_timestamp is
                            // multiplied by 1000 for Date, while lastmodification_timestamp is
                            // kept as an Int.
                            when(it) {
                                "search_name" -> savedSearch.name = "${coreData[it]}"
                                "remote_id" -> savedSearch.remote_id = "${coreData[it]}"
                                "creation_timestamp" -> savedSearch.creation_timestamp = Date("${coreData[it]}".toLong() * 1000)
                                "lastmodification_timestamp" -> savedSearch.lastmodification_timestamp = "${coreData[it]}".toInt()
                            }
                        }
                    }
                }
                else -> (savedSearch.filters as MutableMap<Any?, Any?>).put(k, "${map[k]}")
            }
        }
        // Every stored filter is hashed, because no key whitelist is passed.
        savedSearch.filters_hash_code = computeHash(savedSearch.filters as Map<String, String?>, null, gson)
        return savedSearch
    }

    /**
     * Builds one "key : value" line per filter in sorted key order, then hashes the text with
     * SearchState.hash. When keysToHash is given, only those keys are included.
     */
    fun computeHash(filters: Map<String, String?>?, keysToHash: Set<String>?, gson: Gson): String {
        val mutableMap = HashMap(filters ?: hashMapOf())
        val sb = StringBuilder()
        for (key in mutableMap.keys.sorted()) {
            if (keysToHash != null && !keysToHash.contains(key)) {
                Logger3.debug("SearchManager", "Skipping hash of key: %s", key)
                continue
            }
            // The "luogo" value is JSON. Its ";"-separated "list" is sorted, then its entries are
            // written as "k=v " in key order. A list of "b;a" therefore hashes the same as "a;b".
            if (key == "luogo") {
                val map = gson.fromJson(mutableMap[key], Map::class.java) as MutableMap<String, String>?
                mutableMap[key] = map?.let { m ->
                    val list = m["list"]
                    if (!list.isNullOrEmpty()) {
                        val values = list.split(";").toTypedArray()
                        if (values.count() > 0) {
                            values.sort()
                            m["list"] = values.joinToString(";")
                        }
                    }
                    val sbMap = StringBuilder()
                    for (ak in m.keys.sorted()) {
                        sbMap.append(ak).append("=").append(m[ak]).append(" ")
                    }
                    sbMap.toString()
                }
            }

            sb.append(key).append(" : ").append(mutableMap[key]).append("\n")
        }
        return SearchState.hash(sb.toString())
    }
}
