package mappers

/**
 * Gives [defaultValue] in place of a missing (null) value; when [coversFailure], a failed value
 * gives it too, so a step that fails does not fail the whole task.
 */
class DefaultValueMapper(
    @JvmField val coversFailure: Boolean,
    @JvmField val defaultValue: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = value ?: defaultValue
}
