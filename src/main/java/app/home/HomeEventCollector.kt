/*
 * Routes each value from a home-screen flow to a UI reaction on HomePageFragment. The branch is
 * fixed by the caseIndex given at construction, not chosen by the value's type. Index 0 handles
 * unsubscribed-search events, 1 the loading or content UI state, 2 prompt visibility and 3
 * navigation actions; any other index handles cookie-banner states. Each branch casts the value,
 * so pairing an index with the wrong flow fails with a ClassCastException. Navigation and dialogs
 * need the fragment to be attached, because requireContext and requireActivity throw otherwise.
 */
package app.home

import account.HidePrompt
import account.PromptState
import account.ShowPrompt
import addetail.AdDetailRequest
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import common.AdapterPlaceholders
import cookies.CookiesBannerState
import cookies.HideCookiesDialog
import cookies.ShowCookiesDialog
import images.ImageLoader
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import config.PickerComposables
import kotlinx.coroutines.flow.FlowCollector
import mapsearch.MapSearchRequest
import naming.Initials
import app.navigation.AdDetailStatusAction
import navigation.ForegroundLocationNavigation
import navigation.GeographicalNavigation
import navigation.GeographicalNavigationPoint
import navigation.MapNavigation
import navigation.MapNavigationSearchArea
import app.navigation.NavigationAction
import navigation.NotificationSettings
import navigation.OpenFilters
import navigation.OpenWebView
import app.navigation.ProfileAction
import app.navigation.WebBrowser
import profile.ProfileNavigator
import searches.SearchUnsubscribed
import textutil.TextChecks
import uikit.MessageDialogBuilder
import app.web.DialogButtonListener

/**
 * [FlowCollector] to collect events for home page screen.
 */
