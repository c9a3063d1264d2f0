package core

/** The Firebase app instance the Firebase components (analytics, installations, config) belong to. */
typealias AppInstance = com.google.firebase.FirebaseApp
