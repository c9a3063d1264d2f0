package app.handlers

/** Supplies the current value of the flag it was made for. */
interface FlagSupplier {
    fun getFlagValue(): Any?
}
