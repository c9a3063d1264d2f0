package pkce

/**
 * Rules of PKCE code verifiers (RFC 7636).
 */
object CodeVerifiers {

    /** Whether [codeVerifier] is 43 to 128 characters long and holds only letters, digits, "-", ".", "_" and "~". */
    @JvmStatic
    fun isValid(codeVerifier: String): Boolean =
        codeVerifier.length in 43..128 &&
            codeVerifier.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it in "-._~" }
}
