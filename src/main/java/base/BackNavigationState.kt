package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producer of a fragment's view model lazy; [caseIndex] picks what it gives: 24 the
 * fragment itself (source is the fragment), 25 the view model store owner another producer gives
 * (source is that producer), which is what the lazy owner resolves to on first use.
 */
class BackNavigationState(
    private val source: Any,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any = when (caseIndex) {
        24 -> source as Fragment
        25 -> {
            @Suppress("UNCHECKED_CAST")
            (source as () -> Any).invoke() as ViewModelStoreOwner
        }
        else -> throw IllegalArgumentException("Unknown owner producer $caseIndex")
    }
}
