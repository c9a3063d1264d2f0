package H1

/** A request to clear the stored credential state of the app. */
typealias a_2 = androidx.credentials.ClearCredentialStateRequest
