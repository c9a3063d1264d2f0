package fragmentproducers

import androidx.fragment.app.Fragment

/**
 * Produces the owner a fragment takes its view model from; [caseIndex] picks which: 22 the
 * parent fragment, so that a step of a pager shares the view model of the fragment that holds
 * the pager.
 */
class FragmentProducer(
    private val fragment: Fragment,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any = when (caseIndex) {
        22 -> fragment.requireParentFragment()
        else -> throw IllegalArgumentException("Unknown fragment producer $caseIndex")
    }
}
