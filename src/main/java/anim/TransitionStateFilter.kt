package anim

/**
 * Whether a state shown by a crossfade over [transition] is no longer its target, so that it can
 * be dropped once the transition settles. [kind] is the variant id its callers pass.
 */
class TransitionStateFilter(
    private val transition: AnimTransition,
    private val kind: Int,
) : (Any?) -> Boolean {

    override fun invoke(state: Any?): Boolean = state != transition.targetState.value
}
