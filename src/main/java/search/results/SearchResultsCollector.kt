/*
 * Renders view model flow emissions onto the fragment's views, one collector instance per flow,
 * with `caseIndex` choosing the handler. Each emission is cast to the state type its case expects
 * and then written into fragment.getBinding() and related fragment fields. Cases 0, 4, 5, 7 and
 * the default throw NoWhenBranchMatchedException for a null or unknown state, while cases 1 and 3
 * ignore such values. Case 0 drives the results bottom sheet, 1 shows feedback and reports it
 * back, 2 the chip filters, 3 the ad list, 4 and 6 the view mode and save search buttons, 5 the
 * search feedback host, 7 the blacklist message, and any other index the toolbar titles.
 */
package search.results

import ad.detail.LayoutListener
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ThUImmersiveStory
import app.feedback.RemoveAdFeedback
import app.feedback.SaveAdFeedback
import app.logging2.Logger3
import app.main.ListItemModel
import app.messages.ErrorMessageHelper
import app.tasks.ViewTask
import app.ui.model2.SearchFeedbackVisibility
import app.ui.model2.SearchFeedbackVisibilityHidden
import app.ui.model2.SearchFeedbackVisibilityShown
import app.util.ContextUtils
import app.view.ViewListenerHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdListView
import it.mivenia.android.ad.collection.presentation.BlockDescendantsConstraintLayout
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton
import it.mivenia.android.widget.HorizontalChipFiltersView

