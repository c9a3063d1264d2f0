/*
 * Supplies constructor dependencies to fragments that the framework creates by class name.
 * loadFragmentClass resolves the name, and exact class matches are built with the stored
 * dependencies. Any other class, subclasses included, goes to the default factory, which needs a
 * no-argument constructor.
 */
package app.navigation

import ads.MultiDelegate
import androidx.fragment.app.Fragment
import app.animation.Navigator
import k.TaggedDispatcher
import app.feedback.SendFeedbackFragment
import app.fragment.ComposeFragment
import app.handlers.FeatureMapper
import app.messaging.thread.MessagingFragment

class FragmentFactory(
    private val multiDelegate: MultiDelegate, private val navigator: Navigator
) : androidx.fragment.app.FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (loadFragmentClass(classLoader, className)) {
            ComposeFragment::class.java -> ComposeFragment(multiDelegate, navigator)
            MessagingFragment::class.java -> MessagingFragment(multiDelegate)
            else -> super.instantiate(classLoader, className)
        }
    }
}

/**
 * A separate factory for the feedback fragment, holding its own two dependencies.
 */
class FragmentFactoryFeedback(
    private val taggedDispatcher: TaggedDispatcher,
    private val featureMapper: FeatureMapper
) : androidx.fragment.app.FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (loadFragmentClass(classLoader, className)) {
            SendFeedbackFragment::class.java ->
                SendFeedbackFragment(taggedDispatcher, featureMapper)

            else ->
                super.instantiate(classLoader, className)
        }
    }
}
