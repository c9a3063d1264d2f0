package app.animation

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

// The Firebase calls of this package under the names its callers use.

/** Fails with IllegalStateException once this app has been deleted (getName checks it). */
fun FirebaseApp.checkNotDeleted() {
    name
}

/** The application context of this Firebase app. */
val FirebaseApp.context: android.content.Context
    get() = applicationContext

/** The measurement client that consent and other settings go to: the analytics instance itself. */
val FirebaseAnalytics.a: FirebaseAnalytics
    get() = this

/** Runs [task] on this measurement client (the task holds the client and its arguments). */
fun FirebaseAnalytics.b(task: Runnable) {
    task.run()
}
