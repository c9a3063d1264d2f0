/*
 * Routes results received by the main activity (activity results, home actions, web-page commands
 * and reload events) to the activity and its view model, with one instance per kind code.
 * handleResult picks its branch from kind and casts the result to the type that branch expects.
 * The listener methods ignore kind and behave the same on every instance. The search-result branch
 * sets the activity's pendingFlag, which MainActivityCallbacks reads on the next back press to
 * open the tabs activity.
 */
package app.navigation

import activityresult.ActivityResultCallback
import activityresult.IntentResult
import app.analytics2.EntryPoint
import app.main.TooltipHidden
import app.ui.binding.MainBinding
import it.mivenia.android.R
import android.os.Bundle
import androidx.fragment.app.q0_2
import androidx.lifecycle.viewModelScope
import compat.IntentExtras
import events.HomeActionEvent
import events.ReloadEvent
import it.mivenia.android.MainActivity
import kotlinx.coroutines.launch
import main.HomeActionJob
import main.UiMessage
import menu.MenuListener
import app.ui.model2.MainScreenArgs
import tooltip.TooltipDismissListener
import tooltip.TooltipShowListener
import app.web.TrackingSources
import webpage.ContactSubmitResult
import web.result.WebPropertyResultOutput

/**
 * Callbacks registered by [MainActivity]; [kind] selects which one this instance handles.
 */
class MainActivityResultHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : q0_2,
    ActivityResultCallback,
    MenuListener,
    TooltipShowListener,
    TooltipDismissListener {

    /**
     * Handles the result delivered to the callback selected by [kind].
     *
     * @param result the delivered result.
     */
    override fun handleResult(result: Any?) {
        // Kinds 1 to 3 have their own branch; 0 and every value above 3 are treated as a reload
        // event.
        when (kind) {
            1 -> {
                val activityResult = result as IntentResult
                // Only result code -1 is acted on; any other code, missing data or a missing extra
                // leaves everything unchanged.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    val args = if (data != null) {
                        IntentExtras.getParcelable(data, "key_search_item_click_result", MainScreenArgs::class.java)
                    } else {
                        null
                    }
                    if (args != null) {
                        // The flag is set before navigating, so the back press that follows this
                        // navigation sees it.
                        activity.pendingFlag = true
                        activity.viewModel.onNavigate(args)
                    }
                }
            }

            2 -> {
                val event = result as HomeActionEvent?
                if (event != null) {
                    val action = event.action
                    // Action codes map to page types: for example action 5 gives page type 0 and
                    // action 8 gives 5. Action 9 launches HomeActionJob instead, and codes with no
                    // mapping, such as 2 or 3, do nothing.
                    val pageType = when (action) {
                        5 -> 0
                        1 -> 2
                        4 -> 1
                        6 -> 3
                        7 -> 4
                        8 -> 5
                        else -> {
                            if (action == 9) {
                                val viewModel = activity.viewModel
                                viewModel.viewModelScope.launch(block = HomeActionJob(viewModel))
                            }
                            null
                        }
                    }
                    // Mapped actions open through handleNavArgs with the Home entry point and the
                    // default tracking source.
                    if (pageType != null) {
                        activity.handleNavArgs(
                            ContactSubmitResult(
                                pageType,
                                entryPoint = EntryPoint.Home,
                                source = TrackingSources.defaultSource,
                            ),
                        )
                    }
                }
            }

            3 -> {
                val output = result as WebPropertyResultOutput?
                if (output != null) {
                    val delegate = activity.webPropertyResultDelegate
                    val keyCommand = output.keyCommand
                    // A null or unrecognised command does nothing, because the when below has no
                    // else branch.
                    if (keyCommand != null) {
                        val url = output.url
                        val queryParams = output.queryParams
                        // changeEmail and updatePhone both open account editing; each funnel or
                        // landing command opens a fixed page type, with its source taken from the
                        // query params, while toBoardMyHome alone passes the url along with the
                        // fixed user-menu source.
                        when (keyCommand) {
                            "changeEmail" -> delegate.editAccount()
                            "toFunnelSellProperty" -> delegate.openWebPage(
                                ContactSubmitResult(8, source = TrackingSources.fromQueryParams(queryParams)),
                            )

                            "toLandingAppraisal" -> delegate.openWebPage(
                                ContactSubmitResult(2, source = TrackingSources.fromQueryParams(queryParams)),
                            )

                            "updatePhone" -> delegate.editAccount()
                            "toLandingSellProperty" -> delegate.openWebPage(
                                ContactSubmitResult(0, source = TrackingSources.fromQueryParams(queryParams)),
                            )

                            "toFunnelPublish" -> delegate.openWebPage(
                                ContactSubmitResult(7, source = TrackingSources.fromQueryParams(queryParams)),
                            )

                            "toLandingPublish" -> delegate.openWebPage(
                                ContactSubmitResult(1, source = TrackingSources.fromQueryParams(queryParams)),
                            )

                            "refresh" -> delegate.refreshAction()
                            "toOpenUrl" -> delegate.openUrl(url)
                            "toBoardMyHome" -> delegate.openWebPage(
                                ContactSubmitResult(3, url, source = TrackingSources.userMenuSource),
                            )
                        }
                    }
                }
            }

            else -> {
                // Null events are skipped; any non-null ReloadEvent triggers a reload, whatever
                // its contents.
                val event = result as ReloadEvent?
                if (event != null) {
                    activity.viewModel.reload()
                }
            }
        }
    }

    /**
     * Both arguments are ignored: any result delivered to this listener shows the login success
     * message.
     */
    override fun i(bundle: Bundle, requestKey: String) {
        val message = UiMessage(R.string.login_success_message, null, 0, 1)
        activity.showMessage(message, null, null)
    }

    /** The tooltip's action opens the saved searches tab that the tooltip points at. */
    override fun onTooltipAction() {
        (activity.binding as MainBinding).bottomNav.selectedItemId = R.id.menu_save_search
    }

    /** A tooltip gone by any path leaves the hidden state, so it is not shown again. */
    override fun onDismiss(removeView: Boolean) {
        activity.viewModel.navigationStateFlow.value = TooltipHidden
    }
}
