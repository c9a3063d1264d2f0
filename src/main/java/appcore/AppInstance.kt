package appcore

/** The Firebase app instance the Firebase components (installations, config) belong to. */
typealias AppInstance = com.google.firebase.FirebaseApp
