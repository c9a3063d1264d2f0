package H1

/** A request for credentials: the options the user may pick a credential from. */
typealias w_2 = androidx.credentials.GetCredentialRequest
