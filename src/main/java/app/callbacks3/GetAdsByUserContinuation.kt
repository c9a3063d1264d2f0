package app.callbacks3

/**
 * A set of ids: [extraIndices] below [offset], then one bit per id from [offset] in [lowBits] and
 * from [offset] + 64 in [highBits].
 */
class GetAdsByUserContinuation(
    val highBits: Long,
    val lowBits: Long,
    val offset: Int,
    val extraIndices: IntArray?,
)
