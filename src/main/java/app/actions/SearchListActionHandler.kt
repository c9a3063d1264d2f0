package app.actions

import app.filter.SearchesListFragment
import app.logging.Logger
import app.ui.controls.SearchListAction

/**
 * Shows the searches list from its start again after the edit search screen deleted or saved a
 * search ([action]); the rows themselves follow the stored searches, so they change by themselves.
 */
fun SearchesListFragment.handleSearchAction(action: SearchListAction) {
    Logger.debug("SearchesListFragment", "Search action %d", action.code)
    binding.recyclerView.scrollToPosition(0)
}
