/*
 * Takes activity results and ad-list retries for AgencyDetailFragment and sends each to its view
 * model, with kind picking how the result is cast and handled. Contact and TelviRo results are
 * checked against the ad now at the returned position before a follow-up coroutine runs; on a
 * mismatch it logs and sets an error or retry flow to null. Sort picks write a new orderField into
 * the delegate's search state, and header and footer picks go to onFilterPicked. Map results
 * update filters in the delegate's scope, while login and event results dispatch actions to the
 * state store.
 */
package agency.detail

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.ads.list.AdsListCallback
import app.advertiser.ContactAgencyListResultOutput
import app.advertiser.ContactAgencyResultOutput
import app.agency.model.AgencySearch
import telviro.TelviRoResultOutput
import telviro.BranchedFunction1
import app.dispatch7.SequenceMapper
import app.events.EventResult
import immo.ui.TypedArrayAction
import app.logging.Logger
import app.login3.LoginResult
import app.picker.PickerResultOutput
import app.results.FooterResult
import app.results.HeaderResult
import app.results.MapResult
import app.util5.Strings
import it.mivenia.android.ContextualException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Each branch casts result directly, so a result of the wrong type for the kind throws
 * ClassCastException; kind 6 has no branch of its own and reaches the EventResult cast.
 */
class AgencyDetailListener(
    val owner: AgencyDetailFragment,
    val kind: Int,
) : ActivityResultCallback<Any?>, AdsListCallback {

    override fun onActivityResult(result: Any?) {
        val self = owner

        when (kind) {
            0 -> {
                with(result as ContactAgencyListResultOutput?) {
                    if (this == null)
                        return

                    val viewModel = self.viewModel
                    // A null result or a missing position ends the callback without touching the
                    // view model.
                    val p = position ?: return

                    val a = viewModel.findAdAt(p)
                    val i = adId
                    // The id sent back must match the ad now at that position; position=4,
                    // expectedId=A, actualId=B is rejected, and so is a position with no ad.
                    if (a != null && i == a.id) {
                        viewModel.viewModelScope.launch(block = ContactAdvertiserResultLambda(saveAd, viewModel, p, a))
                    } else {
                        val a2 = a?.id
                        val dd = "position=$p, expectedId=$i, actualId=$a2"
                        Logger.d(
                            "AgencyDetailViewModel",
                            ContextualException("Invalid ID in Contact Advertiser Callback", Strings.toSingletonList(dd))
                        )
                        // This error flow is also set to null for any non-null
                        // ContactAgencyResultOutput in kind 1.
                        viewModel.mutableErrorFlow.setValue(null)
                    }
                }
            }
            1 -> {
                with(result as ContactAgencyResultOutput?) {
                    if (null != this) {
                        self.viewModel.mutableErrorFlow.setValue(null)
                    }
                }
            }
            2 -> {
                with(result as TelviRoResultOutput?) {
                    if (this == null)
                        return

                    val viewModel = self.viewModel
                    val p = position ?: return

                    val a = viewModel.findAdAt(p)
                    val i = adId
                    // Same position and id check as kind 0, but a mismatch sets mutableRetryFlow
                    // to null instead of the error flow.
                    if (a != null && i == a.id) {
                        viewModel.viewModelScope.launch(block = TelviRoResultLambda(saveAd, viewModel, p, a))
                    } else {
                        val a2 = a?.id
                        val dd = "position=$p, expectedId=$i, actualId=$a2"
                        Logger.d(
                            "AgencyDetailViewModel",
                            ContextualException("Invalid ID in Book Visit Callback", Strings.toSingletonList(dd))
                        )
                        viewModel.mutableRetryFlow.setValue(null)
                    }
                }
            }
            3 -> {
                with(result as PickerResultOutput?) {
                    // A picker closed with no result or no element leaves the search unchanged.
                    val element = this?.element ?: return
                    val viewModel = self.viewModel
                    val sortOrderKey = element.key
                    val delegate = viewModel.reloadUseCase
                    // counterB is the derived StateFlow and counterA the MutableStateFlow that
                    // feeds it, as set when the delegate is built, so reads use counterB and
                    // writes counterA.
                    val searchFlow = delegate.counterB as StateFlow<AgencySearch?>
                    // only a different sort order updates the current search
                    if (sortOrderKey != searchFlow.value?.orderField) {
                        // If the current search is still null, null is written back and the picked
                        // sort order is not kept.
                        val current = searchFlow.value
                        (delegate.counterA as MutableStateFlow<AgencySearch?>).value = current?.copy(orderField = sortOrderKey)
                    }
                }
            }
            4 -> {
                with(result as HeaderResult?) {
                    if (this != null) {
                        self.viewModel.onFilterPicked(
                            headerViewType,
                            adPosition, header)
                    }
                }
            }
            5 -> {
                with(result as FooterResult?) {
                    if (this != null) {
                        val viewModel = self.viewModel
                        // Footer picks carry no header, so null goes where kind 4 passes its
                        // header.
                        viewModel.onFilterPicked(
                            footerViewType, adPosition, null)
                    }
                }
            }
            7 -> {
                with(result as MapResult?) {
                    if (null != this) {
                        // Launched in the delegate's own scope, which the view model factory
                        // builds on a SupervisorJob and Dispatchers.Main.immediate.
                        val delegate = self.viewModel.reloadUseCase
                        (delegate.sliderStateB as CoroutineScope).launch(block = UpdateFiltersLambda(delegate, center))
                    }
                }
            }
            8 -> {
                val m = result as LoginResult
                // The result is cast as non-null, and success chooses which of the two actions
                // goes to the state store.
                if (m.success) {
                    val viewModel = self.viewModel
                    viewModel.stateStore.dispatch(BranchedFunction1(viewModel, 1))
                } else {
                    val viewModel = self.viewModel
                    viewModel.stateStore.dispatch(SequenceMapper(3))
                }
            }
            else -> {
                with(result as EventResult?) {
                    if (null != this) {
                        val viewModel = self.viewModel
                        viewModel.stateStore.dispatch(TypedArrayAction(event, 1, viewModel))
                    }
                }
            }
        }
    }

    /**
     * The int argument is ignored, so every retry launches the same RetryLambda in viewModelScope.
     */
    override fun onRetry(p0: Int) {
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch(block = RetryLambda(viewModel))
    }
}
