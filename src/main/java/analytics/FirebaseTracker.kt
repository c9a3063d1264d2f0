package analytics

/** The tracker that sends events, user properties and the user to Firebase Analytics. */
typealias FirebaseTracker = it.mivenia.android.presentation.FirebaseTracker
