package analyticsdi

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import it.mivenia.android.presentation.FirebaseTracker

/** The analytics services the search screens are built with. */
object AnalyticsModule {

    /** Sends the screens' events to Firebase Analytics. */
    fun tracker(context: Context): FirebaseTracker = FirebaseTracker(FirebaseAnalytics.getInstance(context))
}
