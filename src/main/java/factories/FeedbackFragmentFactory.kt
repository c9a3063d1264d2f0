package factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.feedback.SendFeedbackFragment
import app.handlers.FeatureMapper
import k.TaggedDispatcher

/**
 * Builds the fragments of the feedback screens with their dependencies; [kind] 1 is the send
 * feedback screen. Any other fragment is built through its no-argument constructor.
 */
class FeedbackFragmentFactory(
    private val kind: Int,
    private val dispatcher: TaggedDispatcher,
    private val featureMapper: FeatureMapper,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        return if (kind == 1 && fragmentClass == SendFeedbackFragment::class.java) {
            SendFeedbackFragment(dispatcher, featureMapper)
        } else {
            super.instantiate(classLoader, className)
        }
    }
}
