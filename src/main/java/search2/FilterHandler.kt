/*
 * Applies one filter action chosen by `kind`, taking the filter state, the widget definition and
 * an input map. Kind 0 returns an empty list. Kind 1 turns the input into a search-area descriptor
 * and writes it into the state. Kind 2 resets the widget value, and any other kind sets the widget
 * value to "A" or "V". For kind 1 the input is tested in a fixed order (drawn map area, province,
 * macro-zones, metro lines, then city), and the first match builds a map with "type", "id" and
 * sometimes "list". Reverse geocoding and the database reads block the calling thread.
 */
package search2

import android.location.Address
import app.cache.CacheHelper
import app.handlers.EmptyResult
import app.logging2.Logger3
import app.search.sync2.FilterResult
import app.search.sync2.ResultStatus
import app.usecase.AppServiceLocator
import ad2.AdActionSubscriber
import ads.AdResult
import ads.MultiDelegate
import agency.map.LambdaDispatch
import database.ResultHelper
import geocoding.AddressFilter
import geocoding.AddressMapper
import it.mivenia.android.R
import zones.ZoneEntry
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.model.entity.FkMetroLineAndGroupMetroStation
import java.io.IOException

/**
 * `kind` is fixed when the handler is built and picks the branch on every call; every value other
 * than 0, 1 and 2 goes to the send-type branch.
 */
