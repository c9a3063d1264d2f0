package registration

/** A successful registration: the server's [response] and the [headers] it came with (the session cookies among them). */
data class RegistrationResult(
    val response: RegistrationResponse,
    val headers: Map<String, List<String>>,
)
