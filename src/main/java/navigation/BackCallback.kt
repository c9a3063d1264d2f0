package navigation

/** A handler of the system back press that can be switched on and off; AndroidX's OnBackPressedCallback. */
typealias BackCallback = androidx.activity.OnBackPressedCallback
