/*
 * Holds a search's filter selections as a key-value map and turns them into saved search
 * parameters, web-service parameters, display summaries and chips. Writes arrive through
 * restoreState, set and applyParams, which all land in the shared values map (set copies directly,
 * the others through setValue), where a missing key means the filter's default. Reads go through
 * valueOrDefault. buildSearchParams feeds buildWebServiceParams, while formatFilter,
 * formatFilterSummary, collectSummaries and collectAllChips turn the same values into text using
 * the filter definitions in filters. Several methods cast runtime to DefaultQueryDatabase or
 * KotlinFiltersRuntimeEnvironment, so the runtime passed in must be of the type each caller needs.
 */
package search2

import it.mivenia.android.R
import android.content.Context
import app.complex.ComplexValue
import app.json.GsonHolder
import app.logging2.Logger3
import app.galsatro.AppMapAdapter
import app.search2.SearchFilters
import app.search2.filtersByRoot
import app.summary.SummaryRequest
import app.summaryitems.summaryItem
import app.usecase.AppServiceLocator
import com.google.gson.reflect.TypeToken
import java.text.NumberFormat
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.text.Regex

class SearchState(
    val context: Context,
    val runtime: QueryDatabase,
    val gson: GsonHolder = GsonHolder(GsonHolder.gson),
    appMapAdapter: AppMapAdapter? = null,
) {
    /**
     * Filter definitions keyed by filter key; getFilter looks keys up here and throws
     * NoSuchElementException for any key it lacks.
     */
    val filters: Map<String, WidgetDefinition> = SearchFilters.getFilterMap()
    /**
     * Maps the root filter's value, as text, to the filters shown under that root;
     * collectSummaries throws when the value has no list, collectAllChips treats it as empty.
     */
    val filtersByRoot: Map<String, List<WidgetDefinition>> = SearchFilters.filtersByRoot

    /**
     * Keyed by database keys from dbKeys, which need not equal filter ids; setValue never stores
     * null, so an absent key is how an unset filter is represented, and insertion order is kept
     * for the parameter maps built from it.
     */
    val values = LinkedHashMap<String, Any>()
    /**
     * Receives this while the constructor is still running; the two fields above are already set
     * because Kotlin runs property initializers in declaration order, so moving this line above
     * them would hand the builder null maps.
     */
    val lookup = RowBuilder(this)

    /** Builds the filter rows the filters screen shows from this state; same as [lookup]. */
    val rowBuilder: RowBuilder
        get() = lookup

    /** The filter runtime environment this state belongs to; same as [runtime]. */
    val environment: QueryDatabase
        get() = runtime

    /** The stored value for [key], or null when nothing is stored. */
    fun getValue(key: String): Any? = values[key]

    /** The environment that hears of the filters' changes, to clean and notify them; same as [runtime]. */
    val listener: KotlinFiltersRuntimeEnvironment
        get() = runtime as KotlinFiltersRuntimeEnvironment

    /** Applies [params] to the filters; same as [applyParams]. */
    fun withValues(params: Map<String, Any?>): Boolean = applyParams(params)

    /** Sets every filter back to its default, then stores the values of [filterValues]. */
    fun set(filterValues: app.filters.state.FilterValues) {
        // restoreState throws IllegalArgumentException unless the map has a non-null
        // "search_loaded" entry; it clears values first, so nothing from the previous state
        // survives.
        restoreState(QueryDatabase.EMPTY_FILTER_DATA)
        // Entries from filterValues overwrite the defaults just written, while keys it lacks keep
        // those defaults; these writes skip setValue and its logging.
        values.putAll(filterValues.values)
    }

    /**
     * The string resource [resId] of this state's context formatted with [args]; with a
     * [quantity], the plural form for it.
     */
    fun run(resId: Int, quantity: Int?, args: Array<Any?>): String =
        if (quantity != null) context.resources.getQuantityString(resId, quantity, *args)
        else context.getString(resId, *args)

    /** The stored value for [key], or [defaultValue] when nothing is stored; same as [valueOrDefault]. */
    fun getValueOr(defaultValue: Any?, key: Any): Any? = valueOrDefault(defaultValue, key.toString())

    /** The value stored now for [key], or null when nothing is stored; same as [getValue]. */
    fun currentValue(key: String): Any? = values[key]

    /** Stores [value] under each of [keys]; a null value removes them. */
    fun putValues(keys: List<String>, value: Any?) {
        // Going through setValue means a null value removes every key rather than storing null.
        for (key in keys) {
            setValue(value, key)
        }
    }

    /** Removes the values stored under [keys], so that those filters read their defaults again. */
    fun clearValues(vararg keys: String) {
        // A removed key makes valueOrDefault fall back to each caller's default, usually "0".
        for (key in keys) {
            setValue(null, key)
        }
    }

    /** The title of the filter [key]: the app's text named "filter_title_" and the key. */
    fun filterTitle(key: String): String =
        context.getString(context.resources.getIdentifier("filter_title_$key", "string", context.packageName))

    /** The text describing the current selection of the filter [key], as its summary formats it. */
    fun selectionLabel(key: String): String? = formatFilter(getFilter(key), key)["formatted"]?.toString()

    /** The query parameters of the current selection, as the web service takes them. */
    fun parseFinalString(): LinkedHashMap<String, Any?> = LinkedHashMap(buildWebServiceParams())

    /** A copy of the stored values, for logging the state a failure happened in. */
    fun snapshot(): Map<String, Any> = LinkedHashMap(values)

    /** Returns the stored value for [key], or [defaultValue] when nothing is stored. */
    fun valueOrDefault(defaultValue: Any?, key: String): Any? = values[key] ?: defaultValue

    /**
     * Every writer except set goes through here, so each change is logged; passing null deletes
     * the key, e.g. setValue(null, "k") leaves values without "k" rather than mapping it to null.
     */
    fun setValue(v: Any?, key: String) {
        if (v == null) {
            Logger3.debug("FiltersState", "Removing %s", key)
            values.remove(key)
        } else {
            Logger3.debug("FiltersState", "Setting %s=%s", key, v)
            values[key] = v
        }
    }

    /**
     * The null check on "search_loaded" runs before values.clear, so invalid input leaves the
     * current state untouched. After that, "search_version" is taken from the app config whatever
     * the saved map holds. A saved "search_loaded" of the string "0" resets every filter to its
     * default; any other value copies the saved entries filter by filter.
     */
    fun restoreState(search: Map<String, Any?>) {
        if (search["search_loaded"] == null) {
            throw IllegalArgumentException("Missing \"search_loaded\" parameter")
        }
        values.clear()
        val params = LinkedHashMap<String, Any?>(search)
        // Compared with the string "0" by equality, so a numeric 0 does not match and takes the
        // copying branch below.
        val oldSearch = params["search_loaded"]
        if (oldSearch == "0") {
            params["search_version"] = AppServiceLocator.config.searchVersion()
        }
        // Any "search_version" in the saved map is replaced by the configured one before it is
        // stored.
        params["search_version"] = AppServiceLocator.config.searchVersion()
        setValue(params["search_version"], "search_version")

        if (oldSearch == "0") {
            // A search that was never loaded starts from every filter's default value
            for (f in SearchFilters.allFilters.value) {
                // A filter with no default stores the string "0" under its single dbKey, which
                // later readers treat as unset.
                setDefaultValue(f, (f.defaultValue ?: "0").toString())
            }
        } else {
            Logger3.debug("FiltersState", "Setting values")
            // Walks only the filters in filters, while the default branch above walks
            // SearchFilters.allFilters.
            for (f in filters.values) {
                // Branches on the enum ordinal, so reordering the FilterType constants changes
                // which branch a filter takes.
                when (f.type.ordinal) {
                    // Each database key is copied as saved; a key missing from the saved map stays
                    // absent.
                    1 -> for (key in f.dbKeys(this)) {
                        setValue(params[key], key)
                    }
                    2, 6 -> {
                        // The comparison text is "0" in both branches, since 0L.toString() is "0".
                        val zero = if (f.group == null) "0" else 0L.toString()
                        for (key in f.dbKeys(this)) {
                            val raw = params[key]
                            // Zero and empty entries are not stored, e.g. a pair saved as "0" and
                            // "500" stores only the key holding "500".
                            if (raw != null && raw.toString() != zero && raw.toString() != "") {
                                setValue(raw, key)
                            }
                        }
                    }
                    15 -> {
                        // attributes maps each attribute name to a database key; a filter without
                        // attributes throws here even when no value was saved for it.
                        val attributes = f.attributes ?: throw IllegalArgumentException("Required value was null.")
                        if (params[f.id] != null) {
                            // The saved value is a JSON object of strings; unreadable JSON comes
                            // back as an empty map from deserializeMap, so nothing is stored.
                            val input = deserializeMap(params[f.id].toString())
                            // Renames each JSON attribute to its database key; an attribute not
                            // listed throws IllegalArgumentException after values was already
                            // cleared, leaving only the filters handled so far restored.
                            val mapped = input.mapKeys { entry ->
                                attributes[entry.key] ?: throw IllegalArgumentException("Required value was null.")
                            }
                            for ((key, value) in mapped) {
                                setValue(value, key)
                            }
                        }
                    }
                    else -> if (params[f.id] != null) {
                        // Filters of other types keep a single value under their own id.
                        setValue(params[f.id], f.id)
                    }
                }
            }
        }
    }

    /**
     * Reads the first two database keys as the lower and upper bound, so the model needs at least
     * two keys. When both read as "0" it returns an empty map, and callers get null for
     * "formatted". Otherwise the summary is built from the filter registered under key, which may
     * differ from model.
     */
    fun formatFilter(model: WidgetDefinition, key: String): Map<String, Any> {
        val zero = if (model.group == null) "0" else 0L.toString()
        val from = valueOrDefault(zero, model.dbKeys(this)[0]).toString()
        val to = valueOrDefault(zero, model.dbKeys(this)[1]).toString()
        return when {
            from != zero || to != zero -> formatFilterSummary(getFilter(key), from, to)
            else -> emptyMap()
        }
    }

    /** Builds the long, short and truncated texts describing a range filter selection. */
    fun formatFilterSummary(i: WidgetDefinition, from: String?, to: String?): LinkedHashMap<String, Any> {
        // Starts from "N/A" texts and a selection flag of true; branches below overwrite what
        // applies, so a branch that sets nothing leaves "N/A" in place.
        val summary = linkedMapOf<String, Any>(
            "formatted" to "N/A",
            "formatted_short" to "N/A",
            "formatted_short_truncated" to "N/A",
            "has_values_selected" to true,
        )

        // Without picker values the unit is empty, the unit goes before the number, and chip texts
        // use the raw digits.
        val g = i.pickerValues
        val unit = g?.unit ?: ""
        var chip: String? = null
        val format = "%s %s"

        // When true, the short texts put the unit before the number, as in "€ 1K"; otherwise after
        // it.
        val short = g?.prefixUnit ?: true
        val hasInlineUnit = g != null
        // Only NUMERIC and IDS modes are summarized; any other mode throws IllegalStateException.
        val formatted: Any = when (i.mode) {
            WidgetMode.NUMERIC -> {
                // toLong throws NumberFormatException for text such as "1.5"; a null bound counts
                // as 0.
                val a = from?.toLong() ?: 0
                val b = to?.toLong() ?: 0

                when {
                    // No bound set: the long text is the all-units string, no chip is built and
                    // the short texts keep "N/A".
                    a == 0L && b == 0L -> {
                        summary["has_values_selected"] = false
                        context.getString(R.string.search_filters_search_all_units)
                    }

                    // Upper bound only, e.g. 250000 gives the compact "250K" and the grouped full
                    // number in the short texts.
                    a == 0L && b > 0L -> {
                        val f = formatNumber(b.toString())
                        val s = toShortNumber(b.toString())
                        summary["formatted_short"] = if (short) context.getString(R.string.search_filter_summary_1, unit, s.full) else context.getString(R.string.search_filter_summary_1, s.full, unit)
                        summary["formatted_short_truncated"] = if (short) context.getString(R.string.search_filter_summary_1, unit, s.compact) else context.getString(R.string.search_filter_summary_1, s.compact, unit)

                        // The chip formatter gets the unit, both bounds and the rounded numbers,
                        // with null in the second slot because only one bound is set.
                        chip = i.chipFormatter.invoke(this, SearchRuntimeConfig(runtime, unit, a, b, s to null, 0L))

                        // Uses the locale-grouped number when picker values exist and the raw
                        // digits otherwise; the unit gets a leading space, and the first character
                        // is lowercased with Locale.ROOT.
                        context.getString(R.string.search_filter_chip_filter_to, if (hasInlineUnit) f.formatted else f.raw, prefixWithSpace(unit), "").decapitalize()
                    }
                    // Lower bound only; mirrors the branch above with the "from" texts.
                    a > 0L && b == 0L -> {
                        val f = formatNumber(a.toString())
                        val s = toShortNumber(a.toString())
                        summary["formatted_short"] = if (short) context.getString(R.string.search_filter_summary_2, unit, s.full) else context.getString(R.string.search_filter_summary_2, s.full, unit)
                        summary["formatted_short_truncated"] = if (short) context.getString(R.string.search_filter_summary_2, unit, s.compact) else context.getString(R.string.search_filter_summary_2, s.compact, unit)

                        chip = i.chipFormatter.invoke(this, SearchRuntimeConfig(runtime, unit, a, b, s to null, 0L))
                        context.getString(R.string.search_filter_chip_filter_from, if (hasInlineUnit) f.formatted else f.raw, prefixWithSpace(unit), "").decapitalize()
                    }
                    // Both bounds set and different; their order is not checked here, since
                    // applyParams swaps reversed bounds on input.
                    a != b -> {
                        val f = formatNumber(a.toString())
                        val t = formatNumber(b.toString())

                        val s = toShortNumber(a.toString())
                        val e = toShortNumber(b.toString())
                        // "$format - %s" expands to "%s %s - %s", so with unit "€" and bounds 1000
                        // and 2000 the truncated text is "€ 1K - 2K" and the full one shows both
                        // numbers grouped.
                        summary["formatted_short"] = if (short) String.format(Locale.getDefault(), "$format - %s", unit, s.full, e.full) else String.format(Locale.getDefault(), "%s - %s %s", s.full, e.full, unit)
                        summary["formatted_short_truncated"] = if (short) String.format(Locale.getDefault(), "$format - %s", unit, s.compact, e.compact) else String.format(Locale.getDefault(), "%s - %s %s", s.compact, e.compact, unit)

                        chip = i.chipFormatter.invoke(this, SearchRuntimeConfig(runtime, unit, a, b, s to e, 0L))
                        // Lowercases with the default locale, while the other branches use
                        // Locale.ROOT.
                        context.getString(R.string.search_filter_chip_filter_from_to, if (hasInlineUnit) f.formatted else f.raw, prefixWithSpace(unit), if (hasInlineUnit) t.formatted else t.raw, prefixWithSpace(unit), "").decapitalize(Locale.getDefault())
                    }
                    else -> {
                        // Equal non-zero bounds describe one exact value, using the "specific"
                        // chip text.
                        val f = formatNumber(a.toString())

                        val s = toShortNumber(a.toString())
                        summary["formatted_short"] = if (short) String.format(Locale.getDefault(), format, unit, s.full) else String.format(Locale.getDefault(), format, s.full, unit)
                        summary["formatted_short_truncated"] = if (short) String.format(Locale.getDefault(), format, unit, s.compact) else String.format(Locale.getDefault(), format, s.compact, unit)
                        chip = i.chipFormatter.invoke(this, SearchRuntimeConfig(runtime, unit, a, b, s to null, 0L))

                        context.getString(R.string.search_filter_chip_filter_specific, if (hasInlineUnit) f.formatted else f.raw, prefixWithSpace(unit)).decapitalize()
                    }
                }
            }
            // In IDS mode the bounds are element ids looked up among the filter's items, not
            // numbers.
            WidgetMode.IDS ->
                when {
                    // "0", empty and null all count as unset.
                    isEmptyValue(from) && isEmptyValue(to) -> {
                        summary["has_values_selected"] = false
                        context.getString(R.string.search_filters_search_all_units)
                    }

                    isEmptyValue(from) && to != null && to != "0" && to != "" -> {
                        // The !! throws NullPointerException when the id is not among the resolved
                        // items, which is a different list from the extras that findElement
                        // searches.
                        val a = i.items.resolve(this).firstOrNull { it.filterId == to }!!
                        context.getString(R.string.search_filter_chip_filter_to, a.detail(this), "", "").decapitalize()
                    }
                    from != null && from != "0" && from != "" && isEmptyValue(to) -> {
                        val a = i.items.resolve(this).firstOrNull { it.filterId == from }!!
                        context.getString(R.string.search_filter_chip_filter_from, a.detail(this), "",  "").decapitalize()
                    }

                    // The same id on both sides shows only that element's own text, without a
                    // from/to wording.
                    from == to -> {
                        val a = i.items.resolve(this).firstOrNull { it.filterId == from }!!
                        a.detail(this)
                    }
                    else -> {
                        val a = i.items.resolve(this).firstOrNull { it.filterId == from }!!
                        val fromDetail = a.detail(this)
                        val b = i.items.resolve(this).firstOrNull { it.filterId == to }!!
                        context.getString(R.string.search_filter_chip_filter_from_to, fromDetail, "", b.detail(this), "",  "").decapitalize()
                    }
                }
            else -> throw IllegalStateException("Not implemented")
        }
        // IDS summaries reuse the long text for both short texts; a chip entry is added only when
        // a NUMERIC branch built one.
        summary["formatted"] = formatted
        if (i.mode == WidgetMode.IDS) {
            summary["formatted_short"] = formatted
            summary["formatted_short_truncated"] = formatted
        }
        if (chip != null) {
            summary["formatted_chip_filter"] = chip
        }
        return summary
    }

    /**
     * Collects the stored values that count as a selection into a parameter map starting with
     * "search_version", plus the ids of the filters contributing to it. The ids go in a set, so a
     * filter with two set keys is counted once.
     */
    fun buildSearchParams(): SearchResult {
        val count = LinkedHashSet<String>()

        val p1 = "search_version"
        // The string template turns a missing version into "" and any stored value into its text.
        val v1 = "${valueOrDefault("", p1)}"

        val params = linkedMapOf<String, Any>(p1 to v1)

        val currentFilters = filters
        Logger3.debug("FiltersState", "getCurrentFilters " + currentFilters.values)
        for (i in currentFilters.values) {
            val filterId = i.id
            when (i.type.ordinal) {
                // Only values equal to the string "0" are skipped; an absent key reads as "0".
                2 -> {
                    val zero = if (i.group == null) "0" else 0L.toString()
                    for (f4 in i.dbKeys(this)) {
                        val raw = valueOrDefault(zero, f4)
                        if (raw != null && raw != zero) {
                            count.add(filterId)
                            params[f4] = raw
                        }
                    }
                }
                // Compares the value's text, so a stored numeric 0 is skipped as well as "0" and
                // "".
                6 -> {
                    for (f4 in i.dbKeys(this)) {
                        val raw = valueOrDefault("0", f4)
                        if (raw != null && raw.toString() != "0" && raw != "") {
                            count.add(filterId)
                            params[f4] = raw
                        }
                    }
                }
                // Builds a JSON object of attribute name to stored text ("" when absent), sent
                // under the filter id only when its "type" entry is non-empty; e.g. a stored type
                // "x" with nothing else gives {"type":"x","format":""} for attributes "type" and
                // "format".
                15 -> {
                    i.attributes?.let {

                        val value1 = LinkedHashMap<String, String>()
                        for (it2 in it.entries) {
                            value1[it2.key] = "${valueOrDefault("", it2.value)}"
                        }
                        if (value1["type"]?.isNotEmpty() ?: false) {
                            count.add(filterId)
                            val elem = gson.gson.toJson(value1, object : TypeToken<Map<String, String>>() {}.type)
                            params[filterId] = elem
                        }
                    } ?: throw java.lang.IllegalArgumentException("Filter of type complex must have a map property")
                }
                else -> {
                    for (f4 in i.dbKeys(this)) {
                        // A null default makes absent keys skip the check below; null, "0" and ""
                        // are all treated as unset.
                        val raw = valueOrDefault(null, f4)
                        if (raw != null && raw != "0" && raw.toString() != "0" && raw != "") {
                            count.add(filterId)
                            params[f4] = raw
                        }
                    }
                }
            }
        }

        return SearchResult(count, params)
    }

    /** Converts the current selection into the parameters sent to the web service. */
    fun buildWebServiceParams(): LinkedHashMap<String, Any> {
        // Each filter turns its entries from buildSearchParams into web-service names and values.
        // A filter with a paramsMapping (other than a COMPLEX one) writes its own entries through
        // the mapper and skips the type switch. Later filters overwrite earlier entries with the
        // same web-service key.
        val result = buildSearchParams()
        val map = LinkedHashMap<String, Any>()
        for (filter in filters.values) {
            var model = filter
            val type = model.type
            val selected = result.params
            val mapping = model.paramsMapping
            if (mapping != null && type != FilterType.COMPLEX) {
                mapping.mapper(this, model, selected, map)
                continue
            }
            val format = model.mode
            val wsKeys = model.wsKeys
            val id = model.id
            when (type.ordinal) {
                // Single-key types; when the first database key names another filter, that
                // filter's elements and web-service keys are used, while the mode was already read
                // from the original filter.
                0, 1, 8, 10, 11, 12, 13, 14 -> {
                    val firstKey = model.dbKeys(this).firstOrNull()
                    if (firstKey == null) {
                        Logger3.debug("FiltersState", "Filter %s returned an empty list of keys", id)
                        continue
                    }
                    if (firstKey != id) {
                        model = getFilter(firstKey)
                    }
                    if (selected[firstKey] != null) {
                        when (format) {
                            // The stored value may be a comma list of element ids, merged by
                            // elementParams under the first web-service key.
                            WidgetMode.IDS -> map.putAll(elementParams(model, selected[firstKey].toString(), model.wsKeys.firstOrNull()))
                            // A selected value in NUMERIC mode throws IllegalStateException for
                            // these types.
                            WidgetMode.NUMERIC -> throw IllegalStateException("Not implemented")
                            else -> {}
                        }
                    }
                }
                // Ranges need exactly two database keys and two web-service keys, else require
                // throws IllegalArgumentException; key i pairs with web-service key i, e.g. a
                // lower bound "1000" is sent as wsKeys[0] = "1000".
                2 -> {
                    val keys = model.dbKeys(this)
                    require(keys.size == 2) { "Filter $id does not have 2 db keys" }
                    require(wsKeys.size == 2) { "Filter $id does not have 2 ws keys" }
                    keys.forEachIndexed { index, key ->
                        when (format) {
                            WidgetMode.IDS -> if (selected[key] != null) {
                                map.putAll(elementParams(model, selected[key].toString(), wsKeys[index]))
                            }
                            WidgetMode.NUMERIC -> {
                                val raw = selected[key]
                                if (raw != null) {
                                    map[wsKeys[index]] = raw
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Like the single-key case above, but always uses this filter's own elements and
                // web-service key.
                3 -> {
                    val firstKey = model.dbKeys(this).firstOrNull()
                    if (firstKey == null) {
                        Logger3.debug("FiltersState", "Filter %s returned an empty list of keys", id)
                        continue
                    }
                    if (selected[firstKey] != null) {
                        when (format) {
                            WidgetMode.IDS -> map.putAll(elementParams(model, selected[firstKey].toString(), wsKeys.firstOrNull()))
                            WidgetMode.NUMERIC -> throw IllegalStateException("Not implemented")
                            else -> {}
                        }
                    }
                }
                // Each set key is looked up as an element id of this filter, and that element's
                // parameters are merged in; elements that share a parameter name overwrite each
                // other.
                6 -> for (key in model.dbKeys(this)) {
                    val raw = selected[key]
                    if (raw != null && raw != "" && raw.toString() != "0") {
                        map.putAll(findElement(model, key).params)
                    }
                }
                7 -> {
                    // Filters of this type must be in IDS mode or require throws before anything
                    // is read.
                    require(format == WidgetMode.IDS) { "Cannot handle filter $id with format ${format.value}" }
                    val raw = selected[id]
                    if (raw != null) {
                        map.putAll(elementParams(model, raw.toString(), null))
                    }
                }
                // Sends "1" under every web-service key only when the stored value is exactly the
                // string "1".
                9 -> if (selected[id] == "1" && wsKeys.isNotEmpty()) {
                    for (wsKey in wsKeys) {
                        map[wsKey] = "1"
                    }
                }
                15 -> {
                    // requireNotNull throws IllegalArgumentException when such a filter has no
                    // mapping.
                    requireNotNull(mapping)
                    val raw = selected[id]
                    if (raw != null) {
                        // The JSON written by buildSearchParams is decoded back into attribute
                        // name to text before the mapper sees it.
                        val input = deserializeMap(raw.toString())
                        mapping.mapper(this, model, input, map)
                    }
                }
                // Copies the value under its database key as is, with no web-service renaming.
                16 -> {
                    val firstKey = model.dbKeys(this).firstOrNull()
                    if (firstKey == null) {
                        Logger3.debug("FiltersState", "Filter %s returned an empty list of keys", id)
                        continue
                    }
                    val raw = selected[firstKey]
                    if (raw != null) {
                        map[firstKey] = raw
                    }
                }
                else -> {}
            }
        }
        return map
    }

    /** Merges the web service parameters of every element listed in [ids], renaming "_key" to [wsKey]. */
    fun elementParams(model: WidgetDefinition, ids: String, wsKey: String?): Map<String, String> {
        // Each comma-separated id is resolved with findElement, which throws
        // NoSuchElementException for an unknown id. Values for the same parameter name are joined
        // with commas and "_key" is renamed, e.g. ids "3,5" whose elements carry "_key" = "a" and
        // "b" give {wsKey: "a,b"}. An empty ids string looks up the id "".
        val entries = ids.split(",").flatMap { findElement(model, it).params.entries }
        val grouped = entries.groupBy({ it.key }, { it.value })
        val joined = grouped.mapValues { it.value.joinToString(",") }
        return joined.mapKeys { if (wsKey != null && it.key == "_key") wsKey else it.key }
    }

    /** Adds the summary lines of a single filter to [request]. */
    suspend fun collectSummary(key: String, model: WidgetDefinition, request: SummaryRequest) {
        // The cast throws ClassCastException when the title text is not a String.
        val title = model.title.text(this, null) as String
        val builder = model.summaryBuilder
        // A filter with its own summaryBuilder supplies both lists and skips the type switch
        // entirely.
        if (builder != null) {
            val result = builder(this, model)
            request.lists.items.addAll(result.items)
            request.lists.shortItems.addAll(result.shortItems)
            return
        }
        when (model.type.ordinal) {
            // Only IDS mode adds a line for these types; other modes add nothing.
            0, 1, 8, 10, 11, 12, 13, 14 -> if (model.mode == WidgetMode.IDS) {
                val firstKey = model.dbKeys(this, listOf(key)).first()
                // When the first database key differs from key, that key itself is used as the
                // element id; otherwise the stored value is, with "0" meaning nothing selected.
                val selected = if (firstKey != key) firstKey else valueOrDefault("0", firstKey)?.toString()
                if (selected != null && selected != "0") {
                    // findElement throws NoSuchElementException when the selection is not one of
                    // the filter's extras.
                    val label = findElement(model, selected).detail(this) as String
                    request.lists.items.add(summaryItem(firstKey, title, label))
                }
            }
            2 -> {
                // An empty map from formatFilter, meaning no bound set, adds no line.
                val map = formatFilter(model, key)
                if (map["formatted"] != null) {
                    request.lists.items.add(summaryItem(key, title, map["formatted"].toString()))
                    // Leaves the short list without the all-units text, which IDS-mode summaries
                    // copy into "formatted_short".
                    if (map["formatted_short"] != getText(R.string.search_filters_search_all_units, null)) {
                        request.lists.shortItems.add(summaryItem(key, title, map["formatted_short"].toString()))
                    }
                }
            }
            // The stored value is a comma list of element ids; elements whose id is "0" are
            // dropped and the rest are joined with ", ".
            3, 7 -> {
                val firstKey = model.dbKeys(this, listOf(key)).first()
                val selected = valueOrDefault("0", firstKey)
                if (selected != null && selected != "0") {
                    val labels = selected.toString().split(",").mapNotNull {
                        val element = findElement(model, it)
                        if (element.filterId != "0") element.detail(this) as String else null
                    }
                    val text = labels.joinToString(", ")
                    if (text.length > 0) {
                        request.lists.items.add(summaryItem(firstKey, title, text))
                    }
                }
            }
            // These ordinals must come with a summaryBuilder; without one this throws
            // ClassCastException.
            4, 5 -> throw ClassCastException()
            6 -> {
                // Each item's id doubles as a database key, as applyParams stores them, and items
                // whose stored value is not "0" contribute their text.
                val labels = model.items.resolve(this).mapNotNull {
                    if (valueOrDefault("0", it.filterId) != "0") it.detail(this) as String else null
                }
                val text = labels.joinToString(", ")
                if (text.length > 0) {
                    request.lists.items.add(summaryItem(key, title, text))
                }
            }
            // This ordinal likewise needs a summaryBuilder.
            16 -> throw ClassCastException()
            else -> throw IllegalStateException("not implemented")
        }
    }

    /** Adds the summary lines of the leading filter and of every filter under the selected root. */
    suspend fun collectSummaries(key: String, request: SummaryRequest) {
        // runtime must be a DefaultQueryDatabase or the cast throws; the leading filter is
        // summarized first, keyed by its first database key.
        val leading = (runtime as DefaultQueryDatabase).leadingFilter()
        if (leading != null) {
            val firstKey = leading.dbKeys(this).first()
            collectSummary(firstKey, leading, request)
        }
        // The root filter's stored value, or its default, picks the list; the leading filter is
        // summarized again if it is also in that list.
        val root = getFilterValue((runtime as DefaultQueryDatabase).rootFilter().id).toString()
        val list = filtersByRoot[root] ?: throw NoSuchElementException("Missing filters for root $root")
        for (model in list) {
            collectSummary(model.id, model, request)
        }
    }

    /** Applies the parameters of a filter change; returns false for filter types it does not handle. */
    fun applyParams(params: Map<String, Any?>): Boolean {
        // A missing "key" throws IllegalArgumentException and a non-String one throws
        // ClassCastException. The database hears of the change before any value is set and again
        // after, also when the type is not handled. It receives a copy of params from toMap the
        // second time.
        val key = params["key"] ?: throw IllegalArgumentException("Invalid parameter key")
        val model = getFilter(key as String)
        val database = runtime as DefaultQueryDatabase
        database.onApplyParams(model, params)
        var handled = true
        when (model.type.ordinal) {
            8, 14 -> {
                val dbKey = model.dbKeys(this).first()
                // "value0" goes to the first database key; a null or missing value removes it.
                setValue(params["value0"], dbKey)
            }
            // Each attribute param lands on its mapped database key; a filter without attributes
            // changes nothing yet still reports handled.
            15 -> model.attributes?.entries?.forEach { (attributeKey, dbKey) ->
                setValue(params[attributeKey], dbKey)
            }
            1, 3 -> {
                val dbKey = model.dbKeys(this).first()
                setValue(params["value0"], dbKey)
            }
            2 -> {
                val keys = model.dbKeys(this)
                // The bounds must be strings or null, or the casts throw ClassCastException.
                val from = params["value0"] as String?
                var low: Any? = from
                val to = params["value1"] as String?
                var high: Any? = to
                when (model.mode) {
                    WidgetMode.IDS -> {
                        val regex = Regex("\\d+")
                        // Compares the first digit run of each id and swaps reversed ones, e.g.
                        // "p500" and "p200" store "p200" as low; the !! throws
                        // NullPointerException when either id is null or has no digits.
                        val fromNumber = regex.find(from!!)?.value!!.toInt()
                        val toNumber = regex.find(to!!)?.value!!.toInt()
                        if (fromNumber > 0 && toNumber > 0 && toNumber < fromNumber) {
                            low = to
                            high = from
                        }
                    }
                    WidgetMode.NUMERIC -> {
                        // Reversed bounds are swapped and zero bounds removed, e.g. "500" and
                        // "200" store 200L and 500L, while "0" and "300" remove the low key and
                        // store 300L; values are stored as Long, not text.
                        val fromNumber = from!!.toLong()
                        val toNumber = to!!.toLong()
                        val upper: Long
                        if (fromNumber > 0L && toNumber > 0L && toNumber < fromNumber) {
                            low = toNumber
                            upper = fromNumber
                        } else {
                            low = fromNumber
                            upper = toNumber
                        }
                        if (low == 0L) {
                            low = null
                        }
                        high = if (upper != 0L) upper else null
                    }
                    else -> throw IllegalStateException("Not implemented")
                }
                setValue(low, keys[0])
                setValue(high, keys[1])
            }
            4 -> {
                // "count" must be present and a String; each index i pairs "key<i>" with
                // "value<i>", stored under that key's own filter's first database key.
                val count = (params["count"] ?: throw IllegalArgumentException("Required value was null.")) as String
                val total = count.toInt()
                for (i in 0 until total) {
                    val filterKey = params["key$i"].toString()
                    val dbKey = getFilter(filterKey).dbKeys(this, listOf(filterKey)).first()
                    setValue(params["value$i"], dbKey)
                }
            }
            5 -> {
                val count = (params["count"] ?: throw IllegalArgumentException("Required value was null.")) as String
                val total = count.toInt()
                // A count of exactly 1 throws ClassCastException before anything is stored.
                if (total == 1) {
                    throw ClassCastException()
                }
                for (i in 0 until total) {
                    val filterKey = params["key$i"].toString()
                    val dbKey = getFilter(filterKey).dbKeys(this, listOf(filterKey)).first()
                    setValue(params["value$i"], dbKey)
                }
            }
            // Values are stored under each key directly, and only "1" is kept; a missing value
            // becomes the text "null" and, like any other value, removes the key.
            6 -> {
                val count = (params["count"] ?: throw IllegalArgumentException("Required value was null.")) as String
                val total = count.toInt()
                for (i in 0 until total) {
                    val filterKey = params["key$i"].toString()
                    var value: String? = params["value$i"].toString()
                    if (value != "1") {
                        value = null
                    }
                    setValue(value, filterKey)
                }
            }
            else -> handled = false
        }
        database.onParamsApplied(model, params.toMap())
        return handled
    }

    fun getString(resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

    /**
     * With a quantity and no arguments, the quantity becomes the only format argument, e.g.
     * quantity 3 calls getQuantityString(resId, 3, 3).
     */
    fun getText(resId: Int, quantity: Int?, vararg formatArgs: Any): String {
        var args: Array<out Any> = formatArgs
        if (quantity != null) {
            val resources = context.resources
            if (args.isEmpty()) {
                args = listOf(quantity).toTypedArray()
            }
            return resources.getQuantityString(resId, quantity, *args)
        }
        if (args.isNotEmpty()) {
            return context.getString(resId, *args)
        }
        return context.getString(resId)
    }

    /**
     * key must name a filter, or getFilter throws, and the same key is read from values; a filter
     * without a default reads "0" when unset.
     */
    fun getFilterValue(key: String): Any? {
        val defaultValue = getFilter(key).defaultValue
        return valueOrDefault((defaultValue ?: "0").toString(), key)
    }

    /**
     * Searches the filter's extras, not its items, and throws NoSuchElementException when no
     * element has that id.
     */
    fun findElement(model: WidgetDefinition, id: String): FilterElement = model.extras.resolve(this).firstOrNull { it.filterId == id }
        ?: throw NoSuchElementException("Filter ${model.id} has no element with id $id")

    /**
     * Lowercases only the first character, e.g. "From 5" becomes "from 5"; an empty string is
     * returned as is.
     */
    private fun String.decapitalize(locale: Locale = Locale.ROOT): String {
        return if (isNotEmpty()) "${this[0].lowercase(locale)}${substring(1)}" else this
    }

    /**
     * Any parse failure is logged and yields an empty map, so callers treat a corrupt value as
     * having no entries.
     */
    fun deserializeMap(value: String): Map<String, String> {
        return try {
            val type = object : TypeToken<Map<String, String>>() {}.type
            gson.gson.fromJson(value, type)
        } catch (ex: Exception) {
            Logger3.exception("FiltersState", ex)
            emptyMap()
        }
    }

    /**
     * Adds the chips of [filter], whose value is stored under [key], to [chips]: a structured
     * filter builds its own (its label), any other its title with the label of its selection,
     * left out while nothing is selected. Chip keys take the "prp_" prefix.
     */
    fun appendChips(key: String, filter: WidgetDefinition, chips: app.core.MultiPurposeHelper) {
        // A ComplexFilter whose label is not a SearchPropertiesWrapper adds no chips; for other
        // filters an exception from selectionLabel counts as no label.
        val wrapper = if (filter is ComplexFilter) {
            filter.label(this, filter) as? SearchPropertiesWrapper ?: return
        } else {
            // A filter whose selection cannot be labelled has no chip.
            if (runCatching { selectionLabel(key) }.getOrNull().isNullOrEmpty()) return
            filter.defaultProperties(this)
        }
        // Only SearchProperty entries are copied, each with "prp_" before its key.
        wrapper.detail.filterIsInstance<app.search7.SearchProperty>()
            .mapTo(chips.result.properties) { app.search7.SearchProperty("prp_" + it.key, it.title, it.value, it.summary) }
        wrapper.list.filterIsInstance<app.search7.SearchProperty>()
            .mapTo(chips.result.listProperties) { app.search7.SearchProperty("prp_" + it.key, it.title, it.value, it.summary) }
    }

    /**
     * Adds to [chips] the chips of the leading filter and of every filter under the selected
     * root, for the screen [context] names, as [collectSummaries] walks them.
     */
    fun collectAllChips(context: String, chips: app.core.MultiPurposeHelper) {
        // runtime must be a KotlinFiltersRuntimeEnvironment or the cast throws; the leading
        // filter's chips come first and it is skipped in the root's list so its chips are not
        // added twice.
        val environment = runtime as KotlinFiltersRuntimeEnvironment
        val leading = environment.getDefaultFilter()
        appendChips(leading.id, leading, chips)
        val root = getFilterValue(environment.getRootFilter().id).toString()
        for (model in filtersByRoot[root].orEmpty()) {
            if (model.id != leading.id) appendChips(model.id, model, chips)
        }
    }

    /** The stored form of a filter's value map, as [deserializeMap] reads it back. */
    fun serialize(value: Map<String, String>): String = gson.gson.toJson(value)

    /** The query of the current filters: the selected filters and their parameters, as [buildSearchParams] builds them. */
    fun toQuery() = buildSearchParams() as SelectedFilters

    /**
     * The text is stored under the filter's single dbKey, so a default of "0" reads as unset
     * everywhere.
     */
    fun setDefaultValue(filterModel: WidgetDefinition, valueFilter: String) {
        setValue(valueFilter, filterModel.dbKey(this))
    }

    /**
     * Throws NoSuchElementException for a key not in filters.
     */
    fun getFilter(key: String) = filters[key] ?: throw NoSuchElementException("Missing filter with key $key")

    companion object {
        /** Writes the id, name and count entries of a filter's selectable values into [map]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun putElementData(index: Int, list: List<Any?>?, map: LinkedHashMap<String, String>, format: WidgetMode, state: SearchState) {
            // The list is cast unchecked to the mode's element type, and a null list fails the
            // cast. For index 2 with two elements, this writes data_id_2_0, data_id_2_1, the
            // matching data_name entries and data_count_2 = "2". Other modes throw
            // IllegalStateException.
            when (format) {
                WidgetMode.IDS -> {
                    val elements = list as List<FilterElement>
                    elements.forEachIndexed { i, element ->
                        map["data_id_${index}_$i"] = element.filterId
                        // An element's short text, when present, is used instead of its full
                        // detail.
                        val shortDetail = element.shortDetail
                        map["data_name_${index}_$i"] = if (shortDetail != null) shortDetail(state) else element.detail(state)
                    }
                    map["data_count_$index"] = elements.size.toString()
                }
                WidgetMode.NUMERIC -> {
                    val numericValues = list as List<FilterNumericValue>
                    numericValues.forEachIndexed { i, numericValue ->
                        map["data_id_${index}_$i"] = numericValue.value.toString()
                        map["data_name_${index}_$i"] = numericValue.text
                    }
                    map["data_count_$index"] = numericValues.size.toString()
                }
                else -> throw IllegalStateException("Not implemented")
            }
        }

        /**
         * Writes the id, name and count entries of a filter's selectable values into the filter
         * detail [map]; same as [putElementData].
         */
        @JvmStatic
        fun putDataEntries(index: Int, list: List<Any?>?, map: MutableMap<String, Any?>, format: WidgetMode, state: SearchState) {
            // Fills a string-only map first, because putElementData takes one, then copies it into
            // the caller's map.
            val entries = LinkedHashMap<String, String>()
            putElementData(index, list, entries, format, state)
            map.putAll(entries)
        }

        @JvmStatic
        fun formatNumber(value: String): FormattedNumber {
            // Arabic locales are formatted with Locale.US, so the grouped digits are Latin;
            // fractions are dropped, e.g. "1234567" becomes "1,234,567" in an English locale, and
            // text that is not a number throws NumberFormatException.
            val formatter = if (Locale.getDefault().language == "ar") NumberFormat.getInstance(Locale.US) else NumberFormat.getInstance(Locale.getDefault())
            formatter.maximumFractionDigits = 0
            return FormattedNumber(value, formatter.format(value.toDouble()))
        }

        @JvmStatic
        fun prefixWithSpace(unit: String) = if (unit.isNotEmpty()) " $unit" else ""

        @JvmStatic
        fun isEmptyValue(from: String?) = from == null || from == "0" || from == ""

        @JvmStatic
        fun toShortNumber(s1: String): RoundedNumber {
            // Values under 1000, negatives included, stay as given, while larger ones are scaled,
            // e.g. 1500 gives "2K", 999999 gives "1000K" and 1234567 gives "1.23M", with the
            // locale's decimal separator. The full form comes from formatNumber. Non-integer text
            // throws NumberFormatException.
            val d = s1.toLong()
            val short = when {
                d in 1000L..999_999L -> String.format(Locale.getDefault(), "%.0f", d / 1_000f) + "K"
                d in 1_000_000L..999_999_999L -> String.format(Locale.getDefault(), "%.2f", d / 1_000_000f) + "M"
                d >= 1_000_000_000L -> String.format(Locale.getDefault(), "%.2f", d / 1_000_000_000f) + "B"
                else -> s1
            }
            return RoundedNumber(short, formatNumber(s1).formatted)
        }

        /**
         * The filter detail written into [map], with each value that is set read as text, as
         * [parseComplexValue] reads a stored map.
         */
        @JvmStatic
        fun fromMap(map: Map<String, Any?>): ComplexValue {
            // Null values are dropped and every other value is kept as its text.
            val values = LinkedHashMap<String, String>()
            for ((key, value) in map) {
                if (value != null) values[key] = value.toString()
            }
            return parseComplexValue(values)
        }

        @JvmStatic
        fun parseComplexValue(map: LinkedHashMap<String, String>): ComplexValue {
            // "type" and "format" may be null; free input is on only for the string "1", and the
            // whole map is kept with the parsed fields.
            val type = map["type"]
            val freeInputMode = map["free_input_mode"] == "1"
            val format = map["format"]
            return ComplexValue(type, freeInputMode, format, map)
        }
    }
}
