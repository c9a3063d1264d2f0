package app.choice

/**
 * Owns a choice between two forms of a value: [transform] takes the value in and hands back the
 * one chosen, or the value itself when nothing needs to change.
 */
interface ChoiceOwner {
    fun transform(data: Any?): Any?
}