public class FilterHandler(
    @JvmField val kind: Int
) : Function3<FiltersState, WidgetDefinition, Map<String, Any?>, Any> {
    /**
     * Returns FilterResult(SUCCESS) when a branch completes, EmptyResult.empty() when kind 1
     * cannot build a descriptor, and an empty list for kind 0.
     */
    override fun invoke(
        state: FiltersState,
        me: WidgetDefinition,
        input: Map<String, Any?>
    ): Any {
        when (kind) {
            0 -> return emptyList<Unit>()
            1 -> { // Search area handler
                val addressesProxy = AppServiceLocator.createGeocoderHelper();
                val helper = CacheHelper(state, input);
                // The drawn-area path runs only when "poligono" is non-empty and not the literal
                // "[]"; "[]" falls through to the province, zone and city checks.
                val mapToApply = if (!input["poligono"]?.toString().isNullOrEmpty() && input["poligono"] != "[]") {
                    // Create using search area parameters
                    val parsedArea = state.deserializeMap(input["poligono"].toString());
                    val area = when (parsedArea["mode"]) {
                        // Circle
                        "circle" -> {
                            var center = (parsedArea["area"] as? Map<String, Any?>)?.get("center") as? List<*>;
                            // The radius is parsed as a double and then truncated, so "1500.7"
                            // becomes 1500; a non-numeric radius gives null and so no circle.
                            var radius = (parsedArea["area"] as? Map<String, Any?>)?.get("radius")?.toString()?.let { it.toDoubleOrNull() }?.let { it.toInt() };
                            if (center != null && radius != null)
                                PagedListEvent(center, radius)
                            else
                                null
                        }
                        // Polygon
                        "polygon" -> {
                            try {
                                with(parsedArea["area"] as? List<*>) {
                                    // Keeps only entries that are two-element lists; with fewer
                                    // than three such points this throws, and the catch below
                                    // turns the failure into a null area.
                                    with(this?.filter { (it as List<*>).size == 2 }?.run { if (this.count() < 3) throw UnsupportedOperationException("Polygon doesn't have minimum number of points to be drawn") else this }) {
                                        this?.map {
                                            (it as List<*>).map { it.toString().toDoubleOrNull() ?: throw UnsupportedOperationException("Impossible to convert to double the item: $it") }
                                        }?.let { ItemListEvent(it) }
                                    }
                                }
                            }
                            catch (ex: java.lang.Exception) {
                                // Any failure while parsing the polygon is logged and gives null,
                                // which leads to EmptyResult below.
                                Logger3.logException("FilterModel", ex)
                                null
                            }
                        }
                        else -> null
                    };
                    // A null area, or any other type, ends the call with EmptyResult instead of a
                    // descriptor.
                    when (area) {
                        is PagedListEvent -> {
                            // Point + radius
                            var list = area.items[0].toString() + ";" + area.items[1].toString() + ";" + area.position;
                            var distance = s1_2.f(area.position);
                            // The first center item is used as latitude and the second as
                            // longitude when the geocoder is asked.
                            var latitude = area.items[0].toString().toDouble();
                            var longitude = area.items[1].toString().toDouble();
                            // Fallback text when reverse geocoding finds nothing
                            var address = state.getPluralOrString(R.string.address, null);
                            try {
                                // Blocks until reverse geocoding finishes; the result passes
                                // through AddressMapper and the default AddressFilter before it is
                                // cast to Address.
                                val found = LambdaDispatch.blockForResult(AdResult.fetch<List<Address>?>(AdActionSubscriber(4, addressesProxy, LatLng(latitude, longitude))).map(AddressMapper(0)).map(AddressFilter.defaultFilter)) as Address?;
                                address = (if (found != null) found.getAddressLine(0) else address)!!;
                            }
                            catch (ex: IOException) {
                                // Only IOException is caught here; the fallback address text is
                                // then kept.
                                Logger3.info("FiltersRuntimeEnv", "Error when trying to do reverse geocoding %s", ex.message)
                            }
                            // The "id" is a localized label built from the distance and the
                            // resolved or fallback address.
                            mapOf(
                                "type" to "point",
                                "id" to state.getStringRes(R.string.distance_from_address, distance, address),
                                "list" to list
                            );
                        }
                        is ItemListEvent -> {
                            // Polygon
                            val closedPolygon = area.items.let {
                                val first = it.first();
                                val last = it.last();
                                val firstX = first.getOrNull(0);
                                val firstY = first.getOrNull(1);
                                val lastX = last.getOrNull(0);
                                val lastY = last.getOrNull(1);

                                // The polygon is closed by appending a copy of the first point
                                // when it differs from the last, e.g.
                                // [[45.0,9.0],[45.1,9.0],[45.1,9.1]] gives the list
                                // "45.0,9.0|45.1,9.0|45.1,9.1|45.0,9.0".
                                if ((firstX != lastX) || (firstY != lastY)) {
                                    // Close the polygon
                                    it.toMutableList().apply { add(first) }
                                }
                                else {
                                    // Already closed
                                    it
                                }
                            };
                            mapOf(
                                "type" to "area",
                                "id" to state.getPluralOrString(R.string.map_drawn_area_title, null),
                                "list" to closedPolygon.joinToString("|") { it.joinToString(",") }
                            );
                        }
                        else -> return EmptyResult.empty()
                    }
                }
                else {
                    // A province is used only when there is no valid comune; with a valid comune,
                    // the zone, metro or city branches are tried instead.
                    if (!helper.hasValidComune() && !input["fkProvincia"]?.toString().isNullOrEmpty())
                        mapOf(
                            "type" to "prov",
                            "id" to input["fkProvincia"].toString()
                        )
                    else if (!input["fkMacrozonaV2"]?.toString().isNullOrEmpty() && helper.hasValidComune()) {
                        // Otherwise, try parsing list of macrozones
                        val extraFields = if (input["extraFields"] != null) state.deserializeMap(input["extraFields"].toString()) else null;

                        // A "multiMicrozona" entry in extraFields takes priority over the plain
                        // comma-separated fkMacrozonaV2 value.
                        val parsedZones: Collection<*>? = with(extraFields?.get("multiMicrozona")) {
                            if (this != null) {
                                // Contains both macro-zones and micro-zones
                                var multiZ = this as? Map<String, Any?>;
                                // Missing or non-collection values become empty lists, so the
                                // checks below always work on a collection.
                                var microzoneIds = multiZ?.get("fkMicrozona") as? Collection<*> ?: listOf<Any?>();
                                var galrorenIds = multiZ?.get("fkMacrozona") as? Collection<*> ?: listOf<Any?>();
                                var basicMacrozones = galrorenIds.toMutableList();

                                // With no micro-zones, the macro-zone ids are used exactly as
                                // given.
                                if (microzoneIds.isNullOrEmpty())
                                    galrorenIds
                                else {
                                    try {
                                        // Each grouped macro-zone becomes "id[childIds]" and is
                                        // removed from the plain list, so the union holds every
                                        // macro-zone once: grouped entries first, then the rest.
                                        MultiDelegate(ResultHelper.from(AppServiceLocator.getApplication()).microZoneDao()).findMicrozonesGrouped(microzoneIds).map {
                                            // Listed with its micro-zones, so drop it from the basic macro-zones
                                            basicMacrozones.remove(it.id.toString())
                                            // Add to list
                                            it.id.toString() + "[" + it.childIds + "]"
                                        }.union(basicMacrozones)
                                    }
                                    catch (ex: java.lang.Exception) {
                                        // A failing micro-zone lookup is logged with the requested
                                        // ids and yields null, which turns into EmptyResult at the
                                        // check below.
                                        Logger3.logError("FiltersRuntimeEnv", "Invalid micro-zones %s", ex, microzoneIds.joinToString(","))
                                        null;
                                    };
                                }
                            } else { // Simple macro-zones
                                // The split list is kept only when the check in the lambda returns
                                // non-null for each element; otherwise parsedZones is null.
                                input["fkMacrozonaV2"]?.toString()?.let { it.split(",") }?.let { list ->
                                    if (list.isNullOrEmpty() || list.all { Wl.j_2.c0(it) != null }) list else return@let null
                                }
                            }
                        };

                        if (parsedZones == null)
                            return EmptyResult.empty();
                        else
                            mapOf(
                                "type" to "zones",
                                "id" to (helper.target as Map<*, *>)["fkComune"].toString(),
                                "list" to Sk.g_2.m1(parsedZones).joinToString(";")
                            )
                    }
                    else if (!input["metro_lines"]?.toString().isNullOrEmpty() && helper.hasValidComune()) {
                        // Metro lines and/or metro stations
                        val microzoneIds = input["metro_stations"]?.let {
                            // Station ids come from the comma-separated "metro_stations" value;
                            // when it is absent the list is empty and only lines are used.
                            it.toString().split(",")
                        } ?: listOf();

                        val galrorenIds = input["metro_lines"]?.let { it.toString().split(",") } ?: listOf();
                        var basicMacrozones = galrorenIds.toMutableList();

                        val parsedZones: Collection<String> = with(microzoneIds) {
                            if (microzoneIds.isNullOrEmpty())
                                galrorenIds
                            else {
                                val metroStationDao = ResultHelper.from(AppServiceLocator.getApplication()).metroStationDao()
                                // Station ids are bound as query arguments
                                val placeholders = microzoneIds.joinToString(",") { "?" }
                                val query = androidx.sqlite.db.SimpleSQLiteQuery("SELECT fkMetro, group_concat(id) as groupedMetroStations FROM MetroStation WHERE id IN (" + placeholders + ") GROUP BY fkMetro", microzoneIds.toTypedArray())
                                val database = metroStationDao.database
                                // Room's check that this blocking query is not running inside a
                                // suspending transaction.
                                database.assertNotSuspendingTransaction()
                                val cursor = r5.d_2.K(database, query, false)
                                val stations = try {
                                    val lineIndex = p5.m.m(cursor, "fkMetro")
                                    val groupIndex = p5.m.m(cursor, "groupedMetroStations")
                                    val rows = ArrayList<FkMetroLineAndGroupMetroStation>(cursor.count)
                                    while (cursor.moveToNext()) {
                                        val line = if (lineIndex == -1) 0L else cursor.getLong(lineIndex)
                                        if (groupIndex == -1) {
                                            // The grouped station column is required, so its
                                            // absence fails every non-empty result.
                                            throw IllegalStateException("Missing value for a NON-NULL column 'groupedMetroStations', found NULL value instead.")
                                        }
                                        rows.add(FkMetroLineAndGroupMetroStation(line, cursor.getString(groupIndex)))
                                    }
                                    rows
                                } finally {
                                    // The cursor is closed even when reading a row throws.
                                    cursor.close()
                                }

                                // Works like the micro-zone grouping: each line with selected
                                // stations becomes "line[stations]" and leaves the plain line
                                // list, which is then added after the grouped entries.
                                stations.map { ZoneEntry(it.fkMetroLine, it.groupMetroStation) }.map {
                                    // Listed with its stations, so drop it from the basic lines
                                    basicMacrozones.remove(it.id.toString())
                                    // Add to list
                                    it.id.toString() + "[" + it.childIds + "]"
                                }.union(basicMacrozones)
                            }
                        };

                        mapOf(
                            "type" to "metro",
                            "id" to (helper.target as Map<*, *>)["fkComune"].toString(),
                            "list" to Sk.g_2.m1(parsedZones).joinToString(";")
                        )
                    }
                    else if (helper.hasValidComune())
                        // The city descriptor takes fkComune straight from the input, while the
                        // zone and metro descriptors read it from the helper's target map.
                        mapOf(
                            "type" to "city",
                            "id" to input["fkComune"].toString(),
                        )
                    else return EmptyResult.empty()
                }
                // Add custom fields
                me.attributes?.let {
                    for (attr in it.entries)
                        // Each widget attribute key looks up a descriptor field such as "type",
                        // "id" or "list"; a key that the descriptor lacks passes null.
                        state.putValue(mapToApply[attr.key], attr.value)
                }
                return FilterResult(ResultStatus.SUCCESS);
            }
            2 -> {
                // Reset
                state.setDefaultValue(me, "");
                // The reset branch always reports success after storing an empty string.
                return FilterResult(ResultStatus.SUCCESS);
            }
            else -> {
                // The first entry of the widget's debugInfo value names the input field to read.
                val sendType = input[me.debugInfo.value.first()];
                // "A" results only when the value equals the string "2"; "1", null, any other
                // value and a non-string value all give "V".
                val sendingType = if (sendType != "1" && sendType == "2") "A" else "V";
                state.setDefaultValue(me, sendingType);
                return FilterResult(ResultStatus.SUCCESS);
            }
        }
    }
}
