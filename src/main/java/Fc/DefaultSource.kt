package Fc

/** Gives the label that analytics events carry for the [EntryPoint] they start from. */
interface DefaultSource {
    fun formatValue(entryPoint: EntryPoint): String
}
