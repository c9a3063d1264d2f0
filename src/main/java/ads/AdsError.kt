package ads

/**
 * The value an observation of the user's ads gives when reading them failed: it keeps the two
 * arguments the observation was started with ([status] and [count]), so the screen can retry it.
 */
data class AdsError(val status: Int, val count: Int)
