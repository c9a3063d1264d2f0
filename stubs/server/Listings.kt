/*
 * Part of the stand-in of the app's backend (see ListingsServer): the listings, searched with the
 * filters the app sends, and each listing in the two forms the app reads (a search result, AdData,
 * and the full detail that ad/mapping/AdMapper.kt reads).
 */

package server

import com.google.gson.JsonObject
import java.text.NumberFormat
import java.time.Duration
import java.time.Instant
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sqrt

/** The filters of a search request, by the names the app's search parameters use. */
class ListingQuery(private val store: Store, private val params: Map<String, String>, private val defaultCategory: String? = "RE") {

    private fun value(vararg names: String): String? = names.firstNotNullOfOrNull { params[it]?.takeIf { v -> v.isNotBlank() && v != "0" && v != "null" } }

    private fun number(vararg names: String): Double? = value(*names)?.replace(',', '.')?.toDoubleOrNull()

    private fun ids(vararg names: String): Set<String> =
        value(*names)?.split(',', ';', ' ')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet().orEmpty()

    /** The place: the "luogo" filter ({"id", "type", "list"}) or the plain place parameters. */
    private val place: JsonObject? = value("luogo")?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject }.getOrNull() }

    /** Whether [listing] passes every filter of the request. */
    fun matches(listing: JsonObject): Boolean {
        val typology = store.find("typologies", listing.text("typology"))
        value("idContratto", "contratto", "contract", "t")?.let { if ((mapOf("V" to "1", "A" to "2")[it] ?: it) != listing.text("contract")) return false }
        // The category, residential ("RE", 1) when a search sends none: the app leaves its only category out of its searches.
        // An agency's or a court's list and an area's agencies take no default (null): they hold every category.
        (value("idCategoria", "categoria", "category") ?: defaultCategory)?.let { if ((mapOf("RE" to "1")[it] ?: it) != typology?.text("category")) return false }
        ids("idTipologia", "tipologia", "typology", "tip").takeIf { it.isNotEmpty() && "0" !in it }?.let { if (listing.text("typology") !in it) return false }
        if (!inRange(listing.double("price"), number("prezzoMinimo", "prezzo_da", "minPrice", "pm"), number("prezzoMassimo", "prezzo_a", "maxPrice", "px"))) return false
        if (!inRange(listing.double("surface"), number("superficieMinima", "superficie_da", "minSurface", "sm"), number("superficieMassima", "superficie_a", "maxSurface", "sx"))) return false
        if (!inRange(listing.double("rooms"), number("localiMinimo", "locali_da", "minRooms", "lm"), number("localiMassimo", "locali_a", "maxRooms", "lx"))) return false
        number("bagni", "bathrooms")?.let { if ((listing.double("bathrooms") ?: 0.0) < it) return false }
        value("agid", "agencyId")?.let { if (it != listing.text("agency")) return false }
        value("courtId")?.let { if (it != listing.text("court")) return false }
        val unified = "ADV_" + listing.text("id")
        if (unified in ids("blacklist")) return false
        // The ads the signed-in user hid (sent to the blacklisted ads service) stay out of their searches, as the app
        // sends in a request's blacklist only the hidden ads kept in the device's greylist (remotely disabled ones).
        if (listing.text("id") in store.blacklistedAds[store.currentUserId].orEmpty()) return false
        // The ads of one geohash cell (a marker's): those whose place lies in it.
        value("gh_value")?.let { if (geoHash(listing, it.length) != it) return false }
        return inPlace(listing)
    }

    /** The geohash cell of [precision] characters where [listing] lies. */
    fun geoHash(listing: JsonObject, precision: Int): String =
        geohash.GeoHash.withCharacterPrecision(listing.double("latitude") ?: 0.0, listing.double("longitude") ?: 0.0, precision).toBase32()

    private fun inRange(value: Double?, min: Double?, max: Double?): Boolean =
        (min == null || (value != null && value >= min)) && (max == null || (value != null && value <= max))

    private fun inPlace(listing: JsonObject): Boolean {
        val city = store.find("cities", listing.text("city"))
        val latitude = listing.double("latitude") ?: 0.0
        val longitude = listing.double("longitude") ?: 0.0
        place?.let { place ->
            val list = place.text("list")
            when (place.text("type")) {
                "city" -> if (place.text("id") != listing.text("city")) return false
                "prov" -> if (place.text("id") != city?.text("province")) return false
                // No zone picked: the whole city.
                "zones" -> if (list.isEmpty()) { if (place.text("id") != listing.text("city")) return false }
                    else if (listing.text("zone") !in list.split(';') && listing.text("microzone") !in list.split(';')) return false
                "point" -> list.split(';').mapNotNull { it.toDoubleOrNull() }.takeIf { it.size == 3 }
                    ?.let { (lat, lng, radius) -> if (distance(lat, lng, latitude, longitude) > radius) return false }
                "area" -> list.split('|').map { it.split(';').map(String::toDouble) }.takeIf { it.size >= 3 }
                    ?.let { if (!inPolygon(it, latitude, longitude)) return false }
                "metro" -> store.list("metroStations").filter { it.text("id") in list.split(';') }.takeIf { it.isNotEmpty() }
                    ?.let { stations -> if (stations.none { distance(it.double("latitude")!!, it.double("longitude")!!, latitude, longitude) <= 1500 }) return false }
            }
        }
        value("idComune", "c", "cityId")?.let { if (it != listing.text("city")) return false }
        value("idProvincia", "pr", "provinceId")?.let { if (it != city?.text("province")) return false }
        ids("idMZona", "z2", "zoneId").takeIf { it.isNotEmpty() }?.let { if (listing.text("zone") !in it) return false }
        ids("idQuartiere", "z3", "microzoneId").takeIf { it.isNotEmpty() }?.let { if (listing.text("microzone") !in it) return false }
        // Metro: the stations picked, or every station of the lines picked whole; a listing within 1500 m of one of them.
        val metroStations = ids("metro_stations")
        val metroLines = ids("metro_lines")
        store.list("metroStations").filter { it.text("id") in metroStations || metroStations.isEmpty() && it.text("line") in metroLines }.takeIf { it.isNotEmpty() }
            ?.let { stations -> if (stations.none { distance(it.double("latitude")!!, it.double("longitude")!!, latitude, longitude) <= 1500 }) return false }
        value("points", "vrt")?.let { points ->
            val polygon = points.split('|', ' ').filter { it.isNotBlank() }.map { it.split(',', ';').map(String::toDouble) }
            if (polygon.size >= 3 && !inPolygon(polygon, latitude, longitude)) return false
        }
        val circleLatitude = number("lt", "lat", "latitude")
        val circleLongitude = number("ln", "lng", "longitude")
        val radius = number("radius", "raggio")
        if (circleLatitude != null && circleLongitude != null && radius != null &&
            distance(circleLatitude, circleLongitude, latitude, longitude) > radius) return false
        // Geohash cells (the tiles of the visible region): a listing in one of them.
        val cells = value("gh_tile")?.split(',', ' ').orEmpty()
        if (cells.any { it.toDoubleOrNull() == null }) return cells.any { geoHash(listing, it.length) == it }
        value("gh_tile")?.let { tile ->
            val corners = tile.split(' ').map { it.split(',').map(String::toDouble) }
            if (corners.size == 2) {
                val (first, second) = corners
                if (latitude !in minOf(first[0], second[0])..maxOf(first[0], second[0]) ||
                    longitude !in minOf(first[1], second[1])..maxOf(first[1], second[1])) return false
            }
        }
        return true
    }

    /** The listings that match, ordered as asked ("of" the field, by name or the app's letter: p price, s surface, l rooms, d date; "od" the direction; newest first by default). */
    fun results(): List<JsonObject> {
        val whitelist = ids("whitelist")
        val found = store.list("listings").filter { matches(it) || "ADV_" + it.text("id") in whitelist }
        val field = value("of", "sort", "orderBy")?.lowercase()
        val key: (JsonObject) -> Double = when {
            field == null -> { listing -> millis(listing.text("modified")).toDouble() }
            field == "p" || "prez" in field || "price" in field -> { listing -> listing.double("price") ?: 0.0 }
            field == "s" || "super" in field || "surface" in field || "mq" in field -> { listing -> listing.double("surface") ?: 0.0 }
            field == "l" || "local" in field || "room" in field -> { listing -> listing.double("rooms") ?: 0.0 }
            field == "d" || "crea" in field -> { listing -> millis(listing.text("created")).toDouble() }
            else -> { listing -> millis(listing.text("modified")).toDouble() }
        }
        val descending = value("od", "direction")?.lowercase()?.startsWith("d") ?: (field == null)
        return if (descending) found.sortedByDescending(key) else found.sortedBy(key)
    }

    /** The page asked for: "start" (or "offset") results skipped, "size" (or "limit") at most; 25 by default. */
    fun page(results: List<JsonObject>): List<JsonObject> {
        val start = (number("start", "offset") ?: 0.0).toInt()
        val size = (number("size", "limit", "num", "perPage") ?: 25.0).toInt()
        return results.drop(start).take(size)
    }

    companion object {
        /** The distance in metres between two points. */
        fun distance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
            val dy = (latitude2 - latitude1) * 111_320.0
            val dx = (longitude2 - longitude1) * 111_320.0 * cos(Math.toRadians((latitude1 + latitude2) / 2))
            return sqrt(dx * dx + dy * dy)
        }

        /** Whether the point is inside the polygon of (latitude, longitude) corners. */
        fun inPolygon(polygon: List<List<Double>>, latitude: Double, longitude: Double): Boolean {
            var inside = false
            var j = polygon.size - 1
            for (i in polygon.indices) {
                val (yi, xi) = polygon[i]
                val (yj, xj) = polygon[j]
                if ((yi > latitude) != (yj > latitude) && longitude < (xj - xi) * (latitude - yi) / (yj - yi) + xi) inside = !inside
                j = i
            }
            return inside
        }
    }
}

