package D1

/** AndroidX core's window insets controller (shows and hides the system bars). */
typealias w_2 = androidx.core.view.WindowInsetsControllerCompat
