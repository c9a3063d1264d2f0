package rollouts

/**
 * The variant of one remote-config rollout this install falls in: the rollout, its variant, the
 * parameter it sets with that parameter's active value, and the template version it came from.
 */
data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
)
