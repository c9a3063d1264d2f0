/*
 * Part of the stand-in of the app's backend (see ListingsServer): agencies and courts, the geo
 * service (its version, the sync packages of provinces, cities, zones, microzones, maps, metro lines
 * and stations, the subway lines), the autosuggest of places, the searches related to a search and
 * the resolver of the website's URLs.
 */

package server

import com.google.gson.JsonObject
import java.net.URI
import java.time.LocalDate
import java.time.ZoneId

/** An agency (or a court) as its page reads it (AgencyDetailDataResponse). */
fun Store.agencyPage(agency: JsonObject, type: String, call: Call): Map<String, Any?> {
    val city = find("cities", agency.text("city"))!!
    val province = find("provinces", city.text("province"))!!
    val today = LocalDate.now(ZoneId.of("Europe/Rome")).dayOfWeek
    val schedule = agency.getAsJsonObject("schedule")?.entrySet().orEmpty().mapIndexed { index, (day, periods) ->
        mapOf("label" to day, "periods" to periods.asJsonArray.map { it.text() }, "isOpen" to (periods.asJsonArray.size() > 0),
            "isToday" to (index == today.value - 1))
    }
    val listings = list("listings").filter { it.text(if (type == "court") "court" else "agency") == agency.text("id") }
    return mapOf(
        "id" to agency.long("id"), "uuid" to agency.text("uuid").ifEmpty { null }, "type" to type, "name" to agency.text("name"),
        "webUrl" to call.url("$type/${agency.text("id")}/"), "description" to agency.text("description"),
        "keyUrl" to "$type-${agency.text("id")}", "constructorFlag" to 0,
        "agents" to agency.array("agents").map { it.asJsonObject }.map {
            mapOf("id" to it.long("id"), "name" to it.text("name"), "surname" to it.text("surname"), "thumb" to call.url(it.text("thumb")))
        },
        "logo" to agency.text("logo").ifEmpty { null }?.let(call::url),
        "geography" to mapOf(
            "municipality" to mapOf("id" to city.int("id"), "name" to city.text("name")),
            "province" to mapOf("id" to province.text("id"), "name" to province.text("name")),
            "geolocation" to mapOf("latitude" to agency.double("latitude"), "longitude" to agency.double("longitude"), "visibilityType" to "EXACT"),
            "street" to agency.text("address"),
        ),
        "contacts" to mapOf("phones" to listOf(mapOf("number" to agency.text("phone"), "type" to "tel")),
            "bookVisitsEnabled" to ((agency.int("visitDays") ?: 0) > 0), "agencyId" to agency.long("id"), "agencyUuid" to agency.text("uuid").ifEmpty { null }),
        "realEstateCount" to listings.size, "realEstateSoldCount" to 0,
        "schedule" to schedule.ifEmpty { null },
    )
}

/** The visit slots an agency offers: its hours on each open day of the next "visitDays" days. */
fun visitDates(agency: JsonObject): List<Map<String, Any?>> {
    val openDays = agency.getAsJsonObject("schedule")?.entrySet().orEmpty().map { it.value.asJsonArray.size() > 0 }
    val hours = agency.strings("visitHours")
    return (1..(agency.int("visitDays") ?: 0)).map { LocalDate.now(ZoneId.of("Europe/Rome")).plusDays(it.toLong()) }
        .filter { openDays.getOrElse(it.dayOfWeek.value - 1) { false } }
        .map { day -> mapOf("date" to day.toString(), "slots" to hours.mapIndexed { i, hour -> mapOf("id" to i + 1, "label" to hour, "active" to true) }) }
}

