package app.tabs

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/** The parcelable stored in this bundle under [key], or null when there is none of type [T]. */
inline fun <reified T : Parcelable> Bundle.readParcelable(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)

/**
 * Hands [onResult] every fragment result set on the activity's fragment manager under
 * [requestKey], while this fragment's view is alive.
 */
fun Fragment.listenFragmentResultFromActivityWithOwner(requestKey: String, onResult: (Bundle) -> Unit) {
    requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
        onResult(result)
    }
}

/** Shows or hides this tab's icon, the badge of the tab, keeping its place in the tab. */
fun TabLayout.Tab.setIconVisible(visible: Boolean) {
    icon?.alpha = if (visible) 255 else 0
}