/**
 * [price] as the site writes it, e.g. "€ 520.000" or "€ 1.450/mese" for a rent; in the currency the
 * app asks for ([Store.asked]), at its rate of the data file's "currencies" (euros when none is asked).
 */
fun formattedPrice(listing: JsonObject, currency: JsonObject? = null): String {
    val amount = money(listing.long("price") ?: 0L, currency)
    return if (listing.text("contract") == "2") "$amount/mese" else amount
}

/** [euros] as the site writes an amount, e.g. "€ 520.000", in [currency] at its rate of the data file's "currencies" (euros when none). */
fun money(euros: Number, currency: JsonObject?): String =
    (currency?.text("symbol") ?: "€") + " " + NumberFormat.getIntegerInstance(Locale.ITALY).format(Math.round(euros.toDouble() * (currency?.double("perEuro") ?: 1.0)))

/** The currency the app asks for in [call] ("currency", in the query or the form it posts), if the data file has it. */
fun Store.asked(call: Call): JsonObject? =
    find("currencies", call.query("currency") ?: runCatching { call.form()["currency"] }.getOrNull())

/** [listing]'s surface as the site writes it: "85 m²", or in square feet ("915 ft²") when the app asks for feet ("measure"). */
fun formattedSurface(listing: JsonObject, call: Call): String = surface(listing, call).let { (size, unit) -> "$size $unit" }