/** The rows of the geo list [name] in the fields of the app's geo tables, as the sync packages write them. */
fun Store.geoRows(name: String): List<Map<String, Any?>> = when (name) {
    "counties" -> list("provinces").map {
        mapOf("idProvincia" to it.text("id"), "nome" to it.text("name"), "fkRegione" to it.text("region"),
            "prov_latitudine" to it.double("latitude"), "prov_longitudine" to it.double("longitude"), "disabled" to false, "i18n" to "{}", "active_mask" to 3)
    }
    "cities" -> list("cities").map { city ->
        mapOf("idComune" to city.long("id"), "nome" to city.text("name"), "fkProvincia" to city.text("province"),
            "numzone" to list("zones").count { it.text("city") == city.text("id") }, "capoluogo" to if (city.text("name") == find("provinces", city.text("province"))?.text("name")) 1 else 0,
            "active_mask" to 3, "disabled" to false, "i18n" to "{}", "order_field" to 0, "fkTipoGalrorenComune" to null)
    }
    "zones" -> list("zones").map {
        mapOf("idMacrozona" to it.long("id"), "nome" to it.text("name"), "fkComune" to it.long("city"), "i18n" to "{}", "disabled" to false, "activeMask" to 1)
    }
    "microzones" -> list("microzones").map {
        mapOf("idMicrozona" to it.long("id"), "nome" to it.text("name"), "fkComune" to it.long("city"), "fkMacrozona" to it.long("zone"),
            "i18n" to "{}", "disabled" to false, "activeMask" to 1)
    }
    "maps" -> list("maps").map { mapOf("idCartina" to it.long("id"), "version" to it.text("version"), "type" to it.text("type"), "disabled" to false) }
    "metro" -> list("metroLines").map {
        mapOf("id" to it.long("id"), "name" to it.text("name"), "label" to it.text("label"), "fkCity" to it.long("city"), "i18n" to "{}", "activeMask" to 1)
    }
    "metrostations" -> list("metroStations").map {
        mapOf("id" to it.long("id"), "name" to it.text("name"), "latitude" to it.double("latitude"), "longitude" to it.double("longitude"),
            "enabled" to true, "fkMetro" to it.long("line"), "stopNumber" to it.int("stop"), "i18n" to "{}", "activeMask" to 1)
    }
    else -> throw NotFound("geo list $name")
}

/** The places whose name starts with [prefix] (cities first, then provinces and zones), as the autosuggest lists them. */
fun Store.suggestions(prefix: String): List<Map<String, Any?>> {
    val text = prefix.trim().lowercase()
    if (text.isEmpty()) return emptyList()
    fun regionOf(provinceId: String) = find("regions", find("provinces", provinceId)?.text("region"))?.text("name")
    return list("cities").filter { it.text("name").lowercase().startsWith(text) }
        .map { mapOf("id" to it.text("id"), "cityName" to it.text("name"), "region" to regionOf(it.text("province"))) } +
        list("provinces").filter { it.text("name").lowercase().startsWith(text) }
            .map { mapOf("id" to it.text("id"), "cityName" to "Provincia di ${it.text("name")}", "region" to regionOf(it.text("id"))) } +
        list("zones").filter { it.text("name").lowercase().startsWith(text) }.map { zone ->
            val city = find("cities", zone.text("city"))!!
            mapOf("id" to zone.text("id"), "cityName" to "${zone.text("name")}, ${city.text("name")}", "region" to regionOf(city.text("province")))
        }
}

/**
 * What a page of the website is: an ad ("/annunci/ID/"), a search ("/vendita-case/CITY/[ZONE/]",
 * "/affitto-case/..."), the home page ("/") or another page (a redirect).
 */
fun Store.resolve(url: String): Map<String, Any?> {
    val path = runCatching { URI(url).path }.getOrNull().orEmpty().trim('/').split('/').filter { it.isNotEmpty() }
    fun slug(name: String) = name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
    return when {
        path.isEmpty() -> mapOf("type" to "HOMEPAGE")
        path[0] == "annunci" && path.size > 1 -> {
            val listing = find("listings", path[1]) ?: throw NotFound("ad ${path[1]}")
            mapOf("type" to "AD_DETAIL", "params" to mapOf("id" to listing.text("id"), "adType" to "ad"))
        }
        path[0] in listOf("vendita-case", "affitto-case") && path.size > 1 -> {
            val city = list("cities").firstOrNull { slug(it.text("name")) == path[1] } ?: throw NotFound("city ${path[1]}")
            val zone = path.getOrNull(2)?.let { z -> list("zones").firstOrNull { it.text("city") == city.text("id") && slug(it.text("name")) == z } }
            mapOf("type" to "SEARCH", "params" to listOfNotNull(
                "idContratto" to if (path[0] == "vendita-case") "1" else "2", "c" to city.text("id"), "localityName" to city.text("name"),
                zone?.let { "z2" to it.text("id") },
            ).toMap())
        }
        else -> mapOf("type" to "REDIRECT", "params" to mapOf("url" to url))
    }
}

