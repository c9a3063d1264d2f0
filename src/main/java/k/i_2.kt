package k

/** The AppCompat activity that the app's activities extend. */
typealias i_2 = androidx.appcompat.app.AppCompatActivity
