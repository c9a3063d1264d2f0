package profile

import app.main.RouteViewModel
import main.NavigateBack

/** Moves the profile screen through the routes of [viewModel]. */
class ProfileRoutes(private val viewModel: RouteViewModel) {

    /** Leaves the profile screen for the one before it. */
    fun navigateBack() {
        viewModel.sendRoute(NavigateBack)
    }
}
