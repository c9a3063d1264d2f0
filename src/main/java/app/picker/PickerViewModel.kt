package app.picker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging2.Logger3
import app.main.RouteViewModel
import app.navigation.CloseEvent
import app.picker2.PickerElement
import app.text.NumberParser
import com.google.android.gms.internal.measurement.z1_2
import java.text.NumberFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class PickerViewModel(private val savedState: SavedStateHandle, private val repository: ActionSource) : RouteViewModel() {

    /**
     * Missing saved-state entries fall back to an empty title, a single picker and centred
     * alignment.
     */
    private val uiStateFlow = MutableStateFlow(PickerUiState(
        title = savedState["title"] ?: "",
        isDoublePicker = savedState["is_double_picker"] ?: false,
        alignment = savedState["alignment"] ?: PickerAlignment.CENTER,
        firstPickerState = buildSelection("elements_1", "key_selection_1"),
        secondPickerState = buildSelection("elements_2", "key_selection_2")
    ))
    val uiState = uiStateFlow.asStateFlow()

    /**
     * The same screen state as [uiState], as the project's writable [flow.EventFlow]: a collector
     * such as [ValueFlowCollector] updates it by compare-and-set.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val uiStateEvents: flow.EventFlow =
        object : flow.EventFlow, MutableStateFlow<Any?> by (uiStateFlow as MutableStateFlow<Any?>) {}

    /** The search the picker was opened for ("search_args"), null when none was given. */
    val searchArgs: it.mivenia.android.search.data.entity.Search? get() = savedState["search_args"]

    /**
     * This may be null; it is passed unchanged into the confirm event.
     */
    private val infoCache = savedState.get<HashMap<String, Any?>>("info_picker")

    private val _eventFlow: MutableSharedFlow<Any> = z1_2.J()

    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * The picker's outcome as it is emitted: [CancelledResult] or the confirmed [PickerData].
     */
    val selectionResult: Flow<Marker> = eventFlow.filterIsInstance<Marker>()

    /**
     * The requests to close the picker without a result, routed as [CloseEvent].
     */
    val closeEvent: Flow<CloseEvent> = routeFlow.filterIsInstance<CloseEvent>()

    init {
        viewModelScope.launch {
            repository.getPendingState().collect(PickerCollector(this@PickerViewModel, 0))
        }

        viewModelScope.launch {
            repository.getUiState().collect(PickerCollector(this@PickerViewModel, 1))
        }
    }

    fun buildSelection(key: String, selectedKey: String): PickerListUiState {
        val items = savedState.get<List<PickerElement>>(key) ?: emptyList()
        // A null selection key leaves the selected item null.
        val selectedKeyValue = savedState.get<String>(selectedKey)
        // An unknown key that is a number is shown as the formatted number.
        val selectedItem = selectedKeyValue?.let { keyValue ->
            items.find { it.key == keyValue } ?: NumberParser.parseNumber(keyValue)?.let {
                // The key is parsed and formatted with the default locale. For example, key "1500"
                // may be shown as "1,500", and any fractional part is dropped by toLong.
                PickerElement(keyValue, NumberFormat.getInstance().format(it.toLong()), null, false)
            }
        }
        return PickerListUiState(items, selectedItem)
    }

    /**
     * The elements now picked on the wheels: kept as the picker's selection, so a screen made again
     * opens on them.
     */
    fun onItemsSelected(first: PickerElement?, second: PickerElement?) {
        savedState["key_selection_1"] = first?.key
        savedState["key_selection_2"] = second?.key
    }

    /** The confirm button was tapped with [first] and [second] picked, see [confirmSelection]. */
    fun onConfirmClick(first: PickerElement?, second: PickerElement?) = confirmSelection(first, second)

    /** Confirms [first] and [second] as the picker's selection, see [confirmSelection]. */
    fun select(first: PickerElement?, second: PickerElement?) = confirmSelection(first, second)

    fun confirmSelection(firstElement: PickerElement?, secondElement: PickerElement?) {
        Logger3.debug("PickerViewModel", "onConfirmClick ${firstElement?.key}, ${secondElement?.key}")
        val uiStateValue = uiState.value
        // The second picker is compared only in double mode, so its value is ignored for a single
        // picker.
        val isSame = if (!uiStateValue.isDoublePicker) {
            uiStateValue.firstPickerState.initialItem?.key == firstElement?.key
        } else {
            uiStateValue.firstPickerState.initialItem?.key == firstElement?.key &&
                    uiStateValue.secondPickerState.initialItem?.key == secondElement?.key
        }
        // An unchanged selection emits a cancel instead of a confirm; emit waits for the screen's
        // collector, as the flow has no buffer.
        viewModelScope.launch { _eventFlow.emit(if (isSame) CancelledResult else ConfirmEvent(infoCache, firstElement, secondElement)) }
    }

    /**
     * Applies what the action source publishes: for kind 0 its pending state, where an outcome
     * ([CancelledResult] or the confirmed [PickerData]) is passed on as this picker's result; for
     * kind 1 its ui state, which replaces the screen's state. Other values are ignored.
     */
    private class PickerCollector(
        private val viewModel: PickerViewModel,
        private val kind: Int,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (kind) {
                0 -> if (value is Marker) viewModel._eventFlow.emit(value)
                else -> if (value is PickerUiState) viewModel.uiStateFlow.value = value
            }
        }
    }
}
