package defaults

/**
 * The action a composable uses for an optional callback the caller left out; [kind] names the
 * slot it stands for (10: the offer screen's dismiss). Running it does nothing.
 */
class DefaultAction(@JvmField val kind: Int) : () -> Unit {

    override fun invoke() {
    }
}
