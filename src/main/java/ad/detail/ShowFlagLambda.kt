package ad.detail

/**
 * Sets [AdDetailViewModel.isSet] whenever a value is emitted.
 */
class ShowFlagLambda(
    private val showFlag: AdDetailViewModel
) : suspend (Boolean) -> Unit {
    /**
     * The emitted value is ignored, so true and false both set the flag.
     */
    override suspend fun invoke(value: Boolean) {
        showFlag.isSet = true
    }
}
