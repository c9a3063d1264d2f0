package compat

/** The activity's side of AppCompat: told when a support action mode starts and finishes. */
typealias CompatCallback = androidx.appcompat.app.AppCompatCallback
