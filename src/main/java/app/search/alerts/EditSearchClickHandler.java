/*
 * One click listener class serves three buttons of EditSearchFragment, chosen by classId at
 * construction: 0 triggers the activity's back handling, 1 empties the search-name field, and any
 * other value saves or updates the current search through the fragment's EditSearchViewModel. The
 * save path reads the view model's current search, the login state from userManager and the
 * unsaved-change check. It then either launches a coroutine on the view model or writes a new
 * EditSearchStateModel into the saved state.
 */
package app.search.alerts;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.T_2;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import app.coroutines.CoroutineLauncher;
import app.flow.EventFlow;
import app.flow.EventFlowHolder;
import app.login2.UserManager;

import it.mivenia.android.search.data.entity.Search;

import kotlin.Unit;

public final class EditSearchClickHandler implements View.OnClickListener {
    public final int classId;
    public final EditSearchFragment fragment;

    public EditSearchClickHandler(EditSearchFragment editSearchFragment, int i) {
        this.classId = i;
        this.fragment = editSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnBackPressedDispatcher onBackPressedDispatcher;
        int i = this.classId;
        EditSearchFragment editSearchFragment = this.fragment;
        switch (i) {
            case 0:
                SearchEditTag searchEditTag = EditSearchFragment.Companion;
                FragmentActivity activity = editSearchFragment.getActivity();
                // getActivity is null while the fragment is detached, and then the click is
                // ignored instead of throwing.
                if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
                    onBackPressedDispatcher.onBackPressed();
                    return;
                }
                return;
            case 1:
                SearchEditTag searchEditTag2 = EditSearchFragment.Companion;
                // getText may be null, so the field is cleared only when an Editable exists; the
                // existing Editable is emptied rather than replaced.
                Editable text = editSearchFragment.getBinding().textInputEditTextSearchName.getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            default:
                SearchEditTag searchEditTag3 = EditSearchFragment.Companion;
                EditSearchViewModel viewModel = editSearchFragment.getViewModel();
                String str = viewModel.getCurrentSearch().name;
                // Only a non-empty name leads to a save or unchanged-search launch; a null or
                // empty name falls through to the state rewrite below.
                if (str != null && str.length() != 0) {
                    UserManager userManager = viewModel.userManager;
                    // A logged-out user gets no action on this branch, and a logged-in user with
                    // no changes runs UnchangedSearchLambda instead of saving.
                    if (userManager.isLoggedIn() && viewModel.hasUnsavedChanges()) {
                        String str2 = viewModel.getCurrentSearch().name;
                        if (str2 == null) {
                            str2 = "";
                        }
                        Integer num = viewModel.getCurrentSearch().status;
                        // The code passed to SaveSearchLambda is 1 only when status is exactly 2;
                        // a null status, or for example status 5, gives 4.
                        CoroutineLauncher.n(T_2.k(viewModel), null, null, new SaveSearchLambda(viewModel, str2, (num == null || num.intValue() != 2) ? 4 : 1, null), 3);
                    } else if (userManager.isLoggedIn() && !viewModel.hasUnsavedChanges()) {
                        CoroutineLauncher.n(T_2.k(viewModel), null, null, new UnchangedSearchLambda(viewModel, null), 3);
                    }
                    return;
                }
                Search search = viewModel.getCurrentSearch();
                Unit unit = Unit.INSTANCE;
                EventFlowHolder eventFlowHolder = viewModel.stateFlow;
                // Both error flags are copied from the current state, so the rewrite below changes
                // only the search and the boolean set to true.
                boolean z = ((EditSearchStateModel) eventFlowHolder.a.getValue()).getHasImmediateAlertsError();
                boolean z2 = ((EditSearchStateModel) eventFlowHolder.a.getValue()).getHasDailyAlertsError();
                EditSearchStateModel editSearchStateModel = new EditSearchStateModel(search, true, z, z2);
                // Writing under the same "current_search" key replaces the previous
                // EditSearchStateModel held in the saved state.
                viewModel.savedStateHandle.set("current_search", editSearchStateModel);
                return;
        }
    }
}
