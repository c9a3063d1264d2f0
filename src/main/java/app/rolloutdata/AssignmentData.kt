package app.rolloutdata

/**
 * One rollout the app takes part in, as Remote Config reports it: the [rolloutId], the
 * [parameterKey] it sets with its [parameterValue], the [variantId] the app was given and the
 * [templateVersion] of the config.
 */
data class AssignmentData(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)
