/*
 * Keeps the set of chosen option keys for one filter's checkbox group and turns it back into the
 * filter's flat key/value map when the choice is confirmed. The saved state handle supplies the
 * selection mode, the filter data and any selection restored after process death. The init block
 * seeds the selection once. `publishResult` writes the rebuilt map into `filters`, and `uiState`
 * combines the selection, that map and the loading flag into one `Content` state for the screen.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.filters.optionKeyAt
import app.filters.optionsCount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Saved state handle keys, then the keys and values of the flat filter map, where an option at
 * index i is stored as "key$i" and "value$i".
 */
private const val SINGLE_SELECTION = "single_selection"
private const val FILTERS_DATA = "filters_data_map"
private const val SELECTED_ITEMS = "selected_items"
private const val KEY = "key"
private const val TYPE = "type"
private const val COUNT = "count"
private const val VALUE_0 = "value0"
private const val CHECKBOX_ACTIVE_VALUE = "1"
private const val CHECKBOX_INACTIVE_VALUE = "0"
private const val EMPTY = ""

class CheckboxGroupViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * A null value, when the key is missing, is treated the same as false, so the group works in
     * multi-selection mode.
     */
    private val singleSelection: Boolean? = savedStateHandle[SINGLE_SELECTION]
    private val filtersData: Map<String, String>? = savedStateHandle[FILTERS_DATA]

    /**
     * The set is changed in place during init, before anything collects, so the seeded keys are
     * part of the first value `uiState` combines.
     */
    private val selectedItems = MutableStateFlow<MutableSet<String>>(mutableSetOf())

    /** The keys of the options chosen in the group, as they change. */
    val selection: kotlinx.coroutines.flow.StateFlow<Set<String>> get() = selectedItems

    internal val filters = MutableStateFlow(HashMap<String, String>())

    private val loading = MutableStateFlow(false)

    /**
     * Stays `Initial` until the first combined value. With `WhileSubscribed` the upstream combine
     * stops when the last collector leaves and starts again for the next one.
     */
    val uiState = combine(
        selectedItems,
        filters,
        loading
    ) { selected, filterValues, isLoading ->
        CheckboxGroupState.Content(selected, filterValues, isLoading)
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = CheckboxGroupState.Initial)

    init {
        // A selection restored from the saved state wins over the filter data, so a selection made
        // before the process was recreated is kept.
        savedStateHandle.get<MutableSet<String>>(SELECTED_ITEMS)?.let { selected ->
            selectedItems.value = selected
        } ?: apply {
            // Single selection takes the stored "value0" as the chosen key. When it is absent, the
            // empty string is added, so the set is never empty.
            if (singleSelection == true) selectedItems.value.add(filtersData?.get(VALUE_0) ?: EMPTY)
            else {
                for (i in 0 until optionsCount(filtersData)) {
                    val currentFilterValue = filtersData?.get("value$i") ?: EMPTY
                    // Only the exact string "1" counts as checked. For example, value0="1" and
                    // value1="0" select only the key of option 0.
                    if (currentFilterValue == CHECKBOX_ACTIVE_VALUE)
                        selectedItems.value.add(optionKeyAt(i, filtersData))
                }
            }
        }
    }

    fun publishResult() {
        val prev = selectedItems.value

        // Single selection writes only the filter key, the type and "value0". Multi selection
        // rewrites every option with an explicit "1" or "0".
        val map = if (singleSelection == true) {
            HashMap<String, String>().apply {
                put(KEY, filtersData?.get(KEY) ?: EMPTY)
                put(TYPE, "single_selection_checkboxes")
                // If several keys are in the set, only the first one the set yields is published.
                // An empty set publishes the empty string.
                put(VALUE_0, prev.firstOrNull() ?: EMPTY)
            }
        } else {
            HashMap<String, String>().apply {
                // Default values:
                put(KEY, filtersData?.get(KEY) ?: EMPTY)
                put(TYPE, "multi_selection")
                put(COUNT, optionsCount(filtersData).toString())

                // Options:
                for (i in 0 until optionsCount(filtersData)) {
                    // Keys come from the original filter data, not from the selection, so keys in
                    // the set that match no option are left out.
                    val optionKey = optionKeyAt(i, filtersData)
                    put("key$i", optionKey)
                    // For example, with options a and b and the selection {a}, the map gets
                    // key0=a, value0=1, key1=b and value1=0.
                    put(
                        "value$i",
                        if (prev.contains(optionKey)) CHECKBOX_ACTIVE_VALUE
                        else CHECKBOX_INACTIVE_VALUE
                    )
                }
            }
        }
        // Setting the map makes `uiState` emit a new `Content` carrying the result.
        filters.value = map
    }
}
