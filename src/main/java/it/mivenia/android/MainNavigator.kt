package it.mivenia.android

import android.widget.FrameLayout
import app.main.BottomBarSnackbarController
import app.ui.model2.MainScreenArgs
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Moves the main screen to a page and holds the views the main screen's snackbars are shown in.
 * The views are handed over while the activity is started and cleared when it stops, so no view of
 * a stopped activity is kept; without them no snackbar is shown.
 */
class MainNavigator(
    private val snackbarController: BottomBarSnackbarController,
    private val onNavigate: (MainScreenArgs) -> Unit
) {

    /** The container of the pages, where snackbars are shown. */
    var fragmentContainer: FrameLayout? = null
        set(value) {
            field = value
            snackbarController.container = value
        }

    /** The bottom navigation, which snackbars are shown above. */
    var bottomNavigation: BottomNavigationView? = null
        set(value) {
            field = value
            snackbarController.bottomNav = value
        }

    /** Shows the page of [args]. */
    fun navigate(args: MainScreenArgs) {
        onNavigate(args)
    }
}
