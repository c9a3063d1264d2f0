package agentcard

/**
 * One card of the agents carousel: id, name, photo, whether the card can be clicked and whether
 * the agent is highlighted.
 */
data class AgentCardItem(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val clickable: Boolean,
    val highlighted: Boolean,
)