// The case index selects which view model flow this collector renders.
class SearchResultsCollector(val fragment: SearchResultsFragment, val caseIndex: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * A value whose runtime type differs from its case's cast throws ClassCastException. Cases 2
     * and 6 cast to non-null types, so null fails there as well.
     */
    override suspend fun emit(value: Any?) {
        when (this.caseIndex) {
            0 -> {
                val sheetState = value as ChipFiltersUiState2?
                val companion = SearchResultsFragment.Companion
                val resultsSheet = fragment.getBinding().resultsSheet
                // Sheet states are compared with ==, so each branch matches one specific value. A
                // null sheetState matches none of them and throws below.
                val isCollapsed = sheetState == AdInfoSerializer
                val sheetContainer = resultsSheet.sheetContainer as BlockDescendantsConstraintLayout
                // Collapsed gives slide offset 0, l0(0) on the list and blocked descendants, then
                // N(4) on the behavior, which is skipped while bottomSheetBehavior is null.
                if (isCollapsed) {
                    fragment.applySlideOffset(sheetContainer, 0.0f)
                    (((resultsSheet.adListView as AdListView).binding.recyclerView) as RecyclerView).l0(0)
                    sheetContainer.blockDescendants = true
                    val behavior: BottomSheetBehavior<*>? = fragment.bottomSheetBehavior
                    behavior?.N(4)
                } else if (sheetState == HeaderState) {
                    val behavior: BottomSheetBehavior<*>? = fragment.bottomSheetBehavior
                    behavior?.N(3)
                    fragment.applySlideOffset(sheetContainer, 1.0f)
                    sheetContainer.blockDescendants = false
                } else if (sheetState == CacheFormat) {
                    val root: View = fragment.getBinding().root
                    val sheetHeader = fragment.getBinding().resultsSheet.sheetHeader as BlockDescendantsConstraintLayout
                    // A root height of 0 or less means the root has not been laid out yet, so
                    // MapBottomSheetLayout is registered as a global layout listener to run later.
                    // With a measured root, the same listener is built and its onGlobalLayout is
                    // called at once.
                    if (root.height <= 0) {
                        val coordinatorLayout: CoordinatorLayout = fragment.getBinding().root
                        val viewTreeObserver: ViewTreeObserver = coordinatorLayout.viewTreeObserver
                        viewTreeObserver.addOnGlobalLayoutListener(
                            LayoutListener.MapBottomSheetLayout(
                                viewTreeObserver,
                                coordinatorLayout,
                                fragment,
                                coordinatorLayout,
                                sheetHeader,
                            )
                        )
                    } else {
                        val coordinatorLayout: CoordinatorLayout = fragment.getBinding().root
                        LayoutListener.MapBottomSheetLayout(
                            coordinatorLayout.viewTreeObserver,
                            coordinatorLayout,
                            fragment,
                            coordinatorLayout,
                            sheetHeader,
                        ).onGlobalLayout()
                    }
                    // Blocking is set right away, even while the layout work above is still
                    // pending.
                    sheetContainer.blockDescendants = true
                } else {
                    // CountSearchContinuation only blocks the content and leaves the sheet
                    // position and offset as they are.
                    if (sheetState != CountSearchContinuation) {
                        throw NoWhenBranchMatchedException()
                    }
                    sheetContainer.blockDescendants = true
                }
            }

            1 -> {
                // Any state other than ContactState and SearchFeedbackStateError, null included,
                // shows nothing and is not reported back.
                val state = value as ButtonSizes?
                val isContact = state is ContactState
                val shownState = ActionState
                if (isContact) {
                    val contactState = state as ContactState
                    val item = contactState.adUiModel
                    val saveFeedback = SaveAdFeedback
                    val feedback = contactState.feedback
                    val isSave = feedback == saveFeedback
                    // The ad is dereferenced only when a listener exists and the feedback is save
                    // or remove. In that case a null ad throws NullPointerException.
                    val ad: Ad? = item.ad
                    if (isSave) {
                        val listener = fragment.adActionListener
                        if (listener != null) {
                            listener.onAdSaved(ad!!)
                        }
                    } else if (feedback == RemoveAdFeedback) {
                        val listener = fragment.adActionListener
                        if (listener != null) {
                            listener.onAdRemoved(ad!!)
                        }
                    }
                    // Feedback that is neither save nor remove skips the listener but is still
                    // shown and reported.
                    ErrorMessageHelper.showFeedback(fragment, feedback)
                    val companion = SearchResultsFragment.Companion
                    val viewModel = fragment.viewModel
                    Logger3.log("SearchResultsViewModel", "onFeedbackShown")
                    // feedbackState.m receives null and ActionState only after showFeedback has
                    // run, and both showing branches pass the same ActionState.
                    viewModel.feedbackState.m(null, shownState)
                } else if (state is SearchFeedbackStateError) {
                    ErrorMessageHelper.showFeedback(fragment, state.feedback)
                    val companion = SearchResultsFragment.Companion
                    val viewModel = fragment.viewModel
                    Logger3.log("SearchResultsViewModel", "onFeedbackShown")
                    viewModel.feedbackState.m(null, shownState)
                }
            }

            2 -> {
                val chipsState = value as SelectionStrategy
                val companion = SearchResultsFragment.Companion
                val chipFilters: HorizontalChipFiltersView? = fragment.getBinding().chipFilters
                // The chips view is made visible only when filters exist; an empty list hides it.
                if (!chipsState.filters.isEmpty()) {
                    // chipFilters must exist in the binding whenever filters are present. With an
                    // empty list, a missing view is simply skipped.
                    chipFilters!!.setVisibility(View.VISIBLE)
                    chipFilters.setFilters(chipsState.filters)
                } else {
                    chipFilters?.setVisibility(View.GONE)
                }
            }

            3 -> {
                val listState = value as FiltersListState?
                val companion = SearchResultsFragment.Companion
                val adListView = fragment.getBinding().resultsSheet.adListView as AdListView
                // Each handled state leaves exactly one of the empty view, the list and the
                // progress indicator showing. Null or any other state changes nothing.
                val isMessage = listState is SuccessState
                val listBinding = adListView.binding
                if (isMessage) {
                    val message = (listState as SuccessState).message
                    (fragment.getBinding().resultsSheet.resultsCountText as TextView).text = message
                    (listBinding.emptyViewContainer as NestedScrollView).setVisibility(View.VISIBLE)
                    adListView.hideProgress()
                    (listBinding.recyclerView as RecyclerView).l0(0)
                    (listBinding.recyclerView as RecyclerView).setVisibility(View.GONE)
                    val adapter = fragment.adAdapter
                    // The message replaces the list: the count text shows the message, the list is
                    // hidden and the adapter is cleared through ErrorMessageHelper.
                    ErrorMessageHelper.clearAdapter(adapter)
                } else if (listState is LocalityListAdapter) {
                    val title = listState.title
                    (fragment.getBinding().resultsSheet.resultsCountText as TextView).text = title
                    val adapter = fragment.adAdapter
                    val ads = listState.ads
                    // Ads are submitted together with the state's header and footer, and only then
                    // is the list shown and the empty view hidden.
                    adapter.listDiffer.submit(ads, listState.header, listState.footer)
                    adListView.hideProgress()
                    (listBinding.recyclerView as RecyclerView).setVisibility(View.VISIBLE)
                    adListView.hideEmptyView()
                    val adsView = (fragment.getBinding().resultsSheet.adListView as AdListView).getAdsView()
                    // ViewTask 5 gets the ads view and the fragment, and it is passed to
                    // runWhenReady only after the list has been made visible.
                    ViewListenerHelper.runWhenReady(adsView, ViewTask(5, adsView, fragment))
                } else if (listState is DetachableView) {
                    (fragment.getBinding().resultsSheet.resultsCountText as TextView).text = null
                    (listBinding.recyclerView as RecyclerView).l0(0)
                    // A loading state clears the count text and the adapter before it hides the
                    // list, and only then shows progress.
                    val adapter = fragment.adAdapter
                    ErrorMessageHelper.clearAdapter(adapter)
                    (listBinding.recyclerView as RecyclerView).setVisibility(View.GONE)
                    adListView.hideEmptyView()
                    adListView.showProgress()
                }
            }

            // SheetExpandedState and NotificationPermissionRequest are the two values
            // SearchResultsStatusCollector produces. SheetExpandedState calls k(0) and then k(3),
            // the other calls k(1), and null or any other value throws.
            4 -> {
                val buttonState = value as ViewModeButtonState?
                if (buttonState is SheetExpandedState) {
                    val companion = SearchResultsFragment.Companion
                    fragment.getBinding().viewModeButton.k(0)
                    fragment.getBinding().viewModeButton.k(3)
                } else {
                    if (buttonState !is NotificationPermissionRequest) {
                        throw NoWhenBranchMatchedException()
                    }
                    val companion = SearchResultsFragment.Companion
                    fragment.getBinding().viewModeButton.k(1)
                }
            }

            5 -> {
                // A null searchFeedbackHost makes both branches do nothing. A null visibility is
                // neither Shown nor Hidden, so it throws.
                val visibility = value as SearchFeedbackVisibility?
                if (visibility is SearchFeedbackVisibilityShown) {
                    val host = fragment.searchFeedbackHost
                    if (host != null) {
                        val activity = fragment.requireActivity()
                        host.show(activity)
                    }
                } else {
                    if (visibility != SearchFeedbackVisibilityHidden) {
                        throw NoWhenBranchMatchedException()
                    }
                    val host = fragment.searchFeedbackHost
                    if (host != null) {
                        host.hide()
                    }
                }
            }

            6 -> {
                val buttonState = value as ButtonState
                val companion = SearchResultsFragment.Companion
                val saveSearchButton: ExtendedScrollFloatingActionButton = fragment.getBinding().saveSearchButton
                saveSearchButton.setText(buttonState.text)
                val context: Context = fragment.requireContext()
                // Text and icon are set on every emission, with the icon resolved through the
                // fragment's context. requireContext throws if the fragment is not attached.
                saveSearchButton.setIcon(ContextUtils.getDrawable(context, buttonState.icon))
                // The button is shown or hidden from the state each time, so the shown form
                // always follows the latest value.
                if (buttonState.isExtended()) {
                    saveSearchButton.k(0)
                } else {
                    saveSearchButton.k(1)
                }
            }

            7 -> {
                val action = value as SearchEventAction?
                if (action is AdBlacklisted) {
                    val messageRes: Int? = R.string.show_ad
                    // The message model takes the blacklisted message, show_ad as its second text,
                    // and -1 and 0 as given. The fragment and the blacklisted action go to
                    // showMessage along with it.
                    val model = ListItemModel(R.string.ad_blacklisted_message_res, messageRes, -1, 0)
                    val host = fragment.messageHost
                    if (host != null) {
                        host.showMessage(model, ThUImmersiveStory(13, fragment, action), SearchResultsFragmentCallback(fragment, 3))
                    }
                } else if (action is SearchEventActionUpdate) {
                    // SearchEventActionUpdate hides any shown message and SearchEventActionNone is
                    // ignored. Null throws, since it is none of these.
                    val host = fragment.messageHost
                    host?.hideMessage()
                } else if (action !is SearchEventActionNone) {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val headerState = value as HeaderState2?
                if (headerState is WithTitleState) {
                    val companion = SearchResultsFragment.Companion
                    val titles = fragment.getBinding().toolbarTitles
                    val titleText = titles.titleText as TextView
                    titleText.text = headerState.header.title
                    val subtitle = headerState.header.subtitle
                    (titles.subtitleText as TextView).text = subtitle
                    // The header view is enabled as the state says only when a title is present.
                    // NoTitleState clears both texts and always disables it, and null or any other
                    // state throws.
                    fragment.headerView.setEnabled(headerState.isEnabled)
                } else {
                    if (headerState != NoTitleState) {
                        throw NoWhenBranchMatchedException()
                    }
                    val companion = SearchResultsFragment.Companion
                    val titles = fragment.getBinding().toolbarTitles
                    (titles.titleText as TextView).text = null
                    (titles.subtitleText as TextView).text = null
                    fragment.headerView.setEnabled(false)
                }
            }
        }
    }
}