/** [listing]'s surface and its unit: square metres, or square feet when the app asks for feet ("measure"). */
fun surface(listing: JsonObject, call: Call): Pair<Int, String> = surface(listing.double("surface") ?: 0.0, call)

/** [squareMetres] and its unit: square metres, or square feet when the app asks for feet ("measure"). */
fun surface(squareMetres: Double, call: Call): Pair<Int, String> {
    val inFeet = (call.query("measure") ?: runCatching { call.form()["measure"] }.getOrNull()) == "feet"
    return if (inFeet) Math.round(squareMetres * 10.7639).toInt() to "ft²" else Math.round(squareMetres).toInt() to "m²"
}

/** Whether [listing] was published in the last seven days. */
fun isNew(listing: JsonObject): Boolean = Duration.between(Instant.parse(listing.text("created")), Instant.now()).toDays() < 7

/** A listing as one result of a search (the app's ad.data.model.AdData). */
fun Store.searchResult(listing: JsonObject, call: Call): Map<String, Any?> {
    val typology = find("typologies", listing.text("typology"))!!
    val category = find("categories", typology.text("category"))!!
    val city = find("cities", listing.text("city"))!!
    val province = find("provinces", city.text("province"))!!
    val agency = find("agencies", listing.text("agency"))
    return mapOf(
        "id" to listing.int("id"),
        "uuid" to "ad-" + listing.text("id"),
        "rty" to "ad",
        "title" to listing.text("title"),
        "lastModified" to millis(listing.text("modified")),
        "creationDate" to listing.text("created"),
        "isEnabled" to true,
        "analytics" to mapOf("agencyName" to agency?.text("name"), "agencyId" to agency?.text("id"), "contract" to find("contracts", listing.text("contract"))?.text("name")),
        "contract" to mapOf("id" to listing.long("contract"), "name" to find("contracts", listing.text("contract"))!!.text("name"), "isHidden" to false),
        "topology" to mapOf(
            "typology" to mapOf("id" to typology.int("id"), "name" to typology.text("name")),
            "category" to mapOf("id" to category.int("id"), "name" to category.text("name")),
            "rooms" to "${listing.text("rooms")} locali",
            "bathrooms" to "${listing.text("bathrooms")} bagni",
            "floor" to listing.text("floor"),
            "surface" to surface(listing, call).let { (size, unit) -> mapOf("size" to size, "unitOfMeasure" to unit) },
            "isLuxury" to ((listing.long("price") ?: 0) >= 1_000_000),
            "hasLift" to listing.flag("lift"),
            "hasBalcony" to listing.flag("balcony"),
            "hasTerrace" to listing.flag("terrace"),
            "hasFurnished" to listing.flag("furnished"),
            "hasCellar" to listing.flag("cellar"),
        ),
        "price" to mapOf("value" to formattedPrice(listing, asked(call)), "raw" to listing.long("price"), "currency" to "EUR", "isHidden" to false),
        "geography" to mapOf(
            "municipality" to mapOf("id" to city.int("id"), "name" to city.text("name")),
            "province" to mapOf("id" to province.text("id"), "name" to province.text("name")),
            "zone" to find("zones", listing.text("zone"))?.let { mapOf("id" to it.int("id"), "name" to it.text("name")) },
            "microzone" to find("microzones", listing.text("microzone"))?.let { mapOf("id" to it.int("id"), "name" to it.text("name")) },
            "geolocation" to mapOf("latitude" to listing.double("latitude"), "longitude" to listing.double("longitude"), "visibilityType" to "EXACT"),
            "zipcode" to listing.text("zipcode"),
            "street" to listing.text("address"),
        ),
        "badge" to mapOf("isNew" to isNew(listing), "isNewConstruction" to false),
        "media" to mapOf(
            "placeholder" to listing.strings("images").firstOrNull()?.let(call::url),
            "images" to listing.strings("images").map { mapOf("sd" to call.url(it), "hd" to call.url(it)) },
            "floorPlans" to emptyList<Any>(),
        ),
        "contacts" to mapOf(
            "phones" to listOfNotNull(agency?.let { mapOf("number" to it.text("phone"), "type" to "tel") }),
            "bookVisitsEnabled" to ((agency?.int("visitDays") ?: 0) > 0),
            "agencyId" to agency?.long("id"),
            "agencyUuid" to agency?.text("uuid"),
        ),
    )
}

