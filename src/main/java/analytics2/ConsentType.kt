package analytics2

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The consent kinds of Firebase's consent mode.
 */
typealias ConsentType = FirebaseAnalytics.ConsentType
