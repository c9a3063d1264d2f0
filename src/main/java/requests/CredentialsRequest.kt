/*
 * Lets the requests package refer to EmailLoginRequest under the name CredentialsRequest.
 */
package requests

typealias CredentialsRequest = app.auth.dto.EmailLoginRequest