/** The items of [values] keyed "0", "1"... (or from [first]), as the detail's lists are written. */
fun indexed(values: List<Any?>, first: Int = 0): Map<String, Any?> = values.withIndex().associate { (it.index + first).toString() to it.value }

/** A listing's full detail, in the keys ad/mapping/AdMapper.buildAd reads. */
fun Store.adDetail(listing: JsonObject, call: Call): Map<String, Any?> {
    val typology = find("typologies", listing.text("typology"))!!
    val city = find("cities", listing.text("city"))!!
    val province = find("provinces", city.text("province"))!!
    val region = find("regions", province.text("region"))
    val zone = find("zones", listing.text("zone"))
    val agency = find("agencies", listing.text("agency"))
    val agent = agency?.array("agents")?.map { it.asJsonObject }?.firstOrNull { it.text("id") == listing.text("agent") }
    val images = listing.strings("images").map(call::url)
    val yesNo = { key: String -> if (listing.flag(key)) "1" else "0" }
    val energyClass = listing.text("energyClass")
    return mapOf(
        "id" to listing.text("id"),
        "uuid" to "ad-" + listing.text("id"),
        "code" to "MV-" + listing.text("id"),
        "riferimento" to "MV-" + listing.text("id"),
        "rty" to "ad",
        "webservices_query" to mapOf("aid" to listing.text("id"), "rty" to "ad"),
        "is_full_detail" to "1",
        "title" to listing.text("title"),
        "row_title" to listing.text("title"),
        "site_url" to call.url("annunci/" + listing.text("id") + "/"),
        "description" to listing.text("description"),
        "city" to city.text("name"),
        "region" to region?.text("name"),
        "address2" to listing.text("address"),
        "address3" to zone?.text("name"),
        "address4" to "${city.text("name")} (${province.text("id")})",
        "latitude" to listing.text("latitude"),
        "longitude" to listing.text("longitude"),
        "prezzo" to listing.text("price"),
        "prezzo_formatted_label" to formattedPrice(listing, asked(call)),
        "contr" to listing.text("contract"),
        "contr_nome" to find("contracts", listing.text("contract"))?.text("name"),
        "tipologia" to typology.text("name"),
        "tip_id" to typology.text("id"),
        "cat_id" to typology.text("category"),
        "rooms" to listing.text("rooms"),
        "surface" to listing.text("surface"),
        "piano" to listing.text("floor"),
        "formatted_rooms_label" to "${listing.text("rooms")} locali",
        "formatted_bathrooms_label" to "${listing.text("bathrooms")} bagni",
        "formatted_surface_label" to formattedSurface(listing, call),
        "is_luxury" to if ((listing.long("price") ?: 0) >= 1_000_000) "1" else "0",
        "elevator" to yesNo("lift"),
        "balcony" to yesNo("balcony"),
        "terrace" to yesNo("terrace"),
        "furnished" to yesNo("furnished"),
        "cellar" to yesNo("cellar"),
        "immagini" to indexed(images, 1),
        "immagini_hd" to indexed(images, 1),
        "immagini_labels" to indexed(images.indices.map { "Foto ${it + 1}" }, 1),
        "videos" to indexed(listing.strings("videos"), 1),
        "videos_thumbs" to indexed(listing.strings("videoThumbs").map(call::url), 1),
        "vtour" to listing.text("virtualTour").ifEmpty { null }?.let { mapOf("url" to call.url(it)) },
        "info_costs" to indexed(listing.getAsJsonObject("costs")?.entrySet()?.map { (key, value) ->
            mapOf("key" to key, "label" to (costLabels[key] ?: key), "value" to money(value.asLong, asked(call)) + "/" + (costPeriods[key] ?: "anno"))
        }.orEmpty()),
        "featuresTags" to indexed(featureTags.filterKeys(listing::flag).values.toList()),
        "flagProposePrice" to yesNo("proposePrice"),
        "consistenze" to surfaces(listing, call),
        "mutuiDetail" to mortgage(listing, call, asked(call)),
        "energy_class" to if (energyClass.isEmpty()) null else mapOf(
            "consumptions" to indexed(listOf(mapOf("label" to "Classe energetica", "value" to energyClass, "color" to (energyColors[energyClass] ?: "#999999")))),
            "features" to indexed(listOf(mapOf("key" to "class", "label" to "Classe energetica", "value" to energyClass))),
        ),
        "adsFlags" to mapOf("new" to if (isNew(listing)) "1" else "0"),
        "creation_date" to millis(listing.text("created")).toString(),
        "last_mod_ts" to (millis(listing.text("modified")) / 1000).toString(),
        "porzioni" to listing.array("coworkingSpaces").map { it.asJsonObject }.ifEmpty { null }?.let { spaces ->
            indexed(spaces.map { mapOf("id" to it.text("id"), "webservices_query" to mapOf("aid" to it.text("id"), "rty" to "cw"), "row_title" to it.text("title"), "description" to it.text("description"),
                "prezzo_formatted_label" to it.text("price"), "capienza" to it.text("capacity"), "immagini" to indexed(it.strings("images").map(call::url), 1)) }, 1)
        },
        "agency" to agency?.let { agencyDetail(it, call) },
        "agent" to agent?.let { mapOf("name" to it.text("name"), "surname" to it.text("surname"), "thumb" to call.url(it.text("thumb")), "role" to it.text("role"), "replyTime" to it.text("replyTime")) },
        "analytics" to mapOf("agencyName" to agency?.text("name"), "agencyId" to agency?.text("id")),
    )
}

