package app.credentials

/** The credential a get-credential request returned. */
typealias LocalityHeaderState = androidx.credentials.GetCredentialResponse
