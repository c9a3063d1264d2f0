package app.login.entry

import android.view.View
import it.mivenia.android.webview.presentation.WebViewSlidingActivity

/** The link of the form's disclaimer was tapped: the legal terms open in the app's web view. */
@Suppress("UNUSED_PARAMETER")
fun EmailLoginFragment.onViewClicked(view: View) {
    startActivity(WebViewSlidingActivity.createCheckoutIntent(requireContext()))
}

/**
 * The app settings the login form signs in with: the default preferences of [context] and the
 * installation id kept there.
 */
fun results.ResultHelper.Companion.create(context: android.content.Context): io.sentry.internal.debugmeta.c_2 =
    io.sentry.internal.debugmeta.c_2(context)