/**
 * The surfaces of a listing as the detail's "consistenze" table writes them: one row a room or
 * outdoor space of "surfaces" (name, m²), or the whole surface as one row, and their total; in
 * square feet when the app asks for feet.
 */
fun surfaces(listing: JsonObject, call: Call): Map<String, Any?> {
    val parts = listing.array("surfaces").map { it.asJsonObject }.map { it.text("name") to (it.double("size") ?: 0.0) }
        .ifEmpty { null } ?: listOf("Abitazione" to (listing.double("surface") ?: 0.0))
    val written = { squareMetres: Double -> surface(squareMetres, call).let { (size, unit) -> "$size $unit" } }
    return mapOf(
        "header" to indexed(listOf("Ambiente", "Superficie")),
        "rows" to indexed(parts.map { (name, size) -> indexed(listOf(name, written(size))) }),
        "tot" to indexed(listOf(mapOf("key" to "surface", "label" to "Superficie commerciale", "value" to written(parts.sumOf { it.second })))),
    )
}

/**
 * The mortgage of a listing for sale, as the detail's "mutuiDetail" writes it: 80% of the price
 * lent over 30 years at 3.2%, with the monthly payment that follows, in [currency], and its request
 * page on the website (the mortgage page of the app's configuration); none for a rent.
 */