/** The endpoints of agencies, courts and places. */
fun Routes.geoRoutes(store: Store) {
    fun agency(call: Call) = store.find("agencies", call.path("agencyId")) ?: throw NotFound("agency ${call.path("agencyId")}")
    fun page(call: Call, extra: Pair<String, String>): Map<String, Any?> {
        val search = ListingQuery(store, call.queryParams.mapValues { it.value.joinToString(",") } + extra, null)
        val results = search.results()
        return mapOf("count" to results.size, "ads" to search.page(results).map { store.searchResult(it, call) })
    }

    on("GET", "b2c/v1/agencies/area-agencies") { call ->
        val found = ListingQuery(store, call.queryParams.mapValues { it.value.joinToString(",") }, null).results()
        found.map { it.text("agency") }.distinct().mapNotNull { store.find("agencies", it) }.map { agency ->
            mapOf("id" to agency.text("id"), "name" to agency.text("name"), "logoUrl" to call.url(agency.text("logo")),
                "premiumAds" to found.count { it.text("agency") == agency.text("id") })
        }
    }
    on("GET", "b2c/v1/agencies/{agencyId}") { call -> store.agencyPage(agency(call), "agency", call) }
    on("GET", "b2c/v1/agencies/{agencyId}/properties") { call -> page(call, "agid" to agency(call).text("id")) }
    on("GET", "b2c/v1/agencies/{agencyId}/visit-booking-info") { call -> mapOf("virtual" to agency(call).flag("virtualVisits"), "dates" to visitDates(agency(call))) }
    on("GET", "b2c/v1/courts/{courtId}") { call ->
        store.agencyPage(store.find("courts", call.path("courtId")) ?: throw NotFound("court ${call.path("courtId")}"), "court", call)
    }
    on("GET", "b2c/v1/courts/{courtId}/properties") { call -> page(call, "courtId" to call.path("courtId")) }

    on("GET", "versions.json?action=lastVersion") { mapOf("geo" to listOf(store.data.get("geoVersion").asLong)) }
    for (name in listOf("counties", "cities", "zones", "microzones", "maps", "metro", "metrostations")) {
        on("GET", "$name.json") { call ->
            val from = call.query("fromVersion")?.toLongOrNull() ?: 0
            val to = call.query("toVersion")?.toLongOrNull() ?: store.data.get("geoVersion").asLong
            val url = call.url("geo/packages/$name.json?fromVersion=$from&toVersion=$to&fields=${call.query("fields").orEmpty()}")
            mapOf("ver_from" to from.toString(), "ver_to" to to.toString(), "size" to store.geoRows(name).size, "url" to url)
        }
        on("GET", "geo/packages/$name.json") { call ->
            // The rows changed after "fromVersion" up to "toVersion": all of them were changed in the data file's version.
            val version = store.data.get("geoVersion").asLong
            val changed = version > (call.query("fromVersion")?.toLongOrNull() ?: 0) && version <= (call.query("toVersion")?.toLongOrNull() ?: version)
            val fields = call.query("fields")?.split(',')?.filter { it.isNotBlank() }
            if (!changed) emptyList() else store.geoRows(name).map { row -> if (fields == null) row else row.filterKeys { it in fields } }
        }
    }
    on("GET", "b2c/v1/geography/subway-lines") { call ->
        store.list("metroLines").map { it.text("city") }.distinct().mapNotNull { store.find("cities", it) }.map { city ->
            val stations = store.list("metroStations").filter { station -> store.find("metroLines", station.text("line"))?.text("city") == city.text("id") }
            val latitudes = stations.map { it.double("latitude")!! }
            val longitudes = stations.map { it.double("longitude")!! }
            mapOf("municipalityId" to city.text("id"), "name" to city.text("name"), "iconUrl" to call.url("images/metro-${city.text("id")}.png"),
                "iconPosition" to mapOf("latitude" to city.double("latitude"), "longitude" to city.double("longitude")),
                "boundingBox" to mapOf("upperRight" to mapOf("latitude" to latitudes.max(), "longitude" to longitudes.max()),
                    "bottomLeft" to mapOf("latitude" to latitudes.min(), "longitude" to longitudes.min())))
        }
    }
    on("POST", "mobile.json?serviceAction=autosuggest") { call ->
        mapOf("code" to 0, "data" to store.suggestions(call.form()["search"].orEmpty()))
    }
    on("GET", "b2c/v1/geography/isocrone") { call ->
        // The area reached from the point in "range" minutes, as a circle at the pace of the means of transport.
        // The point is written {"longitude":..,"latitude":..}, or as "latitude,longitude".
        val locations = call.query("locations") ?: throw BadRequest("no locations")
        val (latitude, longitude) = if (locations.trim().startsWith("{")) {
            com.google.gson.JsonParser.parseString(locations).asJsonObject.let { listOf(it.double("latitude"), it.double("longitude")) }
        } else {
            locations.split(',', ';').map { it.trim().toDoubleOrNull() }
        }.filterNotNull().takeIf { it.size == 2 } ?: throw BadRequest("locations must name a latitude and a longitude")
        val metresPerSecond = mapOf("walking" to 1.3, "foot" to 1.3, "cycling" to 4.0, "bike" to 4.0, "driving" to 9.0, "car" to 9.0, "transit" to 6.0)[call.query("transportation")?.lowercase()] ?: 1.3
        val radius = (call.query("range")?.toDoubleOrNull() ?: throw BadRequest("no range")) * 60 * metresPerSecond
        val ring = (0..32).map { step ->
            val angle = Math.toRadians(step * 360.0 / 32)
            listOf(longitude + radius * kotlin.math.sin(angle) / (111_320.0 * kotlin.math.cos(Math.toRadians(latitude))), latitude + radius * kotlin.math.cos(angle) / 111_320.0)
        }
        mapOf("type" to "FeatureCollection", "features" to listOf(mapOf("type" to "Feature", "properties" to mapOf("range" to call.query("range")),
            "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(ring)))))
    }
    on("GET", "{version}/1/{placeId}") { call ->
        // The polygons of a city's zones, or of a zone's microzones: each the box around its listings
        // (around the city's centre when it has none), as GeoJSON features named by "idEurekasa".
        val city = store.find("cities", call.path("placeId"))
        val areas = if (city != null) store.list("zones").filter { it.text("city") == city.text("id") }
            else store.list("microzones").filter { it.text("zone") == call.path("placeId") }.ifEmpty { listOfNotNull(store.find("zones", call.path("placeId"))) }
        if (areas.isEmpty()) throw NotFound("no zones of ${call.path("placeId")}")
        Reply(mapOf("type" to "FeatureCollection", "features" to areas.map { area ->
            val key = if (area.has("zone")) "microzone" else "zone"
            val inside = store.list("listings").filter { it.text(key) == area.text("id") }
            val centre = store.find("cities", area.text("city"))!!
            val latitudes = inside.map { it.double("latitude")!! }.ifEmpty { listOf(centre.double("latitude")!!) }
            val longitudes = inside.map { it.double("longitude")!! }.ifEmpty { listOf(centre.double("longitude")!!) }
            val (south, north) = latitudes.min() - 0.004 to latitudes.max() + 0.004
            val (west, east) = longitudes.min() - 0.005 to longitudes.max() + 0.005
            mapOf("type" to "Feature", "properties" to mapOf("idEurekasa" to area.text("id"), "name" to area.text("name")),
                "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(listOf(listOf(west, south), listOf(east, south), listOf(east, north), listOf(west, north), listOf(west, south)))))
        }), "application/vnd.geo+json")
    }
    on("GET", "b2c/v1/resolver/url") { call ->
        val resolved = store.resolve(call.query("url") ?: throw BadRequest("no url"))
        // A search's params in the site's form: its contract ("v" sale, "a" rent), its city's id and name. The app's link
        // mapper takes no zone parameter (it rejects any key it does not know), so a zone's page gives its city's search.
        if (resolved["type"] != "SEARCH") resolved else (resolved["params"] as Map<*, *>).let { params ->
            mapOf("type" to "SEARCH", "params" to mapOf("t" to if (params["idContratto"] == "2") "a" else "v",
                "c" to params["c"].toString().toLong(), "localityName" to params["localityName"]))
        }
    }
    on("POST", "b2c/v1/properties/related-searches") { call ->
        // The other contract of the same place, and the same contract in the cities of the same province.
        val request = call.json()
        val contract = request.text("contract").ifEmpty { "1" }
        val other = if (contract == "1") "2" else "1"
        val city = store.find("cities", request.text("category").ifEmpty { request.text("zones") })
        val cities = if (city == null) store.list("cities") else store.list("cities").filter { it.text("province") == city.text("province") }
        fun label(contractId: String, place: JsonObject) = "${store.find("contracts", contractId)!!.text("name")} case a ${place.text("name")}"
        fun slug(contractId: String, place: JsonObject) = call.url("${if (contractId == "1") "vendita" else "affitto"}-case/${place.text("name").lowercase().replace(Regex("[^a-z0-9]+"), "-")}/")
        (listOfNotNull(city?.let { mapOf("title" to label(other, it), "url" to slug(other, it)) }) +
            cities.filter { it != city }.map { mapOf("title" to label(contract, it), "url" to slug(contract, it)) })
            .filter { related -> store.resolve(related["url"]!!).let { ListingQuery(store, (it["params"] as Map<*, *>).entries.associate { e -> e.key.toString() to e.value.toString() }).results().isNotEmpty() } }
    }
}

