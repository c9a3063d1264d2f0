/*
 * Gives androidx.credentials' result of a credential request a name in this package.
 */
package app.credentials

typealias GetCredentialResponse = androidx.credentials.GetCredentialResponse
