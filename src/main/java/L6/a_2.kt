package L6

/** Play services' FIDO2 API client, under the name the passkey registration code uses. */
typealias a_2 = com.google.android.gms.fido.fido2.Fido2ApiClient
