package search2

import android.content.Context
import app.locality.flow.LocationQueryParams
import app.logging2.Logger3
import app.picker2.PickerElement
import app.search.type.ParcelableRef
import app.search2.SearchFilters
import app.search2.defaultFilter
import app.search2.rootFilter
import app.search4.FilterOption
import app.search4.SearchInfo
import app.settings.AdUseCase
import app.complex.ComplexValue
import app.settings.SettingsRow
import ads.MultiDelegate
import it.mivenia.android.ContextualException
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import json.JsonFactory
import app.search7.SearchSerializer
import kotlin.math.abs

/**
 * A complete isolated filter runtime environment which delegates calls to an implementation
 * of [SearchState] object.
 */
open class KotlinFiltersRuntimeEnvironment(
    context: Context,
    val geoManager: FeatureSource
) : QueryDatabase {

    /**
     * Created on first access and kept for the life of the environment. close only clears its
     * values, so later calls reuse this same SearchState. The environment passes itself in, and
     * getFilterRows later reads it back through state.environment.
     */
    val runtime: SearchState by lazy {
        SearchState(context, this)
    }

    /**
     * Sets [search] as the search to use to fill the filters.
     *
     * @param search The [Search] instance to load or null.
     * @throws IllegalStateException If a search has been already loaded.
     */
    fun loadSearch(search: Search?) {
        Logger3.debug("KotlinFiltersRuntimeEnvironment", "load search")
        // Fails with IllegalStateException while any value is stored. Because close empties the
        // values, a search can be loaded again after close.
        check(runtime.values.isEmpty()) { "Runtime environment has already loaded a search" }
        // Put main values into the result map
        val updatedMap: Map<String, Any?>
        // With no search, the state is filled from the shared empty filter data instead of a
        // serialized search.
        if (search == null) {
            updatedMap = QueryDatabase.EMPTY_FILTER_DATA
        } else {
            // The serialized search is marked with "search_loaded" = "1", then copied into a
            // read-only map before it is restored.
            updatedMap = SearchSerializer.toMap(search).apply {
                put("search_loaded", "1")
            }.toMap()
        }
        // Prepare state
        loadFilters(updatedMap)
    }

    /**
     * Loads all the data inside [map] into the current [runtime] state.
     *
     * @param map Input data.
     */
    fun loadFilters(map: Map<String, Any?>) {
        // Every load path ends here: loadSearch always routes through this method, so restoreState
        // is the single entry point for bulk state.
        runtime.restoreState(map)
    }

    /**
     * Applies [filterData] to the current filter state.
     *
     * @return True if has updated a filter, false otherwise.
     */
    fun applyFilterData(filterData: Map<String, Any?>): Boolean {
        // The Boolean comes straight from applyParams, which decides whether any filter actually
        // changed.
        return runtime.applyParams(filterData)
    }

    /**
     * Applies a new filter with the key and type found in [info] and the given values.
     *
     * @param value0 First value of the filter.
     * @param value1 Second value of the filter.
     *
     * @return True if the filter should be updated.
     */
    fun applyFilterWithValues(info: Map<*, *>, value0: PickerElement?, value1: PickerElement?): Boolean {
        // Both "key" and "type" must be present in info, because the !! operator throws
        // NullPointerException otherwise. A picker passed as null leaves its "value0" or "value1"
        // entry out of the map entirely rather than setting it to null.
        val update = mutableMapOf<String, Any?>("key" to info["key"]!!, "type" to info["type"]!!)
        if (value0 != null) {
            update["value0"] = value0.fromPickerKey
        }
        if (value1 != null) {
            update["value1"] = value1.fromPickerKey
        }
        return runtime.applyParams(update)
    }

    /**
     * Applies a new location to the current runtime environment state.
     */
    fun applyLocation(location: Location?): Boolean {
        // A null location changes nothing and reports no update.
        return if (location != null) {
            runtime.applyParams(LocationQueryParams.toQueryMap(location)
                .toMutableMap().apply {
                    // "key" is added after the location has been converted, so it overwrites any
                    // "key" entry the query map already had.
                    put("key", "luogo")
                })
        } else {
            false
        }
    }

    /**
     * Resets to their default value all filters collected using [FilterModel.keysToClean].
     *
     * @param filterData    Map data which filters must be collected.
     */
    fun cleanFilters(model: FilterModel, filterData: Map<String, Any?>?) {
        runtime.apply {
            // keysToClean picks the filter identifiers to reset. Each identifier's filter then
            // expands into its chip keys, and every chip gets the root filter's default value, not
            // a per-chip default.
            for (identifier in model.keysToClean(this, model, filterData)) {
                val root = getFilter(identifier)
                root.collectChips(this, listOf(identifier)).forEach {
                    Logger3.debug("FiltersState", "Cleaning %s", it)
                    putValue(root.defaultValue, it)
                }
            }
        }
    }

    /**
     * Updates the tags list inside [filter] with [tags] text list.
     *
     * @param filter    Tags filter to update.
     * @param tags      Tag identifiers list.
     * @param extraText String for free text tags.
     * @return True if values has update, false if tags were already equals.
     */
    fun updateTags(filter: SettingsRow, tags: List<String>, extraText: String): Boolean {
        // Unset tags read as "0", so the first call with any list, even an empty one that joins to
        // "", counts as a change.
        val k = filter.key
        val oldValue = runtime.getValueOr("0", k)
        // Tags are joined with commas, so ["a", "b"] is stored as "a,b".
        val newValue = tags.joinToString(",")
        runtime.putValue(newValue, k)
        // Free text is stored under the filter key plus "_extratext" on every call, but it is left
        // out of the returned comparison. A call that only changes the text therefore returns
        // false.
        runtime.putValue(extraText, "${k}_extratext")

        // return true if values are different
        return oldValue != newValue
    }

    /**
     * Only the values are cleared. The lazily built runtime stays in place, which is what allows
     * loadSearch to run again afterwards.
     */
    override fun close() {
        Logger3.debug("KotlinFiltersRuntimeEnvironment", "close")
        runtime.values.clear()
    }

    /**
     * Notifies all listeners of [model] with the current runtime state.
     *
     * @param model Notify operation is based upon this filter model.
     * @param event Event that triggered the notifyListeners.
     */
    fun notifyListeners(model: FilterModel, event: Map<String, Any?>) {
        // Listeners run in the order model.listeners yields them. Each receives the shared state
        // as receiver together with the triggering event.
        runtime.apply {
            for (listener in model.listeners) {
                listener.invoke(this, event)
            }
        }
    }

    /**
     * Constructs a new [AdUseCase] instance which represents [filter], with current runtime
     * filter state and present values.
     *
     * @param filter Filter whose key may carry the group prefix.
     * @return An [AdUseCase] object or null if the filter type has no detail.
     */
    fun buildFilterDetail(filter: SettingsRow): ComplexValue? {
        val state = runtime
        // A key written as group plus "_" loses that prefix, so group "main" with key "main_size"
        // gives "size". A key without the prefix stays unchanged.
        val filterKey = filter.key.removePrefix(filter.group + "_")

        val model = state.getFilter(filterKey)
        val titleArgs = mapOf("section" to "filter_detail")
        val type = model.type
        val typeName = type.typeName
        val format = model.format
        val items = model.extras
        val title = model.title

        // Types 1, 3, 8 and 14 fall through to the single-value detail built after this when.
        // Types 2 and 6 build and return their own detail, and any other ordinal returns null.
        when (type.ordinal) {
            // single value filters, handled below
            1, 3, 8, 14 -> Unit
            // double picker
            2 -> {
                // The cast throws ClassCastException unless a double picker's model is a
                // RangeFilterModel.
                val rangeModel = model as RangeFilterModel
                // This value0 is provisional; it is replaced further down by the free-input or
                // nearest-range value.
                val detail = linkedMapOf<String, Any?>(
                    "type" to typeName,
                    "key" to filterKey,
                    "title" to title(state, titleArgs),
                    "format" to format.formatName,
                    "value0" to state.getValueOr("0", model.collectChips(state, listOf(filterKey)).first()).toString()
                )

                // Without a key list, collectChips must yield at least two keys. Fewer make
                // pickerKeys[1] throw IndexOutOfBoundsException.
                val pickerKeys = model.collectChips(state)
                // Unset pickers default to 0L and are handled as the text "0" from here on.
                val firstValue = state.getValueOr(0L, pickerKeys[0]).toString()
                val secondValue = state.getValueOr(0L, pickerKeys[1]).toString()
                val pickerValues = model.pickerValues

                val data: List<*>
                val nearestFirst: String
                val nearestSecond: String
                when (format.ordinal) {
                    0 -> {
                        // With format ordinal 0, the entries come from the filter extras evaluated
                        // against the current state, and the stored values are used as they are.
                        data = MultiDelegate.invokeWithState(items, state)
                        nearestFirst = firstValue
                        nearestSecond = secondValue
                    }
                    1 -> {
                        // Ordinal 1 must be the NUMERIC format. Any other format stops here with
                        // IllegalArgumentException.
                        require(format == ChoiceOwner.NUMERIC) {
                            "Cannot run function createPickerRange with format != NUMERIC"
                        }
                        requireNotNull(pickerValues) { "Model ${model.key} must has values" }
                        // The numeric entries come from the model's values provider. The
                        // requireNotNull above guarantees that provider exists.
                        val range = pickerValues.valuesProvider(state, pickerValues)
                        // pick the range entries closest to the stored values
                        val selected0 = range.minByOrNull { abs(it.value - firstValue.toLong()) }
                        val selected1 = range.minByOrNull { abs(it.value - secondValue.toLong()) }
                        data = range
                        // An empty range yields null from minByOrNull, so the stored value is kept
                        // unchanged.
                        nearestFirst = selected0?.value?.toString() ?: firstValue
                        nearestSecond = selected1?.value?.toString() ?: secondValue
                    }
                    2 -> throw IllegalStateException("Not implemented")
                    else -> throw NoWhenBranchMatchedException()
                }

                val selectedFirstValue: String
                val selectedSecondValue: String
                // In free input mode the stored values are shown as typed. Otherwise they are
                // snapped to the nearest range entries computed above.
                if (rangeModel.freeInputMode) {
                    detail["free_input_mode"] = "1"
                    selectedFirstValue = firstValue
                    selectedSecondValue = secondValue
                } else {
                    detail["free_input_mode"] = "0"
                    selectedFirstValue = nearestFirst
                    selectedSecondValue = nearestSecond
                }

                // When the picker values carry a unit, the title is requested without title
                // arguments and the unit is appended, so "Price" with unit "EUR" becomes "Price
                // (EUR)".
                val unit = pickerValues?.unit
                val titleExtra = if (unit != null) {
                    "${title(state, null)} ($unit)"
                } else {
                    title(state, titleArgs) as String
                }

                detail["title"] = titleExtra
                detail["value0"] = selectedFirstValue
                detail["value1"] = selectedSecondValue
                // write additional detail values for start picker
                SearchState.putDataEntries(0, data, detail, format, state)
                // write additional detail values for end picker
                SearchState.putDataEntries(1, data, detail, format, state)
                // fromMap turns the ordered detail map into the returned ComplexValue.
                return SearchState.fromMap(detail)
            }
            4, 5 -> throw ClassCastException()
            // multiple values filter
            6 -> {
                // A multiple-values detail has no single value0. Instead, each chip key adds its
                // own numbered value.
                val detail = linkedMapOf<String, Any?>(
                    "type" to typeName,
                    "key" to filterKey,
                    "title" to title(state, titleArgs),
                    "format" to format.formatName
                )
                // Chips are numbered in order, so three chips produce value0, value1 and value2.
                // An unset chip reads as "0".
                model.collectChips(state, listOf(filterKey)).forEachIndexed { i, s ->
                    detail["value$i"] = state.getValueOr("0", s).toString()
                }
                // Only index 0 receives data entries, since this type has a single list of
                // choices.
                SearchState.putDataEntries(0, MultiDelegate.invokeWithState(items, state), detail, format, state)
                return SearchState.fromMap(detail)
            }
            else -> return null
        }

        // This is the shared detail for single-value types. Its value0 comes from the filter's
        // first chip, and first() throws NoSuchElementException if there are no chips.
        val detail = linkedMapOf<String, Any?>(
            "type" to typeName,
            "key" to filterKey,
            "title" to title(state, titleArgs),
            "format" to format.formatName,
            "value0" to state.getValueOr("0", model.collectChips(state, listOf(filterKey)).first()).toString()
        )
        // Entries are written for the single picker only, from the extras evaluated against the
        // current state.
        SearchState.putDataEntries(0, MultiDelegate.invokeWithState(items, state), detail, format, state)
        return SearchState.fromMap(detail)
    }

    /**
     * Builds the rows of all visible filters of the current root, indexed by position.
     */
    fun getFilterRows(): Map<String, Any?> {
        // All rows are read through this one state, and some branches also write selected values
        // back into the row builder's state.
        val state = runtime
        val result = ArrayList<Map<String, Any?>>()
        // The active root is whatever value is stored under the root filter's key. The cast
        // assumes the state was created by a KotlinFiltersRuntimeEnvironment, as runtime does.
        val rootKey = state.getValue(
            (state.environment as KotlinFiltersRuntimeEnvironment).getRootFilter().key
        ).toString()
        // Every root value must have a filter list; otherwise the whole row build fails with
        // NoSuchElementException.
        val rootFilters = state.filtersByRoot[rootKey]
            ?: throw NoSuchElementException("Missing filters for root $rootKey")

        // Rows are appended in the order of the root's filter list, and that order becomes the
        // numbering of the result.
        for (filter in rootFilters) {
            // check visibility
            if (!filter.isVisible(state)) {
                continue
            }
            // title and icon are cast to String and Int?, so a filter returning another type
            // throws ClassCastException here.
            val title = filter.title(state, null) as String
            val icon = filter.icon(state, null) as Int?
            val type = filter.type
            val defaultValue = filter.defaultValue
            val rowBuilder = state.rowBuilder
            val items = filter.extras
            val key = filter.key

            // The type ordinal selects the row layout. Ordinals 9 and 15 add nothing, and any
            // ordinal outside 0 to 16 throws NoWhenBranchMatchedException.
            when (type.ordinal) {
                // grouped sections header followed by its radio rows
                0 -> {
                    val rowState = rowBuilder.state
                    // "0" marks an unset selection. The clear action is shown only when something
                    // is selected and the filter has no default value.
                    val selectedOption = rowState.getValueOr(defaultValue, key)
                    val isUnset = selectedOption == "0"
                    val showClear = if (!isUnset && defaultValue == null) "1" else "0"
                    if (!isUnset) {
                        // A selected option, including one that came from the default, is written
                        // back so the state holds it explicitly.
                        rowState.putValue(selectedOption, key)
                    }

                    result += mapOf(
                        "row_type" to "row_grouped_sections_header",
                        "row_key" to "row_grouped_sections_header_$key",
                        "row_title" to title,
                        "row_show_clear" to showClear,
                        "row_hidden" to "0"
                    )
                    // The header is followed by one radio row per item, and only the item whose id
                    // equals the selected option is marked "1".
                    for (item in MultiDelegate.invokeWithState(items, rowState)) {
                        result += mapOf(
                            "row_type" to "rowradio_grouped",
                            "row_key" to "rowradio_grouped_${key}_${item.id}",
                            "row_label" to item.displayName(rowState),
                            "row_value" to if (selectedOption == item.id) "1" else "0",
                            "row_filter" to item.id,
                            "row_hidden" to "0"
                        )
                    }
                }

                // single picker, double picker and multiple selection rows
                1, 2, 3 -> {
                    // Types 1, 2 and 3 all end in one "rowfilter" row and differ only in how the
                    // label and the selected flag are computed.
                    val rowState = rowBuilder.state
                    var model = filter
                    val valueLabel: String
                    val selected: Boolean
                    when (type.ordinal) {
                        1 -> {
                            when (model.format.ordinal) {
                                0 -> {
                                    // If the first chip key differs from the filter key, the
                                    // chip's own filter is used, so both the default and the
                                    // element lookup come from that filter.
                                    val valueKey = model.collectChips(rowState, listOf(key)).first()
                                    if (valueKey != key) {
                                        model = rowState.getFilter(valueKey)
                                    }
                                    val value = rowState.getValueOr(model.defaultValue, valueKey)
                                    // The label is the display name of the element matching the
                                    // stored value, looked up in the chosen model.
                                    valueLabel = rowState.findElement(model, value.toString()).displayName(rowState) as String
                                    // Anything other than "0" counts as selected, including a
                                    // value taken from the default.
                                    selected = value != "0"
                                }
                                else -> throw IllegalStateException("Format not recognized!")
                            }
                        }
                        2 -> {
                            // A double picker needs exactly two chip keys; any other count throws
                            // IllegalArgumentException.
                            if (model.collectChips(rowState).size != 2) {
                                throw IllegalArgumentException("Filter with type DOUBLE_PICKER")
                            }
                            val firstPicker = model.collectChips(rowState)[0]
                            val secondPicker = model.collectChips(rowState)[1]
                            val firstPickerSelectedValue = rowState.getValueOr(0L, firstPicker)
                            val secondPickerSelectedValue = rowState.getValueOr(0L, secondPicker)

                            // formatFilterSummary must return a map with "formatted" text and a
                            // Boolean "has_values_selected"; the cast at the next step fails on
                            // anything else.
                            val summary = rowState.formatFilterSummary(
                                model,
                                firstPickerSelectedValue?.toString(),
                                secondPickerSelectedValue?.toString()
                            )
                            valueLabel = summary["formatted"].toString()
                            selected = summary["has_values_selected"] as Boolean
                        }
                        3 -> {
                            val valueKey = model.collectChips(rowState, listOf(key)).first()
                            if (valueKey != key) {
                                model = rowState.getFilter(valueKey)
                            }
                            // compute value for multiple elements separated by comma
                            val value = rowState.getValueOr("0", valueKey).toString()
                            // Multiple selections are stored as comma-separated ids. "3,7,9"
                            // splits into three ids and shows a plural text for the quantity 3. A
                            // single id, including an unset "0", shows that element's display
                            // name.
                            val splits = value.split(",")
                            valueLabel = if (splits.size == 1) {
                                rowState.findElement(model, splits.first()).displayName(rowState) as String
                            } else {
                                // When the model provides no plural resource, the generic
                                // n_selected plural is used.
                                val plural = model.pluralRes(rowState, null) as Int?
                                rowState.getPluralOrString(plural ?: R.plurals.n_selected, splits.size)
                            }
                            selected = value != "0"
                        }
                        else -> throw IllegalStateException("Invalid filter type $type")
                    }

                    // The plain filter key is used as the row key, while the other row types
                    // prefix their keys.
                    result += mapOf(
                        "row_type" to "rowfilter",
                        "row_key" to key, // use normal key to tell if row will update a filter group
                        "row_title" to title,
                        "row_icon" to icon,
                        "row_label" to valueLabel,
                        "row_selected" to if (selected) "1" else "0",
                        "row_hidden" to "0"
                    )
                }

                // Types 4 and 5 are handed to the row builder's rejectRow together with the result
                // list.
                4, 5 -> rowBuilder.rejectRow(filter, key, title, result)

                // grouped checkboxes
                6 -> {
                    val rowState = rowBuilder.state
                    // The checkbox group is emitted only when the evaluated items are non-empty.
                    // The items are evaluated again below to fill the rows.
                    if (MultiDelegate.invokeWithState(items, rowState).isNotEmpty()) {
                        val row = mutableMapOf<String, Any?>(
                            "row_type" to "rowcheckboxes",
                            "row_key" to "rowcheckboxes_$key",
                            "row_icon" to icon,
                            "row_title" to title,
                            "row_show_clear" to "0",
                            "row_hidden" to "0"
                        )
                        val values = LinkedHashMap<String, Any?>()
                        var selectedCount = 0
                        var firstTitle: String? = null
                        // For grouped checkboxes each item's id is itself a state key, and the
                        // item counts as checked when that key holds "1".
                        MultiDelegate.invokeWithState(items, rowState).forEachIndexed { index, item ->
                            val label = item.displayName(rowState) as String
                            val selectedValue = rowState.getValueOr("0", item.id)
                            if (selectedValue == "1") {
                                selectedCount++
                                if (firstTitle == null) {
                                    firstTitle = label
                                }
                            }

                            values[index.toString()] = mapOf(
                                "row_type" to "rowcheckbox_grouped",
                                "row_key" to "rowcheckbox_grouped_${item.id}",
                                "row_label" to label,
                                "row_value" to if (selectedValue == "1") "1" else "0",
                                "row_filter" to "1",
                                "row_hidden" to "0"
                            )
                        }
                        row["row_value"] = values
                        // put selected field as used in content extra title
                        row["row_selected"] = if (firstTitle != null) "1" else "0"
                        // The label names the first checked item and counts the rest, so checked
                        // "A", "B", "C" give "A (+2)". With nothing checked the label stays null.
                        if (selectedCount > 1) {
                            firstTitle = "$firstTitle (+${selectedCount - 1})"
                        }
                        // put title used outside of collapsible group
                        row["row_label"] = firstTitle
                        result += row
                    }
                }

                // flags checkboxes, values stored as comma separated list
                7 -> {
                    val rowState = rowBuilder.state
                    if (MultiDelegate.invokeWithState(items, rowState).isNotEmpty()) {
                        val row = mutableMapOf<String, Any?>(
                            "row_type" to "rowcheckboxes",
                            "row_key" to "rowcheckboxes_$key",
                            "row_icon" to icon,
                            "row_title" to title,
                            "row_show_clear" to "0",
                            "row_hidden" to "0"
                        )
                        // Flags share one comma-separated value under the filter key. "2,5" checks
                        // the items with ids 2 and 5, and an unset value gives only the empty id.
                        val selectedFlag = rowState.getValueOr("", key)?.toString() ?: ""
                        val selected = selectedFlag.split(",").toSet()
                        val values = LinkedHashMap<String, Any?>()
                        MultiDelegate.invokeWithState(items, rowState).forEachIndexed { index, item ->
                            values[index.toString()] = mapOf(
                                "row_type" to "rowcheckbox",
                                "row_key" to "rowcheckbox_$key#${item.id}",
                                "row_label" to item.displayName(rowState),
                                "row_value" to if (selected.contains(item.id)) "1" else "0",
                                "row_filter" to "1",
                                "row_hidden" to "0"
                            )
                        }
                        row["row_value"] = values
                        result += row
                    }
                }

                // single selection checkboxes
                8 -> {
                    val rowState = rowBuilder.state
                    if (MultiDelegate.invokeWithState(items, rowState).isNotEmpty()) {
                        val row = mutableMapOf<String, Any?>(
                            "row_type" to "single_selection_rowcheckboxes",
                            "row_key" to "single_selection_rowcheckboxes_$key",
                            "row_icon" to icon,
                            "row_title" to title,
                            "row_show_clear" to "0",
                            "row_hidden" to "0"
                        )
                        // The first chip's filter is looked up when its key differs, but the
                        // selection below is still read from the filter's own key.
                        val valueKey = filter.firstChip(rowState, listOf(key))
                        if (valueKey != key) {
                            rowState.getFilter(valueKey)
                        }
                        // Exactly one item matches the stored id. That item is marked "1" and
                        // supplies the group label, and the label stays null if no item matches.
                        val selectedValue = rowState.getValueOr("0", key)
                        val values = LinkedHashMap<String, Any?>()
                        var label: Any? = null
                        MultiDelegate.invokeWithState(items, rowState).forEachIndexed { index, item ->
                            if (selectedValue == item.id) {
                                label = item.displayName(rowState)
                            }

                            values[index.toString()] = mapOf(
                                "row_type" to "single_selection_rowcheckboxes",
                                "row_key" to "single_selection_rowcheckboxes_${key}_${item.id}",
                                "row_label" to item.displayName(rowState),
                                "row_value" to if (selectedValue == item.id) "1" else "0",
                                "row_filter" to item.id
                            )
                        }
                        row["row_value"] = values
                        row["row_selected"] = if (label != null) "1" else "0"
                        // put title used outside of collapsible group
                        row["row_label"] = label
                        result += row
                    }
                }

                // These two types produce no row.
                9, 15 -> {}

                // stepper
                10 -> {
                    val rowState = rowBuilder.state
                    // The stepper value falls back to the filter default. Any value other than "0"
                    // is written back, the same way as in the grouped sections header.
                    val value = rowState.getValueOr(defaultValue, key).toString()
                    if (value != "0") {
                        rowState.putValue(value, key)
                    }

                    val row = mutableMapOf<String, Any?>(
                        "row_type" to "rowstepper",
                        "row_key" to "row_stepper_$key",
                        "row_title" to title,
                        "row_icon" to icon
                    )
                    val values = LinkedHashMap<String, Any?>()
                    // Each step is emitted as a grouped radio row keyed by filter key and item id,
                    // and only the step matching the stored value is marked "1".
                    MultiDelegate.invokeWithState(items, rowState).forEachIndexed { index, item ->
                        values[index.toString()] = mapOf(
                            "row_type" to "rowradio_grouped",
                            "row_key" to "rowradio_grouped_${key}_${item.id}",
                            "row_label" to item.displayName(rowState),
                            "row_value" to if (value == item.id) "1" else "0",
                            "row_filter" to item.id
                        )
                    }
                    row["row_value"] = values
                    result += row
                }

                // bubble selector
                11 -> {
                    val rowState = rowBuilder.state
                    // The bubble selector reads and writes back its value exactly like the
                    // stepper.
                    val value = rowState.getValueOr(defaultValue, key).toString()
                    if (value != "0") {
                        rowState.putValue(value, key)
                    }

                    val row = mutableMapOf<String, Any?>(
                        "row_type" to "rowbubbleselector",
                        "row_key" to "row_bubble_selector_$key",
                        "row_title" to title,
                        "row_icon" to icon
                    )
                    val values = LinkedHashMap<String, Any?>()
                    for (item in MultiDelegate.invokeWithState(items, rowState)) {
                        // items carry no description key, so any entry is rejected
                        throw IllegalArgumentException("Missing descriptionKey from ${item.id}")
                    }
                    row["row_value"] = values
                    result += row
                }

                // switch
                12 -> {
                    val rowState = rowBuilder.state
                    // The stored value is compared as text, so an item is marked checked only when
                    // its id equals that text. A missing value becomes "null" and matches no item.
                    val isChecked = rowState.getValue(key).toString()

                    val row = mutableMapOf<String, Any?>(
                        "row_type" to "rowswitch",
                        "row_key" to "rowswitch_$key",
                        "row_title" to title,
                        "row_icon" to icon
                    )
                    val values = LinkedHashMap<String, Any?>()
                    MultiDelegate.invokeWithState(items, rowState).forEachIndexed { index, item ->
                        val flagKey = "rowradio_grouped_${key}_${item.id}"
                        values[index.toString()] = mapOf(
                            "row_type" to "rowradio_grouped",
                            "row_key" to flagKey,
                            "row_label" to item.displayName(rowState),
                            "row_value" to if (isChecked == item.id) "1" else "0",
                            "row_filter" to item.id
                        )
                    }
                    row["row_value"] = values
                    result += row
                }

                // radio text group
                13 -> {
                    val rowState = rowBuilder.state
                    // As with the switch, the stored value is compared as text against each item
                    // id. Every option row carries a null icon.
                    val selectedIndex = rowState.getValue(key).toString()

                    val row = mutableMapOf<String, Any?>(
                        "row_type" to "rowradiotextgroup",
                        "row_key" to "rowradiotextgroup_$key",
                        "row_title" to title,
                        "row_icon" to icon
                    )
                    val values = LinkedHashMap<String, Any?>()
                    MultiDelegate.invokeWithState(items, rowState).forEachIndexed { index, item ->
                        val descriptionKey = "rowradio_grouped_${key}_${item.id}"
                        values[index.toString()] = mapOf(
                            "row_type" to "rowradio_grouped",
                            "row_key" to descriptionKey,
                            "row_label" to item.displayName(rowState),
                            "row_icon" to null,
                            "row_value" to if (selectedIndex == item.id) "1" else "0",
                            "row_filter" to item.id
                        )
                    }
                    row["row_value"] = values
                    result += row
                }

                // Tab groups are built by the row builder, which appends to the same result list.
                14 -> rowBuilder.addTabGroupRow(filter, key, title, icon, result)

                // tag list
                16 -> {
                    val rowState = rowBuilder.state
                    // The raw tag value is passed through unchanged, null when unset. The free
                    // text comes from the "_extratext" key that updateTags writes.
                    val tags = rowState.getValueOr(null, key)
                    val extraText = rowState.getValueOr("", "${key}_extratext")
                    result += mutableMapOf<String, Any?>(
                        "row_type" to "rowtaglist",
                        "row_key" to key,
                        "row_title" to title,
                        "row_icon" to icon,
                        "row_value" to tags,
                        "rowtagextratext" to extraText
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Rows are keyed by their position as text, "0", "1" and so on. Converting a list of pairs
        // with toMap keeps that order.
        return result.mapIndexed { index, any -> index.toString() to any }.toMap()
    }

    /**
     * Both default and root filters come from the shared SearchFilters definitions, not from this
     * environment's state.
     */
    fun getDefaultFilter(): FilterModel = SearchFilters.defaultFilter

    /** The state the filters are read from and written to; same as [runtime]. */
    fun current(): SearchState = runtime

    /** Same as [applyFilterWithValues], for the result of the info picker: its [values] and two wheels. */
    fun applySelection(values: Map<*, *>, key: PickerElement?, value: PickerElement?): Boolean =
        applyFilterWithValues(values, key, value)

    /** Same as [applyFilterData], for the values a picker returned. */
    fun applyValues(values: Map<String, Any?>): Boolean = applyFilterData(values)

    /** Sets the filters back to their defaults around [location], once the values are emptied; same as [applyLocation]. */
    fun resetTo(location: Location?): Boolean = applyLocation(location)

    /** Whether the loaded search can be launched; same as [getLaunchCheck]. */
    fun validate(): LaunchCheck = getLaunchCheck()

    /** Same as [updateTags]: the tags of [filter] become [tags], with [extraText] as its free text. */
    fun updateValue(filter: SettingsRow, tags: List<String>, extraText: String): Boolean = updateTags(filter, tags, extraText)

    /** Same as [updateTags], for tags given as any values; each is stored as its text. */
    fun applyTags(filter: SettingsRow, tags: List<*>, extraText: String): Boolean =
        updateTags(filter, tags.map { it.toString() }, extraText)

    /** The rows of the filters list; same as [getFilterRows]. */
    fun selectedItems(): Map<String, Any?> = getFilterRows()

    /**
     * Its key names the state entry that getFilterRows reads to choose the active root.
     */
    fun getRootFilter(): FilterModel = SearchFilters.rootFilter

    /**
     * Builds a SearchInfo summary from the final query parameters of state. Only state is read in
     * this body.
     */
    fun buildFilters(
        state: SearchState,
        search: Search,
        parcelableRef: ParcelableRef?,
        geoManager: FeatureSource
    ): SearchInfo? {
        // Any failure while building the query is logged with a JSON snapshot of the state and
        // ends in null. A null query also returns null.
        val query = try {
            state.parseFinalString()
        } catch (e: Exception) {
            Logger3.exception("AnalyticsEventDecorator", ContextualException("Cannot retrieve query parameters",
                listOf(JsonFactory.toJson(state.snapshot())),
                e
            ))

            null
        } ?: return null

        // Only "1" and "2" map to a listing type; any other or missing value leaves the type null.
        val contract = query["t"]?.toString()
        val type = when (contract) {
            "1" -> "on_sale"
            "2" -> "for_rent"
            else -> null
        }
        // Each comma-separated code becomes a FilterOption. Codes not listed get a null label, so
        // "41,99" gives "Apartments" and an unlabelled "99". A missing parameter leaves the whole
        // list null.
        val update = query["tip"]?.toString()?.split(",")?.map { FilterOption(it, when (it) {
            "19" -> "Hotel"
            "21" -> "Mansions"
            "23" -> "Lofts"
            "25" -> "Castles"
            "27" -> "Penthouses"
            "29" -> "Country Houses"
            "31" -> "Townhouses"
            "33" -> "Islands"
            "35" -> "Chalet / Cottages"
            "37" -> "Villas"
            "39" -> "Houses"
            "41" -> "Apartments"
            "43" -> "Residential complexes"
            "45" -> "Lands"
            "47" -> "Offices"
            else -> null
        }) }
        // Each numeric bound is parsed with toLongOrNull, so a missing or non-numeric value
        // becomes null instead of throwing.
        val pm = query["pm"]?.toString()?.toLongOrNull()
        val px = query["px"]?.toString()?.toLongOrNull()
        val sm = query["sm"]?.toString()?.toLongOrNull()
        val sx = query["sx"]?.toString()?.toLongOrNull()
        val lm = query["lm"]?.toString()?.toLongOrNull()
        // This parameter is passed through as text, without numeric parsing.
        val bagni = query["bagni"]?.toString()
        return SearchInfo(
            type,
            update,
            pm,
            px,
            sm,
            sx,
            lm,
            bagni
        )
    }

    /**
     * The list always has four entries, and a name missing from the filter map leaves null in its
     * slot.
     */
    fun getMainFilters(): List<FilterModel?> {
        val c = SearchFilters
        return listOf(c.getFilterMap()["tipologia"], c.getFilterMap()["prezzo"], c.getFilterMap()["superficie"], c.getFilterMap()["locali_da"])
    }

    fun getFilterState(): LinkedHashMap<String, Any?> {
        // Unlike buildFilters, errors from parseFinalString reach the caller here.
        return runtime.parseFinalString()
    }

    fun getLaunchCheck(): LaunchCheck {
        val state = runtime
        // An unset location type reads as "".
        val locationType = state.getValueOr("", "luogo_type")
        // a search can only be launched once a location has been chosen
        val launchable = locationType == "city" || locationType == "prov" || locationType == "zones" ||
            locationType == "metro" || locationType == "area" || locationType == "point"

        // The map carries the result as "1" or "0", names "luogo" as the missing key, and holds a
        // localized reason when launching is not possible.
        val map = mapOf(
            "launchable" to if (launchable) "1" else "0",
            "missingkey" to if (launchable) "" else "luogo",
            // string resource describing the missing location
            "reason" to if (launchable) "" else state.getPluralOrString(R.string.missing_location, null)
        )

        // valid is true only when the map holds exactly "1" for "launchable".
        var valid = false
        if (map["launchable"] != null) {
            valid = "1" == map["launchable"]
        } else {
            Logger3.error("FiltersRuntimeEnv", "search launchable map is null", null)
        }

        // A launchable search has an empty validity error, as does a reason that is not a String.
        return LaunchCheck(
            validityError = map["reason"] as? String ?: "",
            valid = valid
        )
    }
}
