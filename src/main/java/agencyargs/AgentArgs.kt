package agencyargs

/**
 * An agent of the agency shown on the agency detail: id, name, photo and whether the agent is
 * highlighted.
 */
data class AgentArgs(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val highlighted: Boolean,
)
