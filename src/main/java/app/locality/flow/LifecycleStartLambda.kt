package app.locality.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.c
import androidx.lifecycle.viewModelScope
import bm.r0_2
import app.search.alerts.ResultFlowStarter
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class LifecycleStartLambda(
    private val activity: SelectLocalityActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block restarts each time the activity reaches CREATED and is cancelled when it falls
        // below, so both child collectors stop and restart together.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                launch {
                    val viewModel = activity.viewModel
                    val initialState = viewModel.savedStateHandle
                        .c(SelectLocalityStateModel(), "SELECT_LOCALITY_STATE_KEY")

                    // stateIn runs in viewModelScope, so the shared state outlives this
                    // collection; InitialSelectLocalityState is served until upstream emits.
                    // The zone switch of the chosen suggestion is the request for its next screen: on
                    // when zones are to be shown, enabled when the place has zones.
                    val combinedFlow = ResultFlowStarter(initialState, 5).map { switch ->
                        if (switch is SwitchState) NavigationRequest(switch.isChecked, switch.isEnabled) else InitialSelectLocalityState
                    }.stateIn(
                        viewModel.viewModelScope,
                        r0_2.a(2),
                        InitialSelectLocalityState,
                    )
                    combinedFlow.collect(LocalityNavigationCollector(activity, 1))
                }
                launch {
                    PickerUiState(activity)()
                }
            }
        }
    }
}
