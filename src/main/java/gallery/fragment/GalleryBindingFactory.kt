/*
 * Builds the video gallery fragment's view binding by finding the toolbar and the gallery inside
 * the fragment's view. The same class also provides the no-op teardown callback. Both instances
 * are plain functions of one argument, handed to FragmentViewBindings.viewBinding.
 */
package gallery.fragment

import it.mivenia.android.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common.CommonUtils
import app.ui.binding.FragmentAdVideoGalleryBinding
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.media.video.VideoGalleryView

// Kind 0 is the no-op callback run when the binding is destroyed; any other kind binds the fragment's view.
internal class GalleryBindingFactory private constructor(
    private val kind: Int,
) : (Any?) -> Any? {

    companion object {
        val NO_OP = GalleryBindingFactory(0)

        operator fun invoke() = GalleryBindingFactory(1)
    }

    /**
     * The host must be a Fragment whose view has already been created, because requireView throws
     * before that.
     */
    override fun invoke(host: Any?): Any? {
        return when (kind) {
            0 -> Unit
            else -> {
                val rootView = (host as Fragment).requireView()

                // This records which lookup failed. It starts as the toolbar and switches to the
                // gallery only once the toolbar is found, so the exception names the first missing
                // view.
                var missingViewId = R.id.toolbar
                val toolbar: MaterialToolbar? = CommonUtils.findViewInChildren<MaterialToolbar>(rootView, R.id.toolbar)
                    if (toolbar != null) {
                        missingViewId = R.id.gallery
                        val gallery: VideoGalleryView? = CommonUtils.findViewInChildren<VideoGalleryView>(rootView, R.id.gallery)
                        if (gallery != null) {
                            // The root view is cast to ConstraintLayout, so a layout with a
                            // different root type throws ClassCastException.
                            return FragmentAdVideoGalleryBinding(
                                rootView as ConstraintLayout,
                                toolbar,
                                gallery,
                            )
                        }
                    }

                val missingId = rootView.resources.getResourceName(missingViewId)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }

}
