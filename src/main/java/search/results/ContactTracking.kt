package search.results

import android.content.Context
import app.analytics2.SearchAnalyticsTracker
import app.messaging.compose.ComposerUtils

/**
 * The tracker the contact screens of [context] report saved and removed ads to: the app's search
 * analytics tracker.
 */
fun ComposerUtils.createIndexer(context: Context): SearchAnalyticsTracker = SearchAnalyticsTracker.instance
