/*
 * Turns each value that the deeplink activity's flows emit into navigation or an error toast, and
 * reads values by the kind given at construction: kind 0 treats them as NavigationAction and any
 * other kind treats them as DeeplinkEvent. Most navigation branches build a task stack with
 * MainActivity at the bottom and pass a ListingExtra under "main_extra_args". They then finish the
 * deeplink activity so it does not stay in the back stack. A value of the wrong type for the kind
 * throws ClassCastException at the cast.
 */
package app.deeplink

import android.content.Intent
import android.os.Parcelable
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import ad.detail.AdDetailCompanion
import app.analytics2.EntryPoint
import app.cache.DeeplinkCache
import app.common.CommonUtils
import app.helpers.DeepLinkIntents
import app.logging2.Logger3
import app.navigation.AdDetail2
import app.navigation.CloseEvent
import app.navigation.FinishResult
import app.navigation.ListingExtra
import app.navigation.MapDeeplinkResult
import app.navigation.MessagingThreadDetail
import app.navigation.NavigationAction
import app.navigation.OnBoardingResult
import app.navigation.SearchResults
import app.navigation.WebBrowser3
import app.ui.model2.FromNewSearch
import app.ui.model2.Messages
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import kotlinx.coroutines.flow.FlowCollector
import ui.filters.DefaultMode
import ui.filters.NotificationMode

class DeeplinkEventHandler(
    val activity: DeeplinkActivity,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Flow.collect calls this for each emitted value, on the collecting coroutine, so the branches
     * run one at a time in emission order.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value or a non-NavigationAction value fails this cast. A subtype not
                // matched below falls through and does nothing.
                when (val action = value as NavigationAction) {
                    is FinishResult -> DeeplinkActivity.startMainAndFinish(activity)
                    is OnBoardingResult -> {
                        // Onboarding starts on its own, with no MainActivity beneath it, unlike
                        // the ad, search and messaging branches.
                        val intent = Intent(activity, OnBoardingActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    is AdDetail2 -> {
                        // The ad and the deeplink URL come from the action, and the source comes
                        // from the activity. The detail intent is pushed above MainActivity, so
                        // pressing back from the ad returns to main; main gets an explicit null
                        // for its args.
                        val intent = AdDetailCompanion.createIntent(
                            context = activity,
                            ad = action.ad,
                            hit = null,
                            source = activity.getSource(),
                            extraSource = null,
                            deeplinkUrl = action.deeplink,
                            fromMf2 = null,
                            doNotSearch = false
                        )
                        // 603979776 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        TaskStackBuilder.create(activity)
                            .addNextIntent(
                                Intent(activity, MainActivity::class.java).setFlags(603979776)
                                    .putExtra("main_extra_args", null as Parcelable?)
                            )
                            .addNextIntent(intent)
                            .startActivities()
                        // The cache is cleared only in this branch, after the stack has started
                        // and before the activity finishes.
                        DeeplinkCache.entries.clear()
                        activity.finish()
                    }
                    is SearchResults -> {
                        Logger3.event("DeeplinkActivity", "Show search from push:\n%s", action.search)
                        // Both fields must be non-null to count as a push. For example, a search
                        // with remote_id and pushIds set is tracked as EntryPoint.Push in
                        // NotificationMode; if either is null it is tracked as EntryPoint.Deeplink
                        // in DefaultMode.
                        val pair = if (action.search.remote_id != null && action.search.pushIds != null) {
                            EntryPoint.Push to NotificationMode
                        } else {
                            EntryPoint.Deeplink to DefaultMode
                        }
                        // The constructor receives the search, the mode, null and the entry point,
                        // in that order, taken from the pair chosen above.
                        val searchExtraParams = ListingExtra(
                            listingLoadParams = FromNewSearch(
                                action.search,
                                pair.second,
                                null,
                                pair.first
                            )
                        )
                        // The stack holds only MainActivity, which reads the search from its
                        // extra.
                        TaskStackBuilder.create(activity)
                            .addNextIntent(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                ).setFlags(603979776)
                                    .putExtra("main_extra_args", searchExtraParams)
                            )
                            .startActivities()
                        activity.finish()
                    }
                    is MapDeeplinkResult -> {
                        // This result opens the Messages screen args with no thread id, tagged
                        // with the activity's source.
                        val searchExtraParams = ListingExtra(
                            mainScreenArgs = Messages(
                                messagingThreadId = null,
                                entryPoint = activity.getSource()
                            )
                        )
                        TaskStackBuilder.create(activity)
                            .addNextIntent(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                ).setFlags(603979776)
                                    .putExtra("main_extra_args", searchExtraParams)
                            )
                            .startActivities()
                        activity.finish()
                    }
                    is MessagingThreadDetail -> {
                        // The thread id and entry point travel in the ListingExtra so MainActivity
                        // can open that conversation.
                        val searchExtraParams = ListingExtra(
                            threadId = action.threadId,
                            entryPoint = activity.getSource()
                        )
                        TaskStackBuilder.create(activity)
                            .addNextIntent(
                                Intent(
                                    activity,
                                    MainActivity::class.java
                                ).setFlags(603979776)
                                    .putExtra("main_extra_args", searchExtraParams)
                            )
                            .startActivities()
                        activity.finish()
                    }
                    is WebBrowser3 -> {
                        val pm = activity.packageManager
                        val packageName = activity.packageName
                        val intent = Intent(
                            /* action = */ Intent.ACTION_VIEW,
                            /* uri = */ action.uri
                        )
                        // Prefer another app that handles the link, else fall back to a browser
                        val launchableIntent = DeepLinkIntents.createAppChooserIntent(
                            pm,
                            intent,
                            CommonUtils.queryActivities(pm, intent),
                            packageName
                        ) ?: DeepLinkIntents.createAppChooserIntent(
                            pm,
                            intent,
                            CommonUtils.queryActivities(pm, DeepLinkIntents.browseIntent),
                            null
                        )
                        // In both outcomes MainActivity starts and this activity finishes first;
                        // the chosen target is then launched from the same activity.
                        if (launchableIntent != null) {
                            DeeplinkActivity.startMainAndFinish(activity)
                            activity.startActivity(launchableIntent)
                        } else {
                            DeeplinkActivity.startMainAndFinish(activity)
                            // This runs when neither the app query nor the browser query produced
                            // a target.
                            Toast.makeText(activity, R.string.generic_ui_error_message_string_res, Toast.LENGTH_SHORT).show()
                        }
                    }
                    is CloseEvent -> {
                        // CloseEvent only finishes the activity and starts nothing.
                        activity.finish()
                    }
                }
            }
            else -> {
                // Only ErrorState is handled for this kind; other DeeplinkEvent types do nothing.
                when (val event = value as DeeplinkEvent) {
                    is ErrorState -> {
                        // The toast uses the message's resource id, and the activity closes right
                        // after it.
                        Toast.makeText(activity, event.message.resId, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    }
                }
            }
        }
    }
}
