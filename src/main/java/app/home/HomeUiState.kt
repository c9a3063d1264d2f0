package app.home

import app.home.model.HomeSection

/**
 * What the home page shows: a loading list, or the user's header and the sections of the page.
 */
sealed interface HomeUiState

/** The home page is loading; the list shows placeholders. */
object HomeLoading : HomeUiState

/** The state the home page starts from, before its sections are loaded; see [HomeLoading]. */
typealias HomeLoadingState = HomeLoading

/** The home page is loaded: [user] fills the header and [sections] the list. */
data class HomeContent(
    val user: HomeUser,
    val sections: List<HomeSection>,
) : HomeUiState

/**
 * The user shown in the home page header: the avatar when there is one, otherwise the initials
 * of the names; the nickname stands in for a missing first name.
 */
data class HomeUser(
    val isLoggedIn: Boolean,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
)
