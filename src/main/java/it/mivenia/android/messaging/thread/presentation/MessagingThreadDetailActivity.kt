/*
 * Hosts MessagingFragment in a single container for one messaging thread taken from the launching
 * intent. onCreate installs a fragment factory before the base class runs, and init adds the
 * fragment only on first creation.
 */
package it.mivenia.android.messaging.thread.presentation

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.BundleCompat
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding
import di.ServiceLocator
import factory.FragmentDependencies
import it.mivenia.android.R
import app.ads.model.MessagingThread
import app.messaging.thread.FragmentFactoryImpl
import ads.MultiDelegate
import app.messaging.thread.MessagingFragment
import app.main.BaseBindingActivity

@AndroidEntryPoint
class MessagingThreadDetailActivity : BaseBindingActivity<ViewBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        val args = intent.extras?.let { BundleCompat.getParcelable(it, "arg_thread", MessagingThread::class.java) }
        // Fails fast with IllegalArgumentException when the intent carries no "arg_thread"
        // parcelable.
        requireNotNull(args)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The whole set of intent extras becomes the fragment's arguments, so the fragment
                // reads the thread under the same "arg_thread" key.
                replace(R.id.fragment_container, MessagingFragment::class.java, intent.extras, "MessagingThreadsFragment")
            }
        }
    }

    override fun setupObservers() {
        // Nothing to do.
    }

    override fun inflateBinding(inflateLayoutInflater: LayoutInflater): ViewBinding {
        return FragmentContainerBinding.inflate(inflateLayoutInflater)
    }

    /**
     * The factory must be set before super.onCreate, since that call restores saved fragments
     * through whatever factory is installed then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = FragmentFactoryImpl(MultiDelegate(FragmentDependencies(ServiceLocator.get()), 0))
        super.onCreate(savedInstanceState)
    }
}
