package k

/** AppCompat's activity delegate, under the name the activity injector uses. */
typealias m = androidx.appcompat.app.AppCompatDelegate
