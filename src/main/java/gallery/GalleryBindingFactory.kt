package gallery

import androidx.fragment.app.Fragment
import databinding.FragmentAdGalleryGridBinding

/**
 * The view binder of the gallery grid fragment and the callback run when its binding goes away:
 * kind 3 binds [FragmentAdGalleryGridBinding] from the fragment's view, kind 0 ([INSTANCE]) does
 * nothing.
 */
internal class GalleryBindingFactory(private val kind: Int) : (Any?) -> Any {

    override fun invoke(host: Any?): Any =
        when (kind) {
            // Throws if the host is not a Fragment or its view is not created yet.
            3 -> FragmentAdGalleryGridBinding.bind((host as Fragment).requireView())
            else -> Unit
        }

    companion object {
        /** The callback run when the binding is released; nothing is left to clean up. */
        @JvmField
        val INSTANCE = GalleryBindingFactory(0)
    }
}
