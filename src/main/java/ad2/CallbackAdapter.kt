package ad2

/**
 * Success callback that hands the loaded value to [target] as text; [kind] tells the callers'
 * adapters apart.
 */
class CallbackAdapter(
    private val target: (String) -> Unit,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Nothing is forwarded when nothing was loaded.
        if (value != null) {
            target(value.toString())
        }
    }
}
