/*
 * Lets the requests package refer to RefreshTokenRequest under the name TokenRequest.
 */
package requests

typealias TokenRequest = app.auth.dto.RefreshTokenRequest
