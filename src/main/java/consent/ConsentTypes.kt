package consent

import com.google.firebase.analytics.FirebaseAnalytics

/** The kinds of consent Firebase Analytics is told about: ad storage, analytics storage, ad user data, ad personalization. */
typealias ConsentCategory = FirebaseAnalytics.ConsentType

/** Whether a kind of consent is granted or denied. */
typealias ConsentStatus = FirebaseAnalytics.ConsentStatus
