/*
 * Handles clicks for several buttons on the ads list fragment, with action choosing the behaviour.
 * Actions 0 and 1 emit an EntryPointSource on the view model's entryEvents and then write a
 * ViewMode under key_view_mode in its saved state. Action 2 passes the activity to
 * ChatScreenKt.configure. Any other value opens the collections dialog with an entry point that
 * matches the current view mode state.
 */
package ads.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.math2.ChatScreenKt;
import sensor.BundleUtils;
import ad.detail2.EntryPointSource;
import flow.MutableValueFlow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import app.analytics2.EntryPoint;

public final class AdSavedClickListener implements View.OnClickListener {
    public final int action;
    public final AdsListFragment owner;

    public AdSavedClickListener(AdsListFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AdsListFragment owner = this.owner;
        // Each case ends in its own return, so no case falls through into the next.
        switch (this.action) {
            // Always reports AdSavedList and switches to MAP, whatever mode is current.
            case 0: {
                AdsListFragment.Companion companion = AdsListFragment.Companion;
                AdsListViewModel viewModel = owner.getViewModel();
                ViewMode viewMode = ViewMode.LIST;
                EntryPoint entryPoint = EntryPoint.AdSavedList;
                viewModel.entryEvents.emit(new EntryPointSource(entryPoint));
                ViewMode viewModex = ViewMode.MAP;
                viewModel.savedStateHandle.set("key_view_mode", viewModex);
                return;
            }
            case 1: {
                BottomSheetBehavior behavior = owner.bottomSheetBehavior;
                // State 3 is BottomSheetBehavior.STATE_EXPANDED. An expanded sheet reports
                // AdSavedList and switches to MAP, while a null behaviour or any other state
                // reports AdSavedMap and switches to LIST.
                if (behavior != null && behavior.getState() == 3) {
                    AdsListViewModel viewModel = owner.getViewModel();
                    ViewMode viewMode = ViewMode.LIST;
                    EntryPoint entryPoint = EntryPoint.AdSavedList;
                    viewModel.entryEvents.emit(new EntryPointSource(entryPoint));
                    ViewMode viewModex = ViewMode.MAP;
                    viewModel.savedStateHandle.set("key_view_mode", viewModex);
                } else {
                    AdsListViewModel viewModel = owner.getViewModel();
                    ViewMode viewMode = ViewMode.LIST;
                    EntryPoint entryPoint = EntryPoint.AdSavedMap;
                    viewModel.entryEvents.emit(new EntryPointSource(entryPoint));
                    ViewMode viewModex = ViewMode.LIST;
                    viewModel.savedStateHandle.set("key_view_mode", viewModex);
                }
                return;
            }
            case 2: {
                AdsListFragment.Companion companion = AdsListFragment.Companion;
                androidx.fragment.app.FragmentActivity activity = owner.getActivity();
                // A fragment that is not attached to an activity ignores the click.
                if (activity != null) {
                    ChatScreenKt.configure(activity, new AdsListFunction(owner, 6));
                }
                return;
            }
            default: {
                AdsListFragment.Companion companion = AdsListFragment.Companion;
                // The kind of view mode state decides which entry point the new dialog receives.
                PickerUiState state = owner.getViewModel().getViewModeState().getValue();

                EntryPoint entryPoint;
                if (state instanceof PickerAlignment) {
                    entryPoint = EntryPoint.AdSavedList;
                } else if (state instanceof PickerSelectionState) {
                    entryPoint = EntryPoint.AdSavedMap;
                } else {
                    // Any other PickerUiState type throws, so each new subtype needs its own
                    // branch here.
                    throw new NoWhenBranchMatchedException();
                }

                CollectionsFragment collectionsFragment = new CollectionsFragment();
                // The entry point is stored under entry_point, and the dialog is added to the
                // parent fragment manager under the tag CreateAdsCollectionFragment, which lets it
                // be found again by tag.
                collectionsFragment.setArguments(BundleUtils.bundleOf(new Pair<>("entry_point", entryPoint)));
                collectionsFragment.show(
                        owner.getParentFragmentManager(),
                        "CreateAdsCollectionFragment"
                );
                return;
            }
        }
    }

}
