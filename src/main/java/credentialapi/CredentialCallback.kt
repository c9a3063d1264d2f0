package credentialapi

/** Receives the outcome of a Credential Manager request: its response, or the exception it failed with. */
typealias CredentialCallback = androidx.credentials.CredentialManagerCallback<Any, Any>
