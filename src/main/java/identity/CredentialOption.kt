package identity

/**
 * One kind of credential a get-credential request asks for: type, retrieval data, candidate
 * query data, request matcher, request type and protocol type.
 */
typealias CredentialOption = com.google.android.gms.identitycredentials.CredentialOption
