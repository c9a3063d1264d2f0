/*
 * Lets the requests package refer to the imported SocialLoginRequest as SocialRequest.
 */
package requests

import app.auth.dto.SocialLoginRequest

typealias SocialRequest = SocialLoginRequest
