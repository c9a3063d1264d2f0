package handlers

/**
 * A check box callback of the composed lists: [kind] says what [callback] takes; kind 2 hands it
 * [item] with the new checked state, any other kind the new checked state alone.
 */
class ComposeClickHandler(
    private val kind: Int,
    private val callback: Function<*>,
    private val item: Any?,
) : (Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        when (kind) {
            2 -> (callback as (Any?, Boolean) -> Any?).invoke(item, checked)
            else -> (callback as (Boolean) -> Any?).invoke(checked)
        }
    }
}
