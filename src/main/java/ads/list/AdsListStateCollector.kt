/*
 * Renders the ads list screen's UI state onto an AdsListFragment. Each AdsListStateCollector is
 * bound to one caseIndex, and emit casts every incoming value to the state type for that index,
 * then updates the fragment's binding, adapter, listeners, launchers or dialogs to match. Indexes
 * 0 through 9 cover the map/list picker, the chip filter step, the action button, one-off events,
 * user empty states, chip filters, list contents, progress, a message dialog and navigation, and
 * any other index drives the collection title. Some branches share fragment state. pickerState
 * links a pending undo or restore emission to the next list submission, listPaddingTop is measured
 * once and reused, and the view model's eventFlow is reset once an event is handled. Views are
 * looked up through requireBinding on each emission and are never cached in the collector.
 */
package ads.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.actions.ViewActionRunnable
import app.analytics2.EntryPoint
import app.callbacks.ClickHandler
import app.common.Extensions
import app.core.ContextUtils
import app.dialogs.SinglePickerDialogFragment
import app.dimens.DimensUtils
import app.launcher.LauncherUtils
import app.layout.PreDrawRunnable
import app.logging.Logger
import app.login3.LoginIntents
import app.main.ListItemModel
import app.main.TextItemModel
import app.mapping.AdMapper
import app.messaging.ThreadIntents
import app.navigation.AddToCollectionAction
import app.navigation.AdsCollectionChooserAction
import app.navigation.AvailabilityChooserState
import app.navigation.ContactAdvertiserAction
import app.navigation.InsertNoteAction
import app.navigation.NavigationAction
import app.navigation.ShowListEvent
import app.navigation.ShowSortingEvent
import app.navigation.ThreadFilter
import app.note.NoteResultInput
import app.note.NoteResultInputParams
import app.picker.SortingChooseResultInput
import app.theme.ColorUtils
import app.ui.controls.FilterChipView
import app.views.ViewListenerHelper
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.R
import kotlinx.coroutines.flow.FlowCollector
import search.results.ChipFiltersUiState

