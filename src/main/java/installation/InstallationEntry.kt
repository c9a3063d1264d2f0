package installation

/**
 * The installation record kept on disk for the Firebase installations service: the installation
 * id ([fid]), its registration [status] as an unboxed enum value (0 for none) and the auth token
 * pair the service issued for it, with the times it was created and lasts.
 */
data class InstallationEntry(
    val fid: String?,
    val status: Int,
    val authToken: String?,
    val refreshToken: String?,
    val expiresInSecs: Long,
    val tokenCreationEpochInSecs: Long,
    val fisError: String?,
)
