package offers

/**
 * No hint: the offered price is within the accepted range.
 */
class NoPriceHint private constructor() : PriceHint {
    companion object {
        @JvmField
        val INSTANCE = NoPriceHint()
    }
}
