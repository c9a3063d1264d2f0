package account

import android.app.Application
import app.picker.ActionSource
import app.picker.PickerData
import app.picker2.PickerElement
import bm.C0
import bm.k0_2
import flow.EventFlowHolder

/**
 * The action source of a picker whose elements come with its arguments: nothing is loaded, and a
 * confirmed pair of elements becomes the selection, which the picker passes on as its result.
 * The fields are set by the view model factory right after construction.
 */
class ElementsModel : ActionSource {

    lateinit var application: Application

    /** The elements shown, as saved in the picker's state under "elements_1". */
    var elements: List<Any?> = emptyList()

    /** Whether elements are being loaded; always false here, as they come with the arguments. */
    lateinit var loading: k0_2

    /** The selection, writable inside the model; null until the user confirms. */
    lateinit var mutableSelection: C0

    /** Read-only view of [mutableSelection]. */
    lateinit var selection: k0_2

    /** Stores the confirmed elements as the selection. */
    override suspend fun sendMessage(first: PickerElement?, second: PickerElement?): Any? {
        mutableSelection.value = PickerData(null, first, second)
        return Unit
    }

    /** The selection: the picker view model passes a confirmed [PickerData] on as its result. */
    override fun getPendingState(): EventFlowHolder = EventFlowHolder(selection)

    /** The loading state; the picker's own state is built from its saved arguments. */
    override fun getUiState(): EventFlowHolder = EventFlowHolder(loading)
}
