/*
 * Acts as a zero-argument function whose behavior is picked by id. Id 0 builds a PickerLauncher
 * from the fragment's activity, its parent fragment manager and three result launchers, and
 * returns it. Ids 1 and 2 send routes to the list or to login, and any other id undoes the counts
 * after a blacklisted-ad snackbar is dismissed. Every branch except id 0 returns Unit.
 */
package search.results

import app.analytics2.EntryPoint
import app.callbacks.PickerLauncher
import app.entrypoints.EntryPointMapper
import app.listings.Utils
import app.logging2.Logger3
import app.navigation.LoginAction
import app.routing.RouteEvent
import app.usecase.FeatureFlags
import app.web.TrackingSources
import it.mivenia.android.MainActivity

class SearchResultsCallback(val fragment: SearchResultsFragment, val id: Int) : Function0<Any> {

		override fun invoke(): Any {
			when (id) {
				0 -> {
					val activity = fragment.requireActivity()
					val parentFragmentManager = fragment.parentFragmentManager
					return PickerLauncher(
						activity,
						parentFragmentManager, fragment.resultLauncher3, fragment.resultLauncher4, fragment.resultLauncher5
					)
				}
				1 -> {
					if (FeatureFlags.getInstance().isNavBreadcrumbEnabled()) {
						val navBreadcrumb = fragment.navBreadcrumb
						// No route is sent when navBreadcrumb is null; a non-MainActivity value
						// makes this cast throw.
						if (navBreadcrumb != null) {
							(navBreadcrumb as MainActivity).sendRoute(
								RouteEvent(
									0,
									null,
									EntryPoint.SearchResultsList,
									TrackingSources.defaults
								)
							)
						}
					}
					return Unit
				}
				2 -> {
					val searchResultsViewModel = fragment.viewModel
					Logger3.info("SearchResultsViewModel", "onLoginButtonClick")
					// The login route carries the view model's current entry point, mapped to its
					// login form.
					val entryPoint = EntryPointMapper.loginEntryPoint(searchResultsViewModel.getEntryPoint())
					searchResultsViewModel.sendRoute(LoginAction(entryPoint))
					return Unit
				}
				else -> {
					val searchResultsViewModel = fragment.viewModel
					Logger3.info("SearchResultsViewModel", "onAdBlacklistedSnackbarDismissed")
					// The counters change only while uiState is a SearchInfoState; loading is
					// cleared either way.
					if (searchResultsViewModel.uiState.value is SearchInfoState) {
						searchResultsViewModel.loadedAdCount--
						val totalCount =
							(Utils.orZero(searchResultsViewModel.getTotalCount()) - 1)
						// For example, a total of 10 becomes 9 and is stored; a null total becomes
						// 0 - 1 = -1 and is not stored.
						if (totalCount >= 0) {
							searchResultsViewModel.totalCountState.value = totalCount
						}
					}
					searchResultsViewModel.loadingState.value = false
					return Unit
				}
			}
		}
	}