// caseIndex selects which of the fragment's state flows this collector renders
public class AdsListStateCollector(@JvmField public val fragment: AdsListFragment, @JvmField public val caseIndex: kotlin.Int) : FlowCollector<kotlin.Any?> {
    /**
     * Dispatches on the caseIndex fixed at construction, so one instance only ever handles one
     * kind of state. Each branch casts value with as, so a value of a different type throws
     * ClassCastException rather than being skipped. Every branch works only through the fragment's
     * properties and binding, and the collector keeps no state of its own between emissions.
     */
    public override suspend fun emit(value: kotlin.Any?): kotlin.Unit {
        when (this@AdsListStateCollector.caseIndex) {
            0 -> {
                val localPickerState = value as PickerUiState
                val localFragment = this@AdsListStateCollector.fragment
                when (localPickerState) {
                    PickerAlignment -> {
                        val localAdsRecyclerView1 = localFragment.adsRecyclerView
                        // Compares how far the ads list has scrolled with the header height. For
                        // example, an offset of 120 px against a 200 px header runs
                        // performMotion(1) on the map button, while an offset of 250 px skips it.
                        if (localAdsRecyclerView1.computeVerticalScrollOffset().toFloat() < localFragment.headerHeight()) {
                            localFragment.requireBinding().fabMap.performMotion(1)
                        }
                        localFragment.setupFilterButton()
                        // Sets the sheet to state 3 and makes it non-hideable. The branch below
                        // does the opposite, setting hideable and then state 5, and the bottom
                        // container is removed from layout while this alignment holds.
                        localFragment.bottomSheetBehavior?.state = 3
                        localFragment.bottomSheetBehavior?.isHideable = false
                        localFragment.requireBinding().bottomContainer.setVisibility(View.GONE)
                    }
                    is PickerSelectionState -> {
                        localFragment.requireBinding().fabMap.performMotion(0)
                        val localFabMap = localFragment.requireBinding().fabMap
                        // While the map is shown, the map button becomes the way back, relabelled
                        // show_list and given an icon tinted with the colour that ColorUtils
                        // resolves for the fragment.
                        localFabMap.setText(localFragment.getString(R.string.show_list))
                        val localContext1 = localFragment.requireContext()
                        val localInt1 = ColorUtils.resolveColor(localFragment)
                        localFabMap.setIcon(ContextUtils.tint(ContextUtils.getDrawableCompat(localContext1, R.drawable.ads_list_state_collector_icon), localInt1))
                        // The sheet, not hideable while the list shows, may hide over the map.
                        localFragment.bottomSheetBehavior?.isHideable = true
                        localFragment.bottomSheetBehavior?.state = 5
                        // The bottom container is visible only when showMap is true: true gives 0
                        // (View.VISIBLE) and false gives 8 (View.GONE).
                        val localInt2 = if (localPickerState.showMap) 0 else 8
                        localFragment.requireBinding().bottomContainer.setVisibility(localInt2)
                    }
                }
            }
            1 -> {
                val localCollectStep = value as CollectorStepState
                val localFragment = this@AdsListStateCollector.fragment
                when (localCollectStep) {
                    PickerCollectorStep -> {
                        // With chips hidden, the list's top padding drops to 0 so the list starts
                        // at the top. The visible branch below restores the 44 dp offset.
                        localFragment.requireBinding().chipFilters.setVisibility(View.GONE)
                        val localAdListView2 = localFragment.requireBinding().listContainer.adListView
                        val localPaddingLeft = localAdListView2.paddingLeft
                        val localPaddingRight = localAdListView2.paddingRight
                        val localPaddingBottom = localAdListView2.paddingBottom
                        // Only the top padding changes. Left, right and bottom are read back from
                        // the view so that padding set elsewhere is kept.
                        localAdListView2.setPadding(localPaddingLeft, 0, localPaddingRight, localPaddingBottom)
                        localFragment.requireBinding().fabMap.performMotion(1)
                        localFragment.requireBinding().fabAction.performMotion(1)
                        localFragment.requireBinding().fabContainer.setVisibility(View.GONE)
                    }
                    is CollectorStepVisible -> {
                        localFragment.requireBinding().chipFilters.setVisibility(View.VISIBLE)
                        val localAdListView3 = localFragment.requireBinding().listContainer.adListView
                        val localPaddingLeft2 = localAdListView3.paddingLeft
                        val localContext3 = localFragment.requireContext()
                        // Reserves 44 dp at the top of the list while the chip row is visible,
                        // converted to pixels for the current context. The same variable is reused
                        // below for the bottom margin.
                        var localDimension = DimensUtils.dpToPx(44, localContext3)
                        val localPaddingRight2 = localAdListView3.paddingRight
                        val localPaddingBottom2 = localAdListView3.paddingBottom
                        localAdListView3.setPadding(localPaddingLeft2, localDimension, localPaddingRight2, localPaddingBottom2)
                        // The bottom container's bottom margin depends on hasBottomNav: 82 dp when
                        // a bottom navigation bar is present, 18 dp otherwise. The left, top and
                        // right margins are copied from the current layout params, so only the
                        // bottom margin moves.
                        if (localCollectStep.hasBottomNav) {
                            val localContainer = localFragment.requireBinding().bottomContainer
                            // The cast to ConstraintLayout.LayoutParams requires bottomContainer
                            // to be a child of a ConstraintLayout. Any other parent would throw
                            // here.
                            val localLayoutParams = localContainer.getLayoutParams() as ConstraintLayout.LayoutParams
                            val localContext4 = localFragment.requireContext()
                            localDimension = DimensUtils.dpToPx(82, localContext4)
                            val localLeftMargin = localLayoutParams.leftMargin
                            val localTopMargin = localLayoutParams.topMargin
                            val localRightMargin = localLayoutParams.rightMargin
                            localLayoutParams.setMargins(localLeftMargin, localTopMargin, localRightMargin, localDimension)
                            // Assigning the mutated params back through setLayoutParams makes the
                            // view pick up the new margin on its next layout.
                            localContainer.setLayoutParams(localLayoutParams)
                        }
                         else {
                            val localContainer2 = localFragment.requireBinding().bottomContainer
                            val localLayoutParams2 = localContainer2.getLayoutParams() as ConstraintLayout.LayoutParams
                            val localContext5 = localFragment.requireContext()
                            localDimension = DimensUtils.dpToPx(18, localContext5)
                            val localLeftMargin2 = localLayoutParams2.leftMargin
                            val localTopMargin2 = localLayoutParams2.topMargin
                            val localRightMargin2 = localLayoutParams2.rightMargin
                            localLayoutParams2.setMargins(localLeftMargin2, localTopMargin2, localRightMargin2, localDimension)
                            localContainer2.setLayoutParams(localLayoutParams2)
                        }
                        val localChipGroup1 = localFragment.requireBinding().chipFilters.chipGroup
                        // Every FilterChipView in the group is disabled and dimmed to 60% opacity,
                        // so chips can be seen but not changed in this step. Other child view
                        // types are left as they are.
                        for (localChild1 in localChipGroup1.children) {
                            if (localChild1 is FilterChipView) {
                                localChild1.setEnabled(false)
                                localChild1.setAlpha(0.6f)
                            }
                        }
                        // Runs after the disabling loop, so each id in selectedIds is marked
                        // active on a disabled chip. An empty selectedIds leaves every chip
                        // unmarked.
                        for (localSelectedId in localCollectStep.selectedIds) {
                            localFragment.requireBinding().chipFilters.setActiveFilter(localSelectedId)
                        }
                    }
                }
            }
            2 -> {
                val localAdapterState = value as AdapterHolder
                val localFragment = this@AdsListStateCollector.fragment
                when (localAdapterState) {
                    AdapterIdle -> {
                        // AdapterIdle turns the action button into a create_collection button,
                        // wires its click to AdsListClickListener, and shows the button and its
                        // container.
                        localFragment.requireBinding().fabAction.setText(R.string.create_collection)
                        localFragment.requireBinding().fabAction.setIcon(s1_2.g(localFragment.requireContext(), R.drawable.ic_save_collection))
                        localFragment.requireBinding().fabAction.setOnClickListener(AdsListClickListener(localFragment, 3))
                        localFragment.requireBinding().fabAction.performMotion(0)
                        localFragment.requireBinding().fabContainer.setVisibility(View.VISIBLE)
                    }
                    is SelectList -> {
                        localFragment.requireBinding().fabAction.setText(R.string.show_map)
                        localFragment.requireBinding().fabAction.setIcon(s1_2.g(localFragment.requireContext(), R.drawable.ic_show_map))
                        // For SelectList the button shows show_map instead. The click handler
                        // receives the current SelectList instance, so a click acts on the state
                        // from this emission.
                        localFragment.requireBinding().fabAction.setOnClickListener(ClickHandler(14, localFragment, localAdapterState))
                        localFragment.requireBinding().fabAction.performMotion(0)
                        localFragment.requireBinding().fabContainer.setVisibility(View.VISIBLE)
                    }
                    // PickerViewModel hides the action button and removes its container from
                    // layout.
                    PickerViewModel -> {
                        localFragment.requireBinding().fabAction.performMotion(1)
                        localFragment.requireBinding().fabContainer.setVisibility(View.GONE)
                    }
                }
            }
            3 -> {
                val localAdsListItem = value as AdsListItem
                val localFragment = this@AdsListStateCollector.fragment
                when (localAdsListItem) {
                    is CollectionDeleted -> {
                        // After a collection deletion, the second listener refreshes first, then
                        // the items dialog shows remove_from_collection_message with the
                        // collection name filled in. Each step is skipped when its listener is
                        // null.
                        val localSecondListener1 = localFragment.secondListener
                        if (localSecondListener1 != null) {
                            localSecondListener1.onRefresh()
                        }
                        val localListener1 = localFragment.listener
                        if (localListener1 != null) {
                            val localString1 = localFragment.getString(R.string.remove_from_collection_message, localAdsListItem.collectionName)
                            localListener1.showItemsDialog(TextItemModel(localString1), null, null)
                        }
                        val localViewModel1 = localFragment.viewModel
                        val localEventFlow1 = localViewModel1.eventFlow
                        // Writing ConsumedEvent back to the view model's event flow marks this
                        // event as handled. ConsumedEvent itself is a no-op in this branch.
                        localEventFlow1.value = ConsumedEvent
                    }
                    NavigationEvent -> {
                        val localSecondListener2 = localFragment.secondListener
                        if (localSecondListener2 != null) {
                            localSecondListener2.onRefresh()
                        }
                        val localListener2 = localFragment.listener
                        if (localListener2 != null) {
                            // NavigationEvent refreshes and then shows the generic error message
                            // as a ListItemModel instead of a text message.
                            localListener2.showItemsDialog(ListItemModel(R.string.generic_ui_error_message_string_res, null, -1, 2), null, null)
                        }
                        val localViewModel2 = localFragment.viewModel
                        val localEventFlow2 = localViewModel2.eventFlow
                        localEventFlow2.value = ConsumedEvent
                    }
                    // ConsumedEvent is the value written back after each handled event, so
                    // handling it must do nothing.
                    ConsumedEvent -> Unit
                    ViewEventListener -> {
                        val localSecondListener3 = localFragment.secondListener
                        if (localSecondListener3 != null) {
                            val localActivity1 = localFragment.requireActivity()
                            // onNavigate needs the hosting activity, obtained with
                            // requireActivity, and runs only when a second listener is set.
                            localSecondListener3.onNavigate(localActivity1)
                        }
                        localFragment.viewModel.eventFlow.value = ConsumedEvent
                    }
                }
            }
            4 -> {
                val localUserState = value as UserState
                val localFragment = this@AdsListStateCollector.fragment
                when (localUserState) {
                    is LoggedUserState -> {
                        // Refreshes the list offset and resets the title layout's translation to
                        // 0, undoing the scroll-following shift that the list branch applies on
                        // reload.
                        localFragment.viewModel.refreshListOffset()
                        val localAdListView4 = localFragment.requireBinding().listContainer.adListView
                        localAdListView4.getCollectionTitleLayout().setTranslationY(0f)
                        val localCollectionType = localUserState.collectionType
                        val localEmptyViewStateMapper = localFragment.emptyViewStateMapper
                        val localCollectionName = localUserState.collectionName
                        // The collection name counts as present only when Extensions.isNotEmpty
                        // accepts it. That flag, together with the availability, emptiness and
                        // listings flags, feeds the empty-state mapper with true for the logged-in
                        // case.
                        val localIsNotEmpty = Extensions.isNotEmpty(localCollectionName)
                        val localAvailabilitySelected = localUserState.availabilitySelected
                        val localSelectedCollectionEmpty = localUserState.selectedCollectionEmpty
                        val localListingsAvailableOnDb = localUserState.listingsAvailableOnDb
                        val localEmptyViewState = localEmptyViewStateMapper.toEmptyState(localCollectionType, true, localAvailabilitySelected, localIsNotEmpty, localSelectedCollectionEmpty, localListingsAvailableOnDb)
                        if (localEmptyViewState != null) {
                            // Decides the empty view's action. With a name and listings on the
                            // device it gets AdsListAction 1, and with no listings on the device
                            // it gets AdsListAction 2. With no name but listings present, the
                            // action the mapper produced is kept unchanged.
                            if (Extensions.isNotEmpty(localCollectionName) && localListingsAvailableOnDb) {
                                localEmptyViewState.action = AdsListAction(localFragment, 1)
                            }
                             else {
                                if (!localListingsAvailableOnDb) {
                                    localEmptyViewState.action = AdsListAction(localFragment, 2)
                                }
                            }
                            val localAdListView5 = localFragment.requireBinding().listContainer.adListView
                            localAdListView5.setupEmptyView(localEmptyViewState)
                        }
                        val localAdListView6 = localFragment.requireBinding().listContainer.adListView
                        // showEmptyView runs even when the mapper returns null. In that case
                        // setupEmptyView is skipped and whatever empty view was configured earlier
                        // is shown.
                        localAdListView6.showEmptyView()
                    }
                    is AnonymousUserState -> {
                        localFragment.viewModel.refreshListOffset()
                        val localViewModel3 = localFragment.viewModel
                        val localList1 = ViewModeType.LIST
                        // Anonymous users are forced into LIST view mode, stored in the view
                        // model's saved state under key_view_mode.
                        localViewModel3.savedState.put(localList1, "key_view_mode")
                        val localCollectionType2 = localUserState.collectionType
                        val localEmptyViewStateMapper2 = localFragment.emptyViewStateMapper
                        // The mapper receives false for the logged-in flag and for every
                        // collection flag, so its result depends only on collectionType.
                        val localEmptyViewState2 = localEmptyViewStateMapper2.toEmptyState(localCollectionType2, false, false, false, false, false)
                        if (localEmptyViewState2 != null) {
                            // Only collection types 1 and 2 get AdsListAction 0. Any other type,
                            // for example 3, gets a null action.
                            localEmptyViewState2.action = if (localCollectionType2 == 1 || localCollectionType2 == 2) AdsListAction(localFragment, 0) else null
                            val localAdListView7 = localFragment.requireBinding().listContainer.adListView
                            localAdListView7.setupEmptyView(localEmptyViewState2)
                        }
                        val localAdListView8 = localFragment.requireBinding().listContainer.adListView
                        localAdListView8.showEmptyView()
                    }
                    SelectLocalityUiState -> {
                        val localAdListView9 = localFragment.requireBinding().listContainer.adListView
                        // SelectLocalityUiState only hides the empty view and changes nothing
                        // else.
                        localAdListView9.hideEmptyView()
                    }
                }
            }
            5 -> {
                val localFilterState = value as ChipFiltersUiState
                val localFragment = this@AdsListStateCollector.fragment
                val localFilters = localFilterState.filters
                // An empty filters list is ignored, so the chips from the previous emission stay
                // on screen instead of being cleared.
                if (localFilters.isNotEmpty()) {
                    // Only entries of type ChipFilter reach the chip row, and any other element
                    // types are dropped.
                    localFragment.requireBinding().chipFilters.setFilters(localFilterState.filters.filterIsInstance<ui.filters.ChipFilter>())
                }
            }
            6 -> {
                val localListState = value as AdsListState
                val localFragment = this@AdsListStateCollector.fragment
                val localAdListView10 = localFragment.requireBinding().listContainer.adListView
                when (localListState) {
                    is WithAdsState -> {
                        // The title and padding adjustment runs only on a reload whose adsListType
                        // is 1. Plain updates and other list types skip it.
                        if (localListState.isReloaded && localListState.adsListType == 1) {
                            // A listPaddingTop of 0 means it has not been measured yet. It is
                            // computed once as title height plus title y, for example 120 + 24 =
                            // 144 px, and reused on later reloads.
                            if (localFragment.listPaddingTop == 0) {
                                val localTitleY = localAdListView10.getCollectionTitleLayout().getY().toInt()
                                val localCollectionTitleLayout = localAdListView10.getCollectionTitleLayout()
                                val localHeight = localCollectionTitleLayout.getHeight()
                                val localListPaddingTop1 = localHeight + localTitleY
                                localFragment.listPaddingTop = localListPaddingTop1
                            }
                            val localCollectionTitleLayout2 = localAdListView10.getCollectionTitleLayout()
                            val localAdsRecyclerView2 = localAdListView10.getAdsView()
                            val localComputeVerticalScrollOffset = localAdsRecyclerView2.computeVerticalScrollOffset()
                            // Moves the title up by the current scroll offset, so an offset of 300
                            // px gives a translation of -300. The title then lines up with content
                            // that has already scrolled.
                            localCollectionTitleLayout2.setTranslationY(-localComputeVerticalScrollOffset.toFloat())
                            val localAdsRecyclerView3 = localAdListView10.getAdsView()
                            val localListPaddingTop2 = localFragment.listPaddingTop
                            // The recycler's top padding becomes listPaddingTop, so the first item
                            // starts below the collection title while the other paddings are kept.
                            localAdsRecyclerView3.setPadding(localAdsRecyclerView3.paddingLeft, localListPaddingTop2, localAdsRecyclerView3.paddingRight, localAdsRecyclerView3.paddingBottom)
                        }
                        val localAdAdapter1 = localFragment.adAdapter
                        // Adapter flags, view mode and entry point are set before any submission,
                        // so items bound from this emission use the new values.
                        localAdAdapter1.noteEnabled = localListState.isNoteEnabled
                        localAdAdapter1.addToCollectionEnabled = localListState.isAddToCollectionEnabled
                        localAdAdapter1.actionsViewMode = localListState.actionsViewMode
                        localAdAdapter1.entryPoint = localListState.entryPoint
                        val localPickerState2 = localFragment.pickerState
                        // New items are submitted only when no pending undo or restore is
                        // recorded, whether null or NoPendingState. A pending ad has already
                        // changed the adapter list locally, so one emission's items are skipped.
                        if (localPickerState2 == null || localPickerState2 == NoPendingState) {
                            val localAdapterUpdate = localListState.items
                            if (localListState.isReloaded) {
                                val localSize1 = localAdapterUpdate.size
                                val localStringBuilder = kotlin.text.StringBuilder()
                                val localStringBuilder1 = localStringBuilder.append("Reload items ")
                                val localAppend = localStringBuilder1.append(localSize1)
                                val localToString = localAppend.toString()
                                Logger.debug("AdsListFragment", localToString)
                                // On reload the load-more listener is reset to page 0 with no
                                // previous total and marked loading, so paging restarts for the
                                // new list. When the listener is null, nothing is reset.
                                val localLoadMoreScrollListener1 = localAdListView10.loadMoreScrollListener
                                localLoadMoreScrollListener1?.let({ localScrollListener ->
                                    localScrollListener.previousTotal = 0
                                    localScrollListener.currentPage = 0
                                    localScrollListener.isLoading = true
                                })
                                val localAdAdapter5 = localFragment.adAdapter
                                // Reloads go through submitAds with a ViewActionRunnable on the
                                // list view, while plain updates below use submitItems and leave
                                // paging untouched.
                                localAdAdapter5.submitAds(localAdapterUpdate, ViewActionRunnable(localAdListView10, 13))
                            }
                             else {
                                val localSize2 = localAdapterUpdate.size
                                val localStringBuilder2 = kotlin.text.StringBuilder()
                                val localStringBuilder3 = localStringBuilder2.append("Update items ")
                                val localAppend2 = localStringBuilder3.append(localSize2)
                                val localToString2 = localAppend2.toString()
                                Logger.debug("AdsListFragment", localToString2)
                                val localAdAdapter6 = localFragment.adAdapter
                                localAdAdapter6.submitItems(localAdapterUpdate)
                            }
                        }
                        localAdListView10.binding.recyclerView.setVisibility(View.VISIBLE)
                        // pickerState is cleared after every WithAdsState, so a pending ad
                        // suppresses at most the next submission.
                        localFragment.pickerState = null
                        val localAdsRecyclerView4 = localFragment.adsRecyclerView
                        // The PreDrawRunnable runs just before the recycler's next draw, after the
                        // new items have been laid out.
                        ViewListenerHelper.doOnPreDraw(localAdsRecyclerView4, PreDrawRunnable(2, localAdsRecyclerView4, localFragment))
                    }
                    // LocalityViewModel hides the recycler view. The WithAdsState branch makes it
                    // visible again.
                    LocalityViewModel -> localFragment.requireBinding().listContainer.adListView.binding.recyclerView.setVisibility(View.GONE)
                    is WithPendingAd -> {
                        val localPendingStateAd = localListState.pendingStateAd
                        // Records the pending ad so that the next WithAdsState skips its
                        // submission, as checked above.
                        localFragment.pickerState = localPendingStateAd
                        if (localPendingStateAd is UndoableAd) {
                            val localAdsAdapter1 = localFragment.adAdapter
                            val localAdUiModel1 = localPendingStateAd.adUiModel
                            // An undoable ad is removed at once by submitting a copy of the list
                            // without it. The filter drops every element equal to adUiModel, and
                            // nothing is submitted when the adapter is empty.
                            if (localAdsAdapter1.itemCount > 0) {
                                val localAdItem1 = localAdUiModel1
                                val localCurrentList1 = localAdsAdapter1.currentList
                                val localDestination1 = localCurrentList1.filter { localElement1 -> localElement1 != localAdItem1 }
                                localAdsAdapter1.submitList(localDestination1)
                            }
                        }
                         else {
                            if (localPendingStateAd is RestoredAd) {
                                val localAdsAdapter2 = localFragment.adAdapter
                                val localAdUiModel2 = localPendingStateAd.adUiModel
                                val localAdItem2 = localAdUiModel2
                                val localCurrentList2 = localAdsAdapter2.currentList
                                // A restored ad is inserted only when no equal item is already
                                // listed, which prevents duplicates on repeated emissions. In a
                                // list of 4 with adPosition 1 it becomes the second item, and an
                                // adPosition greater than the list size makes add throw
                                // IndexOutOfBoundsException.
                                val localContains = localCurrentList2.contains(localAdItem2)
                                if (!localContains) {
                                    val localCurrentList3 = localAdsAdapter2.currentList
                                    val localDestination2 = localCurrentList3.toMutableList()
                                    val localPendingStateAdPosition = localPendingStateAd.adPosition
                                    localDestination2.add(localPendingStateAdPosition, localAdItem2)
                                    // Submits a new mutable copy rather than editing currentList,
                                    // which the adapter exposes but does not let callers change in
                                    // place.
                                    localAdsAdapter2.submitList(localDestination2)
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val localState7 = value as ProgressState
                // ProgressVisible shows the progress container directly. Any other progress state
                // goes through hideProgressView.
                if (localState7 is ProgressVisible) {
                    this@AdsListStateCollector.fragment.requireBinding().listContainer.adListView.binding.progressContainer.setVisibility(View.VISIBLE)
                }
                 else {
                    this@AdsListStateCollector.fragment.requireBinding().listContainer.adListView.hideProgressView()
                }
            }
            8 -> {
                val localState8 = value as AdsEmptyState
                val localFragment = this@AdsListStateCollector.fragment
                when (localState8) {
                    is VisibleMessageRes -> {
                        val localListener3 = localFragment.listener
                        if (localListener3 != null) {
                            val localMessageRes = localState8.messageRes
                            // The dialog pairs messageRes with a show_ad label and gets an
                            // AdsListCallback and an AdsListAction from the fragment. Nothing is
                            // shown when the listener is null.
                            val localItemModel = ListItemModel(localMessageRes, R.string.show_ad, -1, 1)
                            localListener3.showItemsDialog(localItemModel, AdsListCallback(localFragment, 7), AdsListAction(localFragment, 3))
                        }
                    }
                    else -> {
                        val localListener5 = localFragment.listener
                        if (localListener5 != null) {
                            // Any empty state other than VisibleMessageRes dismisses the
                            // listener's dialog.
                            localListener5.onDismiss()
                        }
                    }
                }
            }
            9 -> {
                val localNavigationEvent = value as NavigationAction
                val localFragment = this@AdsListStateCollector.fragment
                when (localNavigationEvent) {
                    is ShowListEvent -> {
                        // getContext returns null while the fragment is detached, and then the
                        // login intent, built with the previousId from the fragment's args, is not
                        // started.
                        val localContext1 = localFragment.getContext()
                        if (localContext1 != null) {
                            val localPreviousId = localFragment.args.previousId
                            val localIntent = LoginIntents.createIntent(localContext1, 0, localPreviousId)
                            ContextUtils.startActivity(localContext1, localIntent)
                        }
                    }
                    is ShowSortingEvent -> {
                        val localSortOrderList = localNavigationEvent.sortOrderList
                        val localInput = SortingChooseResultInput(localSortOrderList)
                        val localActivity2 = localFragment.requireActivity()
                        // The sort order list is wrapped in SortingChooseResultInput and launched
                        // through singlePickerLauncher, so the result comes back through that
                        // launcher's callback.
                        LauncherUtils.launch(localFragment.singlePickerLauncher, localInput, localActivity2)
                    }
                    is AvailabilityChooserState -> {
                        val localAvailabilityId = localNavigationEvent.selectedAvailabilityId
                        val localString2 = localFragment.getString(R.string.availability_title)
                        val localAdsAvailabilityList = localNavigationEvent.adsAvailabilityList
                        // Maps each availability key to its localized label in list order. If two
                        // entries share a key, the later label wins.
                        val localPickerData = localAdsAvailabilityList.associateBy({ localItem -> localItem.key }, { localItem -> localFragment.getString(localItem.labelRes) })
                        val localPickerDialog = SinglePickerDialogFragment()
                        // The dialog reads its title, preselected id and choices from the argument
                        // keys title, picker_selected_item and picker_data.
                        localPickerDialog.setArguments(Extensions.bundleOf(kotlin.Pair("title", localString2), kotlin.Pair("picker_selected_item", localAvailabilityId), kotlin.Pair("picker_data", localPickerData)))
                        localPickerDialog.show(localFragment.getParentFragmentManager(), "SinglePickerDialogFragment")
                    }
                    is AdsCollectionChooserAction -> {
                        val localEntryPoint2 = localNavigationEvent.entryPoint
                        // Collection choice is handed to the fragment's showSelectCollectionDialog
                        // with the event's entry point.
                        localFragment.showSelectCollectionDialog(localEntryPoint2)
                    }
                    is ContactAdvertiserAction -> {
                        val localPresenter = localFragment.presenter
                        // Contacting the advertiser is delegated to the presenter's onWebsiteClick
                        // and is skipped when no presenter is set.
                        if (localPresenter != null) {
                            val localArgs = localNavigationEvent.args
                            localPresenter.onWebsiteClick(localArgs)
                        }
                    }
                    is ThreadFilter -> {
                        val localContext2 = localFragment.getContext()
                        if (localContext2 != null) {
                            // The thread intent is built only when a context is available and is
                            // started from the fragment with Extensions.startActivityFrom.
                            val localCreateThreadIntent = ThreadIntents.createThreadIntent(localContext2, localNavigationEvent.thread, localNavigationEvent.entryPoint)
                            Extensions.startActivityFrom(localFragment, localCreateThreadIntent)
                        }
                    }
                    is InsertNoteAction -> {
                        val localAd = localNavigationEvent.ad
                        val localId = localAd.id
                        // A note cannot be opened for an ad without an id, so the event is
                        // ignored. A missing entry point falls back to RenveLio.
                        if (localId != null) {
                            val localEntryPoint4 = localNavigationEvent.entryPoint
                            val localNoteEntryPoint = localEntryPoint4 ?: EntryPoint.RenveLio
                            val localAdInfo = AdMapper.toAdInfo(localNavigationEvent.ad)
                            val localNote = localNavigationEvent.note
                            val localNoteParams = NoteResultInputParams(localId, localNote, localNoteEntryPoint, localAdInfo)
                            val localInput2 = NoteResultInput(localNoteParams)
                            val localActivity3 = localFragment.requireActivity()
                            // The note input carries the id, the existing note, the entry point
                            // and the ad info mapped by AdMapper, and it is launched through
                            // sortLauncher.
                            LauncherUtils.launch(localFragment.sortLauncher, localInput2, localActivity3)
                        }
                    }
                    is AddToCollectionAction -> {
                        val localSelectedAdId = localNavigationEvent.remoteId
                        val localEntryPoint5 = localNavigationEvent.entryPoint
                        val localCollectionsDialog = AddOrRemoveAdFromCollectionsFragment()
                        val localAdPosition = localNavigationEvent.adPosition
                        // The collections dialog receives the ad's remote id, list position and
                        // entry point as its arguments before it is shown in the parent fragment
                        // manager.
                        localCollectionsDialog.setArguments(Extensions.bundleOf(kotlin.Pair("selected_ad_id_arg", localSelectedAdId), kotlin.Pair("ad_position_arg", localAdPosition), kotlin.Pair("entry_point_arg", localEntryPoint5)))
                        localCollectionsDialog.show(localFragment.getParentFragmentManager(), "AddOrRemoveAdFromCollectionsFragment")
                    }
                    else -> Unit
                }
            }
            else -> {
                // Every caseIndex outside 0 to 9 ends here and treats value as a
                // CollectionTitleState.
                val localTitleState = value as CollectionTitleState
                val localAdListView12 = this@AdsListStateCollector.fragment.requireBinding().listContainer.adListView
                when (localTitleState) {
                    is AllAdsTitle -> {
                        localAdListView12.getCollectionTitleLayout().setVisibility(View.VISIBLE)
                        localAdListView12.getMapButton().setVisibility(View.VISIBLE)
                        localAdListView12.getDeleteCollectionButton().setVisibility(View.GONE)
                        val localAdsListName = localAdListView12.getAdsListName()
                        val localResources = localAdListView12.getResources()
                        val localAdsCount = localTitleState.adsCount
                        // getQuantityString picks the plural form for adsCount and also inserts
                        // the number, so 1 and 5 can get different wording.
                        localAdsListName.setText(localResources.getQuantityString(R.plurals.ads_list_state_collector_count, localAdsCount, localAdsCount))
                    }
                    is CollectionTitle -> {
                        localAdListView12.getCollectionTitleLayout().setVisibility(View.VISIBLE)
                        val localMapButton = localAdListView12.getMapButton()
                        // The map button is visible unless isMapHidden is set, and the delete
                        // button is shown because a named collection can be deleted.
                        localMapButton.setVisibility(if (!localTitleState.isMapHidden) 0 else 8)
                        localAdListView12.getDeleteCollectionButton().setVisibility(View.VISIBLE)
                        localAdListView12.getAdsListName().setText(localTitleState.name)
                    }
                    NoTitle -> {
                        localAdListView12.getCollectionTitleLayout().setVisibility(View.GONE)
                        // NoTitle hides the title layout and also clears the name, so stale text
                        // does not reappear when a later state shows the layout again.
                        localAdListView12.getAdsListName().setText("")
                    }
                }
            }
        }
    }
}
