package ads.list

/**
 * The click on a list header's action, chosen by [kind]. Kind 0 passes the click on to [onClick]
 * (which takes no value of its own, so it gets Unit).
 */
class HeaderClickAction(private val onClick: Function1<*, *>, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (onClick as (Any?) -> Any?).invoke(Unit)
            }
            else -> throw IllegalArgumentException("Unknown header action $kind")
        }
    }
}
