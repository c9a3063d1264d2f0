/*
 * Turns each value of one SearchListViewModel flow into changes on SearchesListFragment's views,
 * its navigation or its filter selection. Each collector handles a single flow, and a value of
 * another type fails its cast in emit. The list branch also reads the current chip state without
 * collecting it, to pick a header and to fall back to the all filter when the first page is empty.
 */
package app.filter

import android.view.View
import android.widget.HorizontalScrollView
import app.callbacks.FragmentCallback
import app.intents.EditSearchIntents
import app.login3.LoginIntents
import app.navigation.EditSearch
import app.navigation.LoadRenveLioAction
import app.navigation.NavigationAction
import app.navigation.OpenLoginAction
import app.concurrency.ActivityNavigator
import app.search.alerts.DeleteSearchMode
import app.searches.SearchModel
import it.mivenia.android.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders one of the view model states on the fragment; [mode] selects which one:
 * 0 action buttons, 1 filter chips, 2 empty view, 3 progress, 4 navigation, else the list.
 */
internal class SearchesStateCollector(
    private val mode: Int,
    private val fragment: SearchesListFragment
) : FlowCollector<Any?> {

    /**
     * Every branch casts value to its mode's state type, so this collector must be attached only
     * to the flow that matches its mode.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                when (val state = value as ActionButtonsState) {
                    is ActionButtonsVisible -> {
                        fragment.binding.actionButtonsLayout.setVisibility(View.VISIBLE)
                        fragment.binding.actionButtonsTitle.setText(state.text)
                    }

                    ActionButtonsHidden -> {
                        fragment.binding.actionButtonsLayout.setVisibility(View.GONE)
                    }
                }
            }

            1 -> {
                when (val state = value as FiltersUiEvent) {
                    HiddenFilters -> {
                        fragment.binding.searchesChipBar.setVisibility(View.GONE)
                    }

                    is VisibleFilters -> {
                        fragment.binding.searchesChipBar.apply {
                            setVisibility(View.VISIBLE)
                            setFilters(state.filters)
                        }
                    }
                }
            }

            2 -> {
                when (val state = value as EmptyState) {
                    is EmptyStateDefault -> {
                        // The default empty state passes false to updateEmptyView and the
                        // highlighted one passes true, each with its message resource, before the
                        // view is shown.
                        fragment.updateEmptyView(false, state.messageResId)
                        fragment.binding.emptyView.setVisibility(View.VISIBLE)
                    }

                    is EmptyStateHighlighted -> {
                        fragment.updateEmptyView(true, state.messageResId)
                        fragment.binding.emptyView.setVisibility(View.VISIBLE)
                    }

                    EmptyStateHidden -> {
                        fragment.binding.emptyView.setVisibility(View.GONE)
                    }
                }
            }

            3 -> {
                val state = value as LoadingState
                // Any LoadingState other than Loading hides the progress view.
                if (state is Loading) {
                    fragment.binding.progressView.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.progressView.setVisibility(View.GONE)
                }
            }

            4 -> {
                val action = value as NavigationAction
                // Login opens with 0 and the action's source. Editing opens in DELETE mode with
                // the action's origin and is launched through the fragment's editSearchLauncher.
                // Navigation actions of any other type do nothing.
                if (action is OpenLoginAction) {
                    val context = fragment.requireContext()
                    fragment.startActivity(LoginIntents.createIntent(context, 0, action.source))
                } else if (action is EditSearch) {
                    val context = fragment.requireContext()
                    val intent = EditSearchIntents.createIntent(
                        context,
                        action.search,
                        null,
                        null,
                        null,
                        true,
                        DeleteSearchMode.DELETE,
                        action.origin
                    )
                    val activity = fragment.requireActivity()
                    ActivityNavigator.launch(fragment.editSearchLauncher, intent, activity)
                } else if (action is LoadRenveLioAction) {
                    // When renveLioListener is null the ads are not passed anywhere.
                    fragment.renveLioListener?.loadRenveLio(action.ads)
                }
            }

            else -> {
                when (val state = value as SearchesListState) {
                    is SearchesListHidden -> {
                        fragment.binding.searchesRecyclerView.setVisibility(View.GONE)
                    }

                    is SearchesListContent -> {
                        // Reads the chip state at this moment. When the chips are hidden or none
                        // is selected, selectedFilter is null, so no header is added and the
                        // empty-page fallback still runs.
                        val filtersState = fragment.viewModel.savedSearchState.value
                        val selectedFilter = (filtersState as? VisibleFilters)
                            ?.filters
                            ?.firstOrNull { it.isSelected }
                        fragment.binding.searchesRecyclerView.setVisibility(View.VISIBLE)
                        // Page 0 replaces the whole adapter list. Later pages are appended to what
                        // is already shown, so they depend on an earlier page 0.
                        if (state.page == 0) {
                            val items = state.searches
                                .map<SearchModel, SearchesListItem> { SearchItem(it) }
                                .toMutableList()
                            // Only the active_search and immediate_alert keys have a header, and
                            // any other key adds none. Index 0 puts the header above every search
                            // item.
                            if (state.showHeader) {
                                val header = when (selectedFilter?.key) {
                                    "active_search" -> fragment.getString(R.string.searches_active_header)
                                    "immediate_alert" -> fragment.getString(R.string.searches_instant_alert_header)
                                    else -> null
                                }
                                if (header != null) {
                                    items.add(0, HeaderItem(header))
                                }
                            }
                            fragment.searchesAdapter.submitList(items, FragmentCallback(fragment, 14))
                        } else {
                            fragment.searchesAdapter.appendSearches(state.searches, false)
                        }
                        // An empty first page falls back to the "all" filter.
                        if (state.searches.isEmpty() && state.page == 0) {
                            // When all is already selected nothing happens, so an empty all filter
                            // does not select all again. Otherwise the chip bar scrolls back to
                            // its start and FilterResetCallbacks is registered on the child
                            // fragment manager, for direct children only.
                            if (selectedFilter?.key != "all") {
                                fragment.viewModel.selectFilter("all")
                                (fragment.binding.searchesChipBar.binding.scrollView as HorizontalScrollView)
                                    .scrollTo(0, 0)
                                fragment.childFragmentManager.registerFragmentLifecycleCallbacks(
                                    FilterResetCallbacks(fragment),
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
