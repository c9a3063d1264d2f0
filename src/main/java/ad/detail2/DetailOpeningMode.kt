package ad.detail2

/**
 * How the ad detail was opened: by selecting the ad or by swiping to it from the previous one.
 */
enum class DetailOpeningMode {
    Select,
    Swipe;

    companion object {
        val SELECT: DetailOpeningMode
            get() = Select

        val SWIPE: DetailOpeningMode
            get() = Swipe
    }
}
