package utils

import android.content.Context
import app.analytics2.SearchAnalyticsTracker

/**
 * The tracker that the contact buttons of a listing shown in this context report their contacts
 * to: the app's search analytics tracker, as for the other contact screens.
 */
@Suppress("UnusedReceiverParameter")
fun Context.createIndexer(): SearchAnalyticsTracker = SearchAnalyticsTracker.instance
