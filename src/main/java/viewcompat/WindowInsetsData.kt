package viewcompat

/** The window insets a view is given. */
typealias WindowInsetsData = androidx.core.view.WindowInsetsCompat
