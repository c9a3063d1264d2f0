package ad.detail

/**
 * Clears both flags of [AdDetailViewModel] whenever a value is emitted.
 */
class ResetFlagsLambda(
    private val showFlag: AdDetailViewModel
) : suspend (Boolean) -> Unit {
    /**
     * The emitted value is ignored, and every emission clears both flags together.
     */
    override suspend fun invoke(value: Boolean) {
        showFlag.isSet = false
        showFlag.isPending = false
    }
}
