package app.compat

/** An activity with the support action bar, AppCompat's [androidx.appcompat.app.AppCompatActivity]. */
typealias CompatActivity = androidx.appcompat.app.AppCompatActivity
