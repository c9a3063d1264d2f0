/*
 * Shows a messaging thread in a modal MessagingFragment, opened through the companion's intent
 * builders. The intent carries the thread and an optional entry point. On first creation init
 * reads both back, builds the fragment through the fragment factory that onCreate installs before
 * calling super, and adds it to the container.
 */
package it.mivenia.android.messaging.thread.presentation

import app.analytics2.EntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import choice.ChoiceOwner
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding
import di.ServiceLocator
import factory.FragmentDependencies
import it.mivenia.android.R
import app.ads.model.MessagingThread
import shape.AreaShape
import app.messaging.thread.FragmentFactoryImpl
import ads.MultiDelegate
import app.messaging.thread.MessagingFragment
import app.main.BaseBindingActivity

@AndroidEntryPoint
class MessagingThreadDetailSlidingActivity : BaseBindingActivity<ViewBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val bundle = intent.extras?.let { BundleCompat.getParcelable(it, "arg_thread", MessagingThread::class.java) }
            val analyticsRef = intent.extras?.let { BundleCompat.getParcelable(it, "entry_point", EntryPoint::class.java) }
            // Only the thread is required; a missing entry point is passed on as null.
            requireNotNull(bundle)

            // The fragment is created by the installed factory, not by a direct constructor call.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, MessagingFragment::class.java.name)
            // "arg_is_modal" is always true here, and the entry point may be null.
            fragment.arguments = bundleOf(
                    "arg_thread" to bundle,
                    "arg_is_modal" to true,
                    "entry_point" to analyticsRef
            )
            // This runs only when there is no saved state, because after recreation the fragment
            // manager restores the fragment itself.
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment, null)
            }
        }
    }

    override fun setupObservers() {
        // Nothing to do.
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityChoice = ChoiceOwner.SHORT
        AreaShape.setUp(this, 6)
        // Setting the factory before super.onCreate lets restored fragments be rebuilt through it.
        supportFragmentManager.fragmentFactory = FragmentFactoryImpl(MultiDelegate(FragmentDependencies(ServiceLocator.get()), 0))
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val UNUSED_CONSTANT: Int = 0

        /** Opens [thread], reached from [entryPoint]; the screen reads them back in [init]. */
        fun createIntent(context: android.content.Context, thread: MessagingThread, entryPoint: EntryPoint?): android.content.Intent =
            android.content.Intent(context, MessagingThreadDetailSlidingActivity::class.java).putExtra("arg_thread", thread).putExtra("entry_point", entryPoint as android.os.Parcelable?)

        /** Opens [thread], reached from [entryPoint], as [createIntent] does. */
        fun getThreadDetailSlidingIntent(context: android.content.Context, thread: MessagingThread, entryPoint: EntryPoint?): android.content.Intent =
            createIntent(context, thread, entryPoint)
    }
}
