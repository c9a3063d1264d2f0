package app.filter

import android.view.View
import androidx.lifecycle.viewModelScope
import app.search4.SavedSearchEditClickedEvent
import app.searches.SearchModel
import app.view.ViewCommand
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlinx.coroutines.launch

/**
 * As an item listener, mode 1 refreshes the clicked search and any other mode
 * tracks the edit click before editing it; as a view command, it passes the
 * mode to the side sheet.
 */
internal class SearchesClickListener private constructor(
    private val mode: Int,
    private val target: Any
) : SearchesItemListener, OnSearchClickListener, ViewCommand {

    constructor(mode: Int, fragment: SearchesListFragment) : this(mode, fragment as Any)

    /**
     * The constructor decides how target is cast later: a fragment works only with onItemAction
     * and a side sheet only with perform, and the wrong pairing throws ClassCastException.
     */
    constructor(behavior: SideSheetBehavior<*>, mode: Int) : this(mode, behavior as Any)

    override fun onItemAction(item: SearchModel) {
        val fragment = target as SearchesListFragment
        if (mode == 1) {
            val viewModel: SearchListViewModel = fragment.viewModel
            // Setting the trigger to the item id is what starts the refresh; no coroutine is
            // launched here.
            viewModel.refreshTrigger.value = item.id
            return
        }
        val viewModel: SearchListViewModel = fragment.viewModel
        // The edit click is tracked before the coroutine starts, so it is logged even if opening
        // the editor fails or is canceled.
        viewModel.eventLogger.trackEvent(SavedSearchEditClickedEvent.INSTANCE)
        viewModel.viewModelScope.launch {
            viewModel.openEditSearch(item)
        }
    }

    /** A tap on the edit-or-delete button of a search, as [onItemAction]. */
    override fun onClick(item: SearchModel) = onItemAction(item)

    override fun perform(view: View): Boolean {
        (target as SideSheetBehavior<*>).setState(mode)
        // Returning true reports the command as handled.
        return true
    }
}
