package listscreen

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.config.AppConfig
import app.picker.ActionSource
import app.picker.PickerData
import app.picker2.PickerElement
import bm.MutableStateC0
import filterform.FormControllerFactory
import flow.EventFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import usecases.RepositoryUseCase

/**
 * The action source of the list picker screen: its elements are those saved in [savedStateHandle]
 * (under "elements_1"), read through the ads [useCase] with the app's [config] and the filters' form
 * [controllerFactory]. A confirmed pair of elements becomes the selection, which the picker passes on
 * as its result.
 */
class ListScreenModel(
    val application: Application,
    val useCase: RepositoryUseCase,
    val config: AppConfig,
    val controllerFactory: FormControllerFactory,
    val savedStateHandle: SavedStateHandle,
) : ActionSource {

    /** Whether elements are being loaded; false, as they come with the screen's saved state. */
    private val loading = MutableStateFlow<Any?>(false)

    /** The confirmed selection; null until the user confirms. */
    private val selection = MutableStateC0(MutableStateFlow<Any?>(null))

    /** Stores the confirmed elements as the selection. */
    override suspend fun sendMessage(first: PickerElement?, second: PickerElement?): Any? {
        selection.value = PickerData(null, first, second)
        return Unit
    }

    /** The selection: the picker view model passes a confirmed [PickerData] on as its result. */
    override fun getPendingState(): EventFlowHolder = EventFlowHolder(selection)

    /** The loading state; the picker's own state is built from its saved arguments. */
    override fun getUiState(): EventFlowHolder = EventFlowHolder(loading.asStateFlow())
}
