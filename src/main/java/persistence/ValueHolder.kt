package persistence

/**
 * A value kept across recreation, with the [saver] that turns it into its saved form; [value] stays
 * null until it is set.
 */
class ValueHolder(
    var saver: ValueSaver,
    var value: Any?,
)
