/*
 * Serves as one dialog button listener for many screens. The kind chosen at construction decides
 * what target is cast to and which action runs. The dialog and which arguments are never read, so
 * every button that uses this listener triggers the same action.
 */
package ad.detail

import app.analytics2.AnalyticsManager
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.ads.list.AdsListBottomSheetFragment
import ads.list.AdsListFragment
import app.ads.list.FiltersReset
import delegate.ContactDelegate
import draw.DrawAction
import app.map.draw.DrawAroundPointOnMapFragment
import kotlinx.coroutines.launch
import locality.AnyLocality
import zone2.SelectLocalityFragment
import app.registration2.RegistrationFragment
import search.HideResults
import searches.FilterAdapter
import app.filter.SearchesListFragment
import app.feedback.SendFeedbackFragment
import app.ui.controls.BaseBottomSheetFragment
import telviro.TelviRoFragment

class AdDetailClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // While the full ad is still loading, the presenter navigates back. Otherwise only the
            // contact-advertiser delegate is dismissed. AdDetailViewFunction kind 0 uses the same
            // logic for back presses.
            0 -> {
                val presenter = (target as AdDetailFragment).presenter as AdDetailPresenter
                if (presenter.isLoadingFull) presenter.back()
                else (presenter.contactAdvertiserDelegate as ContactDelegate).dismiss()
            }
            // The sheet's content view is rebuilt through createView(false), and the shape is
            // reapplied only when a behavior callback is present.
            1 -> {
                val sheetFragment = target as BaseBottomSheetFragment
                val layout = sheetFragment.createView(false)
                sheetFragment.dialog?.setContentView(layout)
                val behaviorCallback = sheetFragment.behaviorCallback
                if (behaviorCallback != null) {
                    sheetFragment.applyShapeToView(behaviorCallback)
                }
            }
            // The current filters are re-applied only when they are non-null, and the work runs in
            // viewModelScope, so it is cancelled together with the view model.
            2 -> {
                val viewModel = (target as AdsListFragment).viewModel
                val value = viewModel.filters.value
                if (value != null) {
                    viewModel.viewModelScope.launch { viewModel.applyFilters(value) }
                }
            }
            3 -> {
                val viewModel = (target as AdsListBottomSheetFragment).viewModel
                viewModel.events.value = FiltersReset
            }
            // HideResults is tracked, deleteConfirmed is set before the listener is dismissed, and
            // the listener is then cleared so it cannot be dismissed a second time.
            4 -> {
                AnalyticsManager.trackEvent(HideResults)
                val adapter = target as FilterAdapter
                adapter.deleteConfirmed = true
                adapter.listener?.dismiss()
                adapter.listener = null
            }
            5 -> {
                val viewModel = (target as SearchesListFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.clearSearches() }
            }
            6 -> {
                (target as RegistrationFragment).listener?.onCancel()
            }
            7 -> {
                val viewModel = (target as SelectLocalityFragment).viewModel
                viewModel.onSelected(AnyLocality)
            }
            // Here target can be any no-argument function, such as an AdDetailInvoker, and its
            // return value is ignored.
            8 -> {
                (target as Function0<*>).invoke()
            }
            9 -> {
                val drawViewModel = (target as DrawAroundPointOnMapFragment).getDrawViewModel()
                drawViewModel.mapPresenter.value = DrawAction.Confirm
            }
            10 -> {
                val sendFeedbackFragment = target as SendFeedbackFragment
                sendFeedbackFragment.sendFeedback()
            }
            else -> {
                (target as TelviRoFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
