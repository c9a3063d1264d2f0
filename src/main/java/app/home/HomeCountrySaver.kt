package app.home

import profile.ShowingState

class HomeCountrySaver(
    private val viewModel: HomeViewModel,
    private val countryCode: String
) {
    /**
     * Reads the current user from the view model's cards source and sets a [ShowingState]
     * built from [countryCode] and the user's login flag as the value of the navigation flow.
     *
     * Must be called from a coroutine because it suspends while reading the user.
     */
    suspend fun save() {
        // Suspends until the user is available; the navigation flow is left unchanged if getUser
        // throws.
        val userResult = viewModel.cardsSource.getUser()
        val loginState = ShowingState(countryCode, userResult.isLoggedIn)
        // Setting the value replaces any ShowingState still pending in the flow.
        viewModel.navigationFlow.value = loginState
    }
}
