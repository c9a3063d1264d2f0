package app.search.alerts

/**
 * The search name shown in the edit field, and whether it is in error.
 */
data class RemoteNameModel(
    val name: String,
    val hasError: Boolean,
)
