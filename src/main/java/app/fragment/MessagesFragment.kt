package app.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import app.databinding.FragmentMessagesBinding
import search2.SearchActionHandler
import app.map.input.DeferredAction
import app.viewbinding.FragmentViewBindings
import ads.MultiDelegate
import app.animation.Navigator
import app.navigation.FragmentFactory
import app.concurrency.ActivityNavigator
import it.mivenia.android.R

/**
 * Hosts the thread list and, in two-pane mode, a detail container.
 */
class MessagesFragment : Fragment(R.layout.fragment_messages), HostFragment {
    val binding: FragmentMessagesBinding by FragmentViewBindings.viewBinding(
        this,
        FragmentViewBinder(1),
        FragmentViewBinder.NO_OP
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The thread list and the thread detail this screen hosts take their dependencies (the
        // thread list its messaging API) from the factory, set before super.onCreate restores them.
        childFragmentManager.fragmentFactory = FragmentFactory(MultiDelegate(ActivityNavigator.createMessagingApi(), 26), Navigator(0))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("key_messages_entry_point") { key, bundle -> SearchActionHandler(this, 7)(key, bundle) }
        // The list fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.list_fragment_container, ComposeFragment::class.java, arguments, "MessagingThreadsFragment")
            }
        } else {
            // On restore the empty view is made visible and any restored detail fragment is
            // removed.
            val icon = binding.emptyView
            if (icon != null) {
                icon.root.visibility = View.VISIBLE
            }
            val detailFragment = childFragmentManager.findFragmentById(R.id.detail_fragment_container)
            if (detailFragment != null) {
                childFragmentManager.commit {
                    remove(detailFragment)
                }
            }
        }
        // The toolbar shows its title only when embedded; otherwise it is hidden (8 is GONE).
        if (isEmbedded) {
            binding.toolbar.setTitle(R.string.messaging_title_3)
            return
        }
        binding.toolbar.visibility = View.GONE
    }

    val isEmbedded: Boolean by lazy { DeferredAction(this, 26)() as Boolean }

    /**
     * The screen's panes as its deferred actions read them (app.map.input.DeferredAction): the
     * [Panes.currentItem] is the root container of the two-pane layout, null in the one-pane layout.
     */
    fun viewModel(): Panes = Panes(binding.rootContainer)

    /** See [viewModel]. */
    class Panes(val currentItem: android.widget.FrameLayout?)
}
