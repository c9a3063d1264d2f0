package app.handlers

/** Gives the current value of a flag or setting. */
interface ValueProvider {
    fun getFlagValue(): Any?
}
