package main

import app.analytics2.EntryPoint
import app.tabs.Args
import listing.ListingArgs

/**
 * The page the main screen shows; each page loads its own fragment.
 */
sealed interface PageUiState

data object HomePage : PageUiState

/**
 * The results page of [args]; with [isListingToReload] (a new search) its page is made anew, with
 * the list from the top.
 */
data class SearchResultsPage(val args: ListingArgs, val isListingToReload: Boolean) : PageUiState

data class FavouritesPage(val args: Args) : PageUiState

/**
 * The messages page, opened on the thread [args] when not null.
 */
data class MessagesPage(val args: String?, val extra: EntryPoint?) : PageUiState

data object ProfilePage : PageUiState
