/*
 * Wraps a flag, an integer type and a target object into a no-argument callback whose invoke picks
 * its work by type. Type 0 scrolls a group list and type 1 drives locality selection, both
 * returning Unit. Type 2 casts the target to String and formats a deep-link message. Every other
 * type passes the target and flag to another call and returns its result.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import app.actions.UpdateAction
import app.geo.buildSelectLocalityIntent
import app.navigation.launchIntent
import app.search.LocalityFragment
import com.braze.push.BrazeNotificationUtils
import kotlin.Unit

class DeferredAction(
    private val value: Boolean,
    private val type: Int,
    private val fragment: Any
) : () -> Any {

    /**
     * Reorders the arguments so callers can pass a Fragment before the type.
     */
    constructor(value: Boolean, fragment: Fragment, type: Int) : this(value, type, fragment)

    override fun invoke(): Any {
        when (type) {
            0 -> {
                if (value) {
                    (fragment as GroupListFragment).run {
                        binding.recyclerView.scrollToPosition(groupListAdapter.items.size)
                    }
                }
                return Unit
            }
            1 -> {
                val localityFragment = fragment as LocalityFragment
                if (value) {
                    val context = localityFragment.requireContext()
                    launchIntent(localityFragment, buildSelectLocalityIntent(context, null))
                } else {
                    val viewModel = localityFragment.viewModel
                    viewModel.dispatch(UpdateAction(viewModel.currentState()))
                }
                return Unit
            }
            2 -> return "Found a deep link:${fragment as String}. Use webview set to:$value"
            else -> return com.braze.storage.b.b(fragment, value)
        }
    }
}
