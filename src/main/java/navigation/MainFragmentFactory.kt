package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.gms.maps.SupportMapFragment
import mapsui.MapFragmentProvider

/**
 * Fragment factory of the main screen: map fragments, also those restored after a process death,
 * are built through [mapFragmentProvider]; every other fragment through its empty constructor.
 * [onFragmentCreated] is told of every fragment the factory builds.
 *
 * [kind] is the host the factory serves; 0 is the main screen.
 */
class MainFragmentFactory(
    val kind: Int,
    private val mapFragmentProvider: MapFragmentProvider,
    private val onFragmentCreated: (Fragment) -> Unit
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragment = when (loadFragmentClass(classLoader, className)) {
            SupportMapFragment::class.java -> mapFragmentProvider.create()
            else -> super.instantiate(classLoader, className)
        }
        onFragmentCreated(fragment)
        return fragment
    }
}
