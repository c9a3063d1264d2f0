package credentialapi

/** The credential the Credential Manager returned for a sign-in request. */
typealias CredentialResponse = androidx.credentials.GetCredentialResponse
