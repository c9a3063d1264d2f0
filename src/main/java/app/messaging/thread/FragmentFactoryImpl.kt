/*
 * Creates fragments by class name. MessagingFragment is built with the MultiDelegate this factory
 * holds, because its only constructor needs one. Any other class goes to the default factory.
 */
package app.messaging.thread

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ads.MultiDelegate

class FragmentFactoryImpl(private val arg: MultiDelegate) :
    FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        val fragment = when (fragmentClass) {
            MessagingFragment::class.java -> MessagingFragment(arg)
            else -> super.instantiate(classLoader, className)
        }
        return fragment
    }
}
