package app.crashstore

/**
 * A rollout as crash reports keep it: the [templateVersion] of the config, the [rolloutId], the
 * [parameterKey] with its [parameterValue] (at most 256 characters) and the [variantId].
 */
data class RolloutRecord(
    val templateVersion: Long,
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
)
