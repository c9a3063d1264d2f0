/*
 * Builds the messaging threads view model for a fragment from its dependencies and arguments. With
 * a non-zero id it instead acts as a callback that clears the current selection and returns false.
 */
package app.fragment

import androidx.core.os.BundleCompat
import app.analytics2.EntryPoint
import app.core.TaskWrapper
import app.helpers.CommonHelpers
import app.messaging.coroutines.ThreadDependencies
import app.threads.ThreadDependenciesFactory
import app.util3.AppUtils

class ViewModelFactory(private val fragment: ComposeFragment, private val id: Int) : Function1<Any, Any> {
    override fun invoke(viewModelStoreOwner: Any): Any {
        val composeFragment = this.fragment
        if (id != 0) {
            // The cast throws ClassCastException unless the argument is a Boolean; the value
            // itself does not change the result.
            viewModelStoreOwner as Boolean
            composeFragment.viewModel.clearSelection()
            return false
        }
        val repository = CommonHelpers.createRepository(composeFragment.dependencies)
        val threadFactory = ThreadDependenciesFactory(20)
        val requireContext = composeFragment.requireContext()
        val handler = AppUtils.createDelegatingHandler(requireContext)
        val userManager = AppUtils.createUserManager(requireContext)
        val arguments = composeFragment.arguments
        // entry_point and selectedThreadId both come from the fragment arguments; when there are
        // no arguments, both are null.
        val entryPoint = if (arguments != null) BundleCompat.getParcelable(arguments, "entry_point", EntryPoint::class.java) else null
        val arguments2 = composeFragment.arguments
        val selectedThreadId = arguments2?.getString("selectedThreadId")
        val deps = ThreadDependencies(repository, userManager, threadFactory)
        val threadsSource = TaskWrapper(8, repository, userManager)
        val hostFragment = composeFragment.parentFragment as? HostFragment
        // Two-pane mode is set only when the parent is a HostFragment, which is then cast to
        // MessagesFragment to read isEmbedded. A HostFragment of any other type throws
        // ClassCastException here.
        val twoPane = if (hostFragment != null) (hostFragment as MessagesFragment).isEmbedded else false
        // The thread id from the arguments is passed as the view model's query parameter.
        return MessagingThreadsViewModel(deps, threadsSource, entryPoint, handler, selectedThreadId, twoPane)
    }
}
