package extensions

import analytics.AnalyticsTracker
import android.content.Context
import app.messaging.compose.ComposerUtils

/** The tracker a contact screen of [context] reports the ads its calls concern to (see [ComposerUtils.createIndexer]). */
fun createIndexer(context: Context): AnalyticsTracker = ComposerUtils.createIndexer(context)
