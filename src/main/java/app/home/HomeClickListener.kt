/*
 * Routes clicks on home screen views to an action chosen by kind. The type and category pickers
 * and login are launched through the fragment's launchers. The main screen and locality selection
 * are started directly, and the logo navigates through the view model. Any kind other than 0 to 4
 * opens the category picker.
 */
package app.home

import analytics.Analytics
import analytics.Origin
import android.view.View
import events.LogoClickEvent
import events.SelectLocalityEvent
import it.mivenia.android.MainActivity
import launch.IntentRequest
import launcher.ActivityLaunchers
import locality.SelectLocalityIntents
import app.login3.LoginIntents
import main.MainIntents
import navigation.LogoDestination
import navigation.MainIntentData
import app.math2.PickerIntents
import app.math2.createCategoryPickerIntent
import app.math2.createTypePickerIntent
import provider.AppProvider
import route.HomeRoute

class HomeClickListener(
    val fragment: HomeFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val intent = PickerIntents.createTypePickerIntent(context)
                val request = IntentRequest(intent)
                val activity = fragment.requireActivity()
                // Kind 0 and the else branch follow the same steps. They differ only in the picker
                // intent and the launcher they use.
                ActivityLaunchers.launch(fragment.typePickerLauncher, request, activity)
            }
            1 -> {
                val context = fragment.requireContext()
                // Login opens with Origin.Home through loginLauncher. Unlike the pickers, the
                // intent is passed on without an IntentRequest wrapper.
                val intent = LoginIntents.create(context, 0, Origin.Home, 10, null, 16)
                val activity = fragment.requireActivity()
                ActivityLaunchers.launch(fragment.loginLauncher, intent, activity)
            }
            2 -> {
                val context = fragment.requireContext()
                val route = HomeRoute(2, Origin.Home)
                fragment.startActivity(MainIntents.create(context, MainIntentData(null, null, null, route, null, 23)))
            }
            3 -> {
                fragment.viewModel.tracker
                Analytics.track(SelectLocalityEvent)
                val listener = fragment.homeListener
                // Locality selection needs homeListener, and that listener must be a MainActivity
                // for the cast to hold. When it is null, the event is still tracked but nothing
                // opens.
                if (listener != null) {
                    val context = listener as MainActivity
                    context.startActivity(SelectLocalityIntents.create(context, null, 28))
                }
            }
            4 -> {
                // Unless the app configuration enables logo navigation, the click is ignored
                // entirely, with no tracking.
                if (AppProvider.configuration().isLogoNavigationEnabled()) {
                    val viewModel = fragment.viewModel
                    viewModel.tracker
                    Analytics.track(LogoClickEvent(Origin.Logo))
                    viewModel.navigate(LogoDestination)
                }
            }
            else -> {
                val context = fragment.requireContext()
                val intent = PickerIntents.createCategoryPickerIntent(context)
                val request = IntentRequest(intent)
                val activity = fragment.requireActivity()
                ActivityLaunchers.launch(fragment.categoryPickerLauncher, request, activity)
            }
        }
    }
}
