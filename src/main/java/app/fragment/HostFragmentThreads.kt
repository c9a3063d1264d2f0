package app.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ads.model.MessagingThread
import app.messaging.thread.MessagingFragment
import it.mivenia.android.R

/**
 * Opens [thread] in the host's detail pane, next to the thread list (two-pane mode); the empty
 * view the pane shows while no thread is open is hidden.
 */
fun HostFragment.openThread(thread: MessagingThread) {
    val host = this as Fragment
    val manager = host.childFragmentManager
    // Built through the fragment factory so MessagingFragment gets its dependencies.
    val fragment = manager.fragmentFactory.instantiate(host.requireContext().classLoader, MessagingFragment::class.java.name)
    fragment.arguments = bundleOf(
        "arg_thread" to thread,
        "arg_is_modal" to false,
    )
    manager.commit {
        replace(R.id.detail_fragment_container, fragment, null)
    }
    getBinding34().emptyView?.root?.visibility = View.GONE
}
