/*
 * Turns stored search items into sync request maps, and sorts local and remote search lists into
 * add and modify queues. One filter runtime is made by the factory, shared by every
 * buildSyncRequest call and released by close. buildSyncRequest reloads the filter data, syncs the
 * root, default and root-specific filters in that order, and then reads the search params back
 * out. classifyLocalChanges checks each local item against the repository. needsSync matches local
 * items against a single remote change, and parseRemoteList turns a server list into queue
 * entries.
 */
package app.search.sync2

import collection.CollectionUtils2
import app.ads.presentation.SwitchFunction1
import app.logging2.Logger
import app.search7.SearchSerializer
import app.usecase.AppServiceLocator
import response.ResponseMap
import java.io.Closeable
import util.AreaShape
import util.CursorUtils
import search.repository.RoomSearchDataSource
import search2.KotlinFiltersRuntimeEnvironment
import search2.QueryDatabase
import search2.SearchComponentFactory
import search2.SearchNameBuilder
import search2.WidgetDefinition
import sensor.BundleUtils
import mapper.AdMapper

/**
 * Search sync manager
 */
class SearchSyncManager(
    factory: SearchComponentFactory,
    private val searchRepository: RoomSearchDataSource
) : Closeable {

    /**
     * Reused by every buildSyncRequest call, which changes its runtime, so calls on one manager
     * should run one at a time.
     */
    private val database: KotlinFiltersRuntimeEnvironment = factory.create()

    fun buildActions(
        searchFlags: Map<String, Any?>,
        items: LinkedHashMap<String, Any?>,
        extras: LinkedHashMap<String, Any?>
    ): ResponseMap {
        val response = ResponseMap()
        response["actions"] = CursorUtils.transform(items, SwitchFunction1(22, searchFlags, extras))
        return response
    }

    override fun close() = database.close()

    @Suppress("LocalVariableName")
    fun buildSyncRequest(item: Map<String, Any?>): LinkedHashMap<String, Any?> {
        val _coredata = LinkedHashMap<String, Any?>()
        val search_version = AppServiceLocator.getConfig().getSearchVersion()
        // filters is held in ret by reference, so later writes to filters and _coredata still show
        // in the returned map.
        val filters = linkedMapOf<String, Any?>("_coredata" to _coredata, "search_version" to search_version)
        val ret = linkedMapOf<String, Any?>("success" to "0", "filters" to filters)

        val last_modification_time = item["last_modification_time"]?.let { AdMapper.asTimestamp(it) }

        val adapter = SearchNameBuilder(database)

        // Without last_modification_time, the current time in milliseconds is passed instead, so
        // the name depends on when the call runs.
        _coredata["search_name"] =
            adapter.build(item["nomeRicerca"]?.toString(), (last_modification_time ?: System.currentTimeMillis()).toString())
        last_modification_time?.let { _coredata["lastmodification_timestamp"] = it }
        if (item["data"] != null) _coredata["creation_timestamp"] = AdMapper.asTimestamp(item["data"])

        // idRicerca wins over idUltimaRicerca: an item with both gets the savedSearchId, and an
        // item with neither gets no remote_id.
        val rid = if (item["idRicerca"] != null) {
            AdMapper.savedSearchId(item)
        } else if (item["idUltimaRicerca"] != null) {
            AdMapper.recentSearchId(item)
        } else {
            null
        }
        if (rid != null) _coredata["remote_id"] = rid

        // Each item starts from the filters' defaults (the category's "RE" among them).
        database.loadFilters(QueryDatabase.EMPTY_FILTER_DATA)
        val runtime = database.runtime
        runtime.putValue(AppServiceLocator.getConfig().getSearchVersion(), "search_version")
        val rootFilter = database.getRootFilter()
        // This sync's result is not checked; success depends on whether the runtime then holds a
        // value under the root filter's id.
        Collector.syncFilter(runtime, rootFilter, item)
        val root = runtime.getValueOr(null, rootFilter.id)
        if (root == null) {
            Logger.log(
                "SearchSyncRuntimeEnvironment",
                "Root filter is missing from %s",
                args = *arrayOf(item)
            )
            ret["success"] = "0"
            return ret
        } else {
            val defaultFilter = database.getDefaultFilter()
            if (defaultFilter == null || !Collector.syncFilter(runtime, defaultFilter, item)) {
                Logger.log("SearchSyncRuntimeEnvironment", "Locality filter is missing")
                ret["success"] = "0"
                return ret
            }
        }
        // Build out map
        val filtersRuntime = database.runtime
        // The root value's string form picks the group, e.g. a root value of 1 reads
        // filtersByRoot["1"]; an unknown root falls back to every filter.
        val filtersToProcess: Collection<WidgetDefinition> = filtersRuntime.filtersByRoot[root.toString()]
            ?: filtersRuntime.filters.values

        for (f in filtersToProcess) {
            if (!Collector.syncFilter(runtime, f, item)) {
                Logger.log("SearchSyncRuntimeEnvironment", "Cannot sync filter %s", args = *arrayOf(f.id))
                ret["success"] = "0"
                return ret
            }
        }
        // Set only after every filter synced; the merged params and then of/od overwrite any
        // same-named keys already in filters.
        ret["success"] = "1"
        filters.putAll(database.runtime.buildSearchParams().params)

        val of = BundleUtils.asString(item["of"])
        val od = BundleUtils.asString(item["od"])

        filters.putAll(linkedMapOf("of" to of, "od" to od))

        return ret
    }

    /**
     * Valid items with no stored search for their mid go to add_queue, and matched items that
     * differ go to mod_queue; each entry wraps the original item under "online". A null list gives
     * empty queues with success "1", and a non-map element throws ClassCastException.
     */
    fun classifyLocalChanges(now: Long, params: Map<String, Any?>, localChanges: ArrayList<Any?>?): ResponseMap {
        val classifyLocalChangesResponse = AreaShape.responseMapOf("success" to "0")

        val add_queue = arrayListOf<Any?>()
        val mod_queue = arrayListOf<Any?>()

        localChanges?.forEach { item0 ->
            val item = item0 as Map<String, Any?>

            if (!AdMapper.isValid(item)) {
                return@forEach
            }

            val online = AreaShape.responseMapOf("online" to item0)

            // Recent items take their times from dataPrimaVisita and dataUltimaVisita; every other
            // source is treated as saved, with both times taken from last_modification_time.
            if ("recent" == item["_source"]) {
                online["mid"] = AdMapper.recentSearchId(item)
                online["type"] = params["recent"]

                online["lastmodification_timestamp"] = AdMapper.asTimestamp(
                    item["dataPrimaVisita"]
                )
                online["lastview_timestamp"] = AdMapper.asTimestamp(
                    item["dataUltimaVisita"]
                )
            } else {
                online["mid"] = AdMapper.savedSearchId(item)
                online["type"] = params["saved"]
                online["lastmodification_timestamp"] = AdMapper.asTimestamp(
                    item["last_modification_time"]
                )
                online["lastview_timestamp"] = AdMapper.asTimestamp(
                    item["last_modification_time"]
                )
                // A push time is copied only when its string form is non-empty; otherwise the key
                // stays absent.
                val lastReceivedPushTimeStr = item["lastReceivedPushTime"]?.toString()
                if (lastReceivedPushTimeStr != null && lastReceivedPushTimeStr.isNotEmpty()) {
                    online["lastReceivedPushTime"] = AdMapper.asTimestamp(
                        item["lastReceivedPushTime"]
                    )
                }
                val lastInteractionPushTimeStr = item["lastInteractionPushTime"]?.toString()
                if (lastInteractionPushTimeStr != null && lastInteractionPushTimeStr.isNotEmpty()) {
                    online["lastInteractionPushTime"] = AdMapper.asTimestamp(
                        item["lastInteractionPushTime"]
                    )
                }
            }

            val sid = online["mid"]?.toString()
            var search: Map<String, Any?>? = null
            if (sid != null) {
                val foundSearch = searchRepository.getByUserAndRemoteId(now, sid)
                if (foundSearch != null) {
                    val item = SearchSerializer.toMap(foundSearch)
                    val foundItem = CollectionUtils2.singleEntryMap("_coredata" to item)
                    search = mapOf("found" to "1", "item" to foundItem)
                }
            }

            // Unmatched items go to add_queue whatever their source; a matched item whose _source
            // is neither recent nor saved lands in neither queue.
            if (search == null) {
                add_queue += online
            } else if ("recent" == item["_source"] || "saved" == item["_source"]) {
                val remoteObject0 = search["item"]
                val remoteObject = AreaShape.asMap(remoteObject0)
                val remoteCoreData = AreaShape.asMap(remoteObject["_coredata"])
                // Because && binds tighter than ||, the item counts as changed when the stored
                // search_status equals params["unknown"], when a recent item's last view differs,
                // or when a saved item's modification time or a set push time differs from the
                // stored string.
                var changed =
                    params["unknown"]?.toString() == remoteCoreData["search_status"]?.toString() || "recent" == item["_source"] && AdMapper.asTimestamp(
                        item["dataUltimaVisita"]
                    ) != remoteCoreData["lastview_timestamp"]?.toString() ||
                            "saved" == item["_source"] && (remoteCoreData["lastmodification_timestamp"]?.toString()
                        != AdMapper.asTimestamp(item["last_modification_time"]) ||
                            remoteCoreData["lastReceivedPushTime"]?.toString().let {
                                item["lastReceivedPushTime"] != null && AdMapper.asTimestamp(item["lastReceivedPushTime"]) != it
                            } ||
                            remoteCoreData["lastInteractionPushTime"]?.toString().let {
                                item["lastInteractionPushTime"] != null && AdMapper.asTimestamp(item["lastInteractionPushTime"]) != it
                            })

                val remoteSearchVersion = remoteCoreData["search_version"]
                // A stored search_version that differs from the config's also requeues the search.
                changed = changed || AppServiceLocator.getConfig().getSearchVersion() != remoteSearchVersion

                if (changed) mod_queue += online
            }
        }

        classifyLocalChangesResponse["add_queue"] = add_queue
        classifyLocalChangesResponse["mod_queue"] = mod_queue
        classifyLocalChangesResponse["success"] = "1"

        return classifyLocalChangesResponse
    }

    /**
     * Returns true when localChanges is null or the remote change is neither of the recent nor the
     * saved type per params, and false for an empty list. Otherwise it returns true only if a
     * local item of the matching type has the remote _coredata remote_id.
     */
    fun needsSync(
        params: Map<String, Any?>,
        remoteChanges: Map<String, Any?>,
        localChanges: ArrayList<Any?>?
    ): Boolean {
        if (localChanges == null || !(AdMapper.isOfType(
                remoteChanges,
                params,
                "recent"
            ) || AdMapper.isOfType(remoteChanges, params, "saved"))
        ) {
            return true
        }

        if (localChanges.isEmpty()) {
            return false
        }

        // forEach is inline, so the return inside it ends needsSync at the first match. Example:
        // for a saved remote change with remote_id "42", a saved item whose savedSearchId is "42"
        // gives true, but a recent item with that id does not.
        localChanges.forEach { it1 ->
            val it = it1 as Map<String, Any?>

            val id: String? = if ("recent" == it["_source"]) {
                AdMapper.recentSearchId(it)
            } else {
                AdMapper.savedSearchId(it)
            }

            val source = it["_source"]
            if ((AdMapper.isOfType(
                    remoteChanges,
                    params,
                    "saved"
                ) && "saved" == source || AdMapper.isOfType(
                    remoteChanges,
                    params,
                    "recent"
                ) && "recent" == source)
                && id == AreaShape.asMap(
                    remoteChanges["_coredata"]
                )["remote_id"]
            ) {
                return true
            }
        }

        return false
    }

    @Suppress("LocalVariableName")
    fun parseRemoteList(params: Map<String, Any?>, remoteList: Map<String, Any?>): ResponseMap {
        val parseMergedResponse = AreaShape.responseMapOf("success" to "0")

        if (remoteList["data"] == null || (remoteList["data"] as? Map<*, *>)?.get("list") == null || remoteList["code"] == null || "0" != remoteList["code"]) {
            return parseMergedResponse
        }

        // Each valid entry becomes a queue entry typed params["recent"], with its visit times as
        // timestamps. Invalid entries are dropped by mapNotNull, and a null result from
        // asListOrNull gives an empty queue.
        val add_queue =
            AreaShape.asListOrNull(AreaShape.asMap(remoteList["data"])["list"])?.mapNotNull { item0 ->
                val item = item0 as Map<String, Any?>

                if (!AdMapper.isValid(item)) {
                    return@mapNotNull null
                }

                val schedule =
                    AreaShape.responseMapOf(
                        "online" to item0, "type" to params["recent"], "lastmodification_timestamp" to AdMapper.asTimestamp(
                            item["dataPrimaVisita"]
                        ), "lastview_timestamp" to AdMapper.asTimestamp(
                            item["dataUltimaVisita"]
                        )
                    )
                val lastReceivedPushTimeStr = item["lastReceivedPushTime"]?.toString()
                if (lastReceivedPushTimeStr != null && lastReceivedPushTimeStr.isNotEmpty()) {
                    schedule.put("lastReceivedPushTime", AdMapper.asTimestamp(item["lastReceivedPushTime"]))
                }
                val lastInteractionPushTimeStr = item["lastInteractionPushTime"]?.toString()
                if (lastInteractionPushTimeStr != null && lastInteractionPushTimeStr.isNotEmpty()) {
                    schedule.put("lastInteractionPushTime", AdMapper.asTimestamp(item["lastInteractionPushTime"]))
                }
                val mid = schedule

                mid
            } ?: listOf()

        parseMergedResponse["add_queue"] = add_queue
        parseMergedResponse["success"] = "1"

        return parseMergedResponse
    }

}
