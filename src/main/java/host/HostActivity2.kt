package host

/** The activity a screen's pieces are hosted in. */
typealias HostActivity2 = android.app.Activity
