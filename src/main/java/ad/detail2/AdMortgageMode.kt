package ad.detail2

/**
 * What the user chose in the mortgage menu: the calculator or a consultancy.
 */
enum class AdMortgageMode {
    CALCULATE,
    CONSULTANCY;

    companion object {
        val Calculate: AdMortgageMode
            get() = CALCULATE

        val Consultancy: AdMortgageMode
            get() = CONSULTANCY
    }
}
