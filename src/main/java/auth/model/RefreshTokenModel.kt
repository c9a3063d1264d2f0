package auth.model

/**
 * Modello che rappresenta i dati utilizzati per l'autenticazione.
 *
 * @param refreshToken dati utilizzati per l'accesso tramite refresh token.
 * @param deviceFingerprint fingerprint del dispositivo.
 */
data class RefreshTokenModel(
    val refreshToken: String,
    val deviceFingerprint: String,
)
