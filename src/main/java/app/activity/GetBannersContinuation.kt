package app.activity

/** The dispatcher of an activity's back presses, as the back-invoker callback receives it. */
typealias GetBannersContinuation = androidx.activity.OnBackPressedDispatcher
