package app.auth.dto

import kotlinx.serialization.KSerializer

// The generated serializers of the login response parts, under the names the hand-written
// serializers of this package use.

val SocialsSerializer: KSerializer<Socials>
    get() = Socials.serializer()

val B2BSerializer: KSerializer<B2B>
    get() = B2B.serializer()

val AuthenticationSerializer: KSerializer<Authentication>
    get() = Authentication.serializer()