class HomeEventCollector(
    private val fragment: HomePageFragment,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Every activity launch in this class goes through this lambda, so each one starts from the
     * fragment, which must be attached when the action arrives.
     */
    private val startActivity: (Intent) -> Unit = { intent ->
        fragment.startActivity(intent)
    }
    override suspend fun emit(value: Any?) {
        // caseIndex never changes, so one instance always takes the same branch:
        // DialogFlowCollector builds it with 0, SectionStateCollector with 1 and
        // LocationStateCollector with 2.
        when(caseIndex) {
            0 -> {
                // The cast allows null, and onUserUnsubscribedSearch ignores that null.
                onUserUnsubscribedSearch(value as SearchUnsubscribed?)
            }
            1 -> {
                when(val state = value as HomeUiState) {
                    is HomeLoading -> {
                        // While loading, the spinner is shown and the section adapter is filled
                        // with placeholder rows until a HomeContent state replaces them.
                        fragment.showLoading(true)
                        val adapter = fragment.homeSectionAdapter
                        AdapterPlaceholders.show(adapter)
                    }
                    is HomeContent -> {
                        fragment.showLoading(false)

                        val user = state.user
                        val header = fragment.binding().header
                        with(header) {
                            // A logged-in user sees the avatar block instead of the login text and
                            // button; the else branch does the reverse.
                            if (user.isLoggedIn) {
                                binding.loginText.visibility = View.GONE
                                binding.loginButton.visibility = View.GONE
                                binding.avatarLayout.visibility = View.VISIBLE
                                val avatarUrl = user.avatarUrl
                                // With a present avatar URL, the image is loaded and the initials
                                // are hidden; otherwise the default avatar drawable is set and the
                                // initials text is filled in.
                                if (TextChecks.isPresent(avatarUrl)) {
                                    ImageLoader.load(binding.avatarImage, avatarUrl)
                                    binding.initialsText.visibility = View.GONE
                                } else {
                                    // Only a null first name falls back to the nickname; a blank
                                    // first name is kept and then counts as absent in the check
                                    // below. For example, firstName null, nickname "Sam" and
                                    // lastName null give Initials.of("Sam", null).
                                    val firstName = user.firstName ?: user.nickname
                                    val lastName = user.lastName

                                    // Initials are built when at least one name part has non-blank
                                    // text; if both are null or blank, the fixed "IM" string is
                                    // used instead.
                                    val initials = if (
                                        !firstName.isNullOrBlank() || !lastName.isNullOrBlank()
                                    ) { Initials.of(firstName, lastName) } else { "IM" }

                                    binding.initialsText.text = initials
                                    binding.avatarImage.setImageResource(R.drawable.avatar_image)
                                }
                            } else {
                                binding.avatarLayout.visibility = View.GONE
                                binding.loginText.visibility = View.VISIBLE
                                binding.loginButton.visibility = View.VISIBLE
                            }
                        }

                        val adapter = fragment.homeSectionAdapter
                        // The submitted sections replace the placeholder rows shown during
                        // loading.
                        adapter.submitList(state.sections)
                    }
                }
            }
            2 -> {
                // prompt is nullable, so show and hide do nothing while the fragment holds none.
                when (value as PromptState) {
                    is ShowPrompt -> {
                        fragment.prompt?.show(fragment.requireActivity())
                    }
                    is HidePrompt -> {
                        fragment.prompt?.hide()
                    }
                }
            }
            3 -> {
                onNavigationAction(value as NavigationAction)
            }
            else -> onCookiesBannerState(value as CookiesBannerState)
        }
    }

    private fun onUserUnsubscribedSearch(value: SearchUnsubscribed?) {
        // A null value means there is nothing to report; it is also the value written back at the
        // end of this method.
        value ?: return
        // context is null when the fragment is detached; the dialog is then skipped, but the state
        // is still cleared below.
        fragment.context?.let {
            val dialog = MessageDialogBuilder(it)
            dialog.setMessage(R.string.action_failed_message)
            dialog.setPositiveButton(android.R.string.ok, null)
            // The dialog is not cancelable, so only the OK button closes it.
            dialog.setCancelable(false)
            dialog.show()
        }

        // Clearing the value marks the event as handled, so a later collection of the same state
        // does not show the dialog again.
        fragment.viewModel().mutableUnsubscribedSearch.value = null
    }

    private fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is AdDetailStatusAction -> {
                // The null second argument passes no launch options; the AdDetailResult branch of
                // HomeResultObserver reads results of this shape.
                fragment.adDetailLauncher.launch(
                    AdDetailRequest(action.ad, action.adStatus), null)
            }
            is OpenWebView -> {
                // Opens the web view screen with the URL returned by PickerComposables.sellUrl().
                startActivity(WebViewSlidingActivity.createIntent(fragment.requireContext(), PickerComposables.sellUrl()))
            }
            is ProfileAction -> {
                ProfileNavigator.open(fragment.requireContext())
            }
            is WebBrowser -> {
                // The action's URL is opened in a new task through an ACTION_VIEW intent.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }

            is NotificationSettings -> {
                val context = fragment.requireContext()
                val intent = Intent()
                // Both branches set the same settings action. On API 26 (O) and above, the package
                // name goes in the platform extra key. Below that, it goes in the app_package and
                // app_uid extras, and only this older path adds FLAG_ACTIVITY_NEW_TASK.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }

            is MapNavigationSearchArea -> {
                // Area search opens the map screen with Location.Type.AREA; MapNavigation below
                // opens the same screen with Location.Type.POINT.
                startActivity(
                    SearchLocationOnMapActivity.createIntent(
                        fragment.requireContext(),
                        MapSearchRequest(Location.Type.AREA, null, null)
                    )
                )
            }

            is GeographicalNavigation -> {
                // SelectLocalityActivity is opened with 20 here and with 12 for
                // GeographicalNavigationPoint; the second argument is null in both cases.
                startActivity(
                    SelectLocalityActivity.createIntent(fragment.requireContext(), null, 20)
                )
            }

            is ForegroundLocationNavigation -> {
                val p1 = fragment
                // Only the fine-location permission counts as already granted here, while the
                // request below asks for fine and coarse together.
                if (ContextCompat.checkSelfPermission(p1.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED

                ) {
                    p1.onLocationPermissionGranted()
                } else {
                    // When a rationale should be shown, a dialog is built whose two buttons use
                    // DialogClickListener cases 1 and 2. HomeResultObserver uses the same pair
                    // after a denied request. Otherwise, the permissions are requested directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(p1.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        val builder = D7.b_2(p1.requireContext())
                        val params = builder.c as k.d_2
                        params.d = params.a.getText(R.string.ad_hidden_title)
                        params.f = p1.getString(R.string.ad_hidden_message)
                        params.i = params.a.getText(R.string.snackbar_undo)
                        params.j = DialogClickListener(p1, 1)
                        params.g = params.a.getText(R.string.ad_hidden_show_action)
                        params.h = DialogClickListener(p1, 2)
                        builder.o().show()
                    } else {
                        // Requests fine and coarse location together, with no launch options;
                        // HomeResultObserver's last branch reads a map keyed by these two
                        // permission names.
                        p1.locationPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            null
                        )
                    }
                }
            }

            is MapNavigation -> {
                startActivity(
                    SearchLocationOnMapActivity.createIntent(
                        fragment.requireContext(),
                        MapSearchRequest(Location.Type.POINT, null, null)
                    )
                )
            }

            is GeographicalNavigationPoint -> {
                startActivity(
                    SelectLocalityActivity.createIntent(fragment.requireContext(), null, 12)
                )
            }

            is OpenFilters -> {
                // The fragment is notified before the filters screen starts; the screen gets the
                // action's location and false.
                fragment.onOpenFilters()
                startActivity(
                    FiltersActivity.createIntent(fragment.requireContext(), action.location, false)
                )
            }
        }
    }

    private fun onCookiesBannerState(state: CookiesBannerState) {
        when (state) {
            is ShowCookiesDialog -> {
                val isUserCookiesSet = state.isUserCookiesSet
                // The message depends on whether the user has already set cookies: msg_2 when set,
                // msg otherwise.
                val msg = if (isUserCookiesSet) R.string.msg_2 else R.string.msg

                val builder = D7.b_2(fragment.requireContext())
                val params = builder.c as k.d_2
                params.k = false
                val paramsContext = params.a
                params.d = paramsContext.getText(R.string.connection_error_title)
                params.f = paramsContext.getText(msg)
                params.g = paramsContext.getText(R.string.retry)
                // The first button listener receives state.link; the cancel-labelled button uses
                // DialogClickListener case 0.
                params.h = DialogButtonListener(2, fragment, state.link)
                params.i = paramsContext.getText(android.R.string.cancel)
                params.j = DialogClickListener(fragment, 0)
                val dialog = builder.o()
                dialog.show()
                // Keeping the dialog lets a later HideCookiesDialog dismiss it; when none was
                // stored, the null check skips the dismiss.
                fragment.cookiesDialog = dialog

            }
            is HideCookiesDialog -> {
                fragment.cookiesDialog?.dismiss()
            }
        }
    }
}
