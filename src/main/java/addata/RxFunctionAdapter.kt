package addata

/**
 * Adapts [mapper] to a mapping step of a reactive chain; [kind] names the step it stands for
 * (7: the translation's result).
 */
class RxFunctionAdapter(
    val mapper: (Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = mapper(value)
}
