/*
 * Turns navigation actions from the report view model into screen changes. It can close the host
 * activity with an OK result, or open the checkout or support web view through startIntent.
 */
package ad.report.errors

import android.app.Activity
import app.navigation.CloseScreen
import app.navigation.GetAdsByUserContinuation
import app.navigation.ImageTagGroup
import app.navigation.NavigationAction
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import kotlinx.coroutines.flow.FlowCollector
import util.startIntent

internal class ReportStateCollector(
    private val fragment: ReportFragment,
) : FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) {
        when (value) {
            is CloseScreen -> {
                // If the fragment is detached, activity is null and closing does nothing.
                fragment.activity?.apply {
                    // The result is set before the back press, so it is already in place if that
                    // press finishes the activity.
                    setResult(Activity.RESULT_OK)
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            is GetAdsByUserContinuation -> fragment.startIntent(
                WebViewSlidingActivity.createCheckoutIntent(
                    fragment.requireContext()
                )
            )

            is ImageTagGroup -> fragment.startIntent(
                WebViewSlidingActivity.createSupportIntent(
                    fragment.requireContext()
                )
            )
        }
    }
}