fun mortgage(listing: JsonObject, call: Call, currency: JsonObject?): Map<String, Any?>? {
    if (listing.text("contract") != "1") return null
    val price = listing.long("price") ?: return null
    val amount = price * 80 / 100
    val monthlyRate = 0.032 / 12
    val payment = amount * monthlyRate / (1 - Math.pow(1 + monthlyRate, -360.0))
    val inCurrency = { value: Number -> money(value, currency) }
    return mapOf(
        "durata" to "30", "rata" to inCurrency(Math.round(payment)), "tasso" to "3,2", "importo" to inCurrency(amount),
        "perc_mutuo" to "80", "perc_anticipo" to "20", "prezzo" to inCurrency(price), "url" to call.url("mortgage"), "visibility" to "1",
    )
}

/** An agency as the ad detail's "agency" part writes it. */
fun Store.agencyDetail(agency: JsonObject, call: Call): Map<String, Any?> {
    val schedule = agency.getAsJsonObject("schedule")?.entrySet().orEmpty().map { (day, periods) ->
        mapOf("label" to day, "period" to indexed(periods.asJsonArray.map { it.text() }), "status" to if (periods.asJsonArray.size() > 0) "open" else "closed")
    }
    val todayIndex = Instant.now().atZone(java.time.ZoneId.of("Europe/Rome")).dayOfWeek.value - 1
    return mapOf(
        "idagenzia" to agency.text("id"),
        "uuidAgenzia" to agency.text("uuid"),
        "is_agenzia" to "1",
        "name" to agency.text("name"),
        "logo" to call.url(agency.text("logo")),
        "address" to agency.text("address"),
        "city" to find("cities", agency.text("city"))?.text("name"),
        "coordinate" to mapOf("latitude" to agency.text("latitude"), "longitude" to agency.text("longitude")),
        "phones" to indexed(listOf(mapOf("type" to "tel", "number" to agency.text("phone"), "key" to "agency"))),
        "hasVisitButton" to if ((agency.int("visitDays") ?: 0) > 0) "1" else "0",
        "schedule" to if (schedule.isEmpty()) null else mapOf("today" to schedule.getOrNull(todayIndex), "week" to indexed(schedule)),
    )
}

