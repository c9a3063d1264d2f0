package appcore

/** The Firebase app instance the Firebase components (installations, config) belong to. */
typealias AppInstance = com.google.firebase.FirebaseApp

/** Throws when this app instance was deleted: reading its name checks that it is still live. */
fun AppInstance.ensureActive() {
    name
}

/** The key that names this app instance's persisted files: [AppInstance.getPersistenceKey]. */
fun AppInstance.persistenceKey(): String = persistenceKey
