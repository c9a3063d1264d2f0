package fido.ext

/**
 * The passkey credential an authenticator answers a sign-in with, as the Play services FIDO
 * library parcels it.
 */
typealias AuthenticatorResponse = com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