private val featureTags = linkedMapOf("lift" to "Ascensore", "balcony" to "Balcone", "terrace" to "Terrazzo", "furnished" to "Arredato", "cellar" to "Cantina")
private val costLabels = mapOf("condo" to "Spese condominiali", "tax" to "Imposte", "heating" to "Riscaldamento")
private val costPeriods = mapOf("condo" to "mese", "tax" to "anno", "heating" to "anno")
private val energyColors = mapOf("A" to "#00a651", "B" to "#50b848", "C" to "#bfd730", "D" to "#fff200", "E" to "#fdb913", "F" to "#f37021", "G" to "#ed1c24")

/** The endpoints of the listings: search, counts, markers, detail, banners, reports. */
fun Routes.listingRoutes(store: Store) {
    fun query(call: Call) = ListingQuery(store, call.queryParams.mapValues { it.value.joinToString(",") })
    fun listing(call: Call, name: String) = store.find("listings", call.path(name)) ?: throw NotFound("ad ${call.path(name)}")
    fun searchPage(call: Call): Map<String, Any?> {
        val search = query(call)
        val results = search.results()
        return mapOf("count" to results.size, "ads" to search.page(results).map { store.searchResult(it, call) })
    }

    on("GET", "b2c/v1/properties") { searchPage(it) }
    on("GET", "b2c/v1/properties/count") { mapOf("count" to query(it).results().size) }
    on("GET", "b2c/v1/properties/details") { mapOf("count" to query(it).results().size) }
    on("GET", "b2c/v1/properties/all") { call -> store.list("listings").let { mapOf("count" to it.size, "ads" to it.map { l -> store.searchResult(l, call) }) } }
    on("GET", "b2c/v1/properties/batch") { call ->
        val ids = call.queryParams["ids"].orEmpty().flatMap { it.split(',') }
        ids.mapNotNull { store.find("listings", it) }.map { store.searchResult(it, call) }
    }
    on("GET", "b2c/v1/properties/markers") { call ->
        val saved = store.savedAds[store.currentUserId].orEmpty()
        // One marker a geohash cell, at the mean place of its listings: the cells of the app's tiles at its zoom (a character
        // a 2.5 zoom levels), of 5 to 7 characters (the markers the app's map tells apart), so grouped at a city's zooms. Its
        // "mbr" is the box of its listings, "lat1,lat2,lng1,lng2"; "nextZoomLevel" the first zoom at which a group splits.
        val search = query(call)
        fun precision(zoom: Int) = (zoom * 2 / 5).coerceIn(5, 7)
        val zoom = call.query("gh_zoom")?.toIntOrNull() ?: 17
        val groups = search.results().groupBy { search.geoHash(it, precision(zoom)) }
        mapOf("markers" to groups.map { (cell, group) ->
            val latitudes = group.map { it.double("latitude")!! }
            val longitudes = group.map { it.double("longitude")!! }
            mapOf("idGeoHash" to cell, "latitude" to latitudes.average(), "longitude" to longitudes.average(), "type" to if (group.size == 1) "ad" else "group",
                "saved" to group.all { it.text("id") in saved }, "count" to group.size, "price" to group.singleOrNull()?.let(::formattedPrice),
                "mbr" to "%.6f,%.6f,%.6f,%.6f".format(Locale.ROOT, latitudes.min(), latitudes.max(), longitudes.min(), longitudes.max()))
        }, "nextZoomLevel" to (zoom + 1..21).firstOrNull { next -> groups.values.any { group -> group.map { search.geoHash(it, precision(next)) }.distinct().size > 1 } })
    }
    on("GET", "b2c/v1/properties/{adId}/banners") { call ->
        val banners = store.list("banners").filter { it.text("contract") == listing(call, "adId").text("contract") }
        fun placed(place: String) = banners.filter { it.text("place") == place }.map { banner ->
            mapOf("image" to banner.text("image").ifEmpty { null }?.let(call::url), "title" to banner.text("title"), "body" to banner.text("body"),
                "partnerName" to banner.text("partnerName"),
                "links" to banner.array("links").map { it.asJsonObject }.map { mapOf("label" to it.text("label"), "url" to call.url(it.text("url"))) })
        }
        mapOf("body" to placed("body"), "bottom" to placed("bottom"))
    }
    on("GET", "b2c/v1/properties/{adId}/translation") { call ->
        val listing = listing(call, "adId")
        // The data file holds Italian texts only: other languages get them back as they are.
        mapOf("language" to (call.query("language") ?: "it"), "description" to listing.text("description"))
    }
    // Each detail answers under "data": the app reads a "code" at the top of any answer as the session's status.
    on("GET", "b2c/v1/properties/{adId}") { call -> mapOf("data" to store.adDetail(listing(call, "adId"), call)) }
    for (suffix in listOf("", "/from-source", "/from-url")) {
        on("POST", "b2c/v1/properties/{adId}$suffix") { call -> mapOf("data" to store.adDetail(listing(call, "adId"), call)) }
    }
    on("POST", "b2c/v1/properties/detail") { call ->
        val id = call.form()["aid"] ?: call.form()["id"] ?: throw BadRequest("no aid")
        mapOf("data" to store.adDetail(store.find("listings", id) ?: throw NotFound("ad $id"), call))
    }
    // The remote config flags, as the feature flags SDK (GrowthBook) loads them for a client key: each of the data's "features" as its default value.
    on("GET", "api/features/{clientKey}") {
        mapOf("features" to store.data.getAsJsonObject("features")?.entrySet().orEmpty().associate { (key, value) -> key to mapOf("defaultValue" to value) })
    }
    // The listings' photos (images/<name>): one solid grey picture for each.
    on("GET", "images/{name}") {
        val picture = java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.GRAY; fillRect(0, 0, 4, 3) } }
        Reply(java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray(), "image/png")
    }
    on("GET", "b2c/v1/utility/errorTypes") { store.list("errorTypes").map { mapOf("id" to it.int("id"), "name" to it.text("name")) } }
    on("POST", "b2c/v1/properties/{propertyId}/error") { call ->
        listing(call, "propertyId")
        val report = call.json()
        val type = store.find("errorTypes", report.text("errorId")) ?: throw BadRequest("unknown error type")
        if (report.text("name").isBlank()) throw BadRequest("name is required")
        if (!isEmail(report.text("email"))) throw BadRequest("invalid e-mail")
        if (!report.flag("isPrivacyAccepted")) throw BadRequest("the privacy terms must be accepted")
        if (type.flag("requiresDescription") && report.text("message").isBlank()) throw BadRequest("a description is required")
        store.reports += report.apply { addProperty("propertyId", call.path("propertyId")); addProperty("received", now()) }
        Unit
    }
}

