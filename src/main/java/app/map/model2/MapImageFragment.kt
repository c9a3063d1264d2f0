/*
 * Fragment that shows a static map picture of the Location passed in its arguments. mapProvider
 * builds the picture URL from the image view's pixel size, the screen density and the "target"
 * argument, so the URL can only be built once the view has a size. If layout is already done, the
 * picture loads at once; otherwise StaticMapLayoutListener does the same work after the first
 * layout. A blank URL shows the fallback drawable instead.
 */
package app.map.model2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.handlers.DispatchHandler
import app.util3.AppUtils
import appconfig.AppConfigHolder
import fragmentbinding.FragmentViewBindings
import imageloading.ImageLoaders
import imagerequest.ImageRequestBuilder
import imageviews.ViewRequestManagers
import it.mivenia.android.R
import it.mivenia.android.common.databinding.FragmentMapImageBinding
import it.mivenia.android.geo.locality.domain.model.Location
import staticmap.Result
import viewbinding.EmptyBindingCallback

class MapImageFragment : Fragment() {

    /**
     * Public so that StaticMapLayoutListener can reach the image view.
     */
    val binding: FragmentMapImageBinding by FragmentViewBindings.viewBinding(
        this,
        FragmentMapImageBinding::bind,
        EmptyBindingCallback
    )

    /**
     * Assigned in onViewCreated and also read by StaticMapLayoutListener; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mapProvider: DispatchHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_map_image,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the image view can still be reached through
        // binding.
        ViewRequestManagers.forView(binding.mapImage).dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapProvider = AppConfigHolder.mapProvider
        val extras = requireArguments()
        // A missing "location" argument throws here; a missing "target" reads as 0.
        val location = AppUtils.readParcelable(extras, "location", Location::class.java)!!
        val target = requireArguments().getInt("target")
        val density = resources.displayMetrics.density
        val mapView: View = binding.mapImage
        // Width and height are current only after a layout pass with no layout request pending;
        // before that they are 0.
        if (mapView.isLaidOut && !mapView.isLayoutRequested) {
            val w = binding.mapImage.width
            val h = binding.mapImage.height
            val result = Result()
            // The call fills in result, and its url is read afterwards.
            mapProvider.buildStaticMapUrl(
                requireContext(),
                location,
                result,
                w,
                h,
                density,
                target
            )
            if (!result.url.isNullOrBlank()) {
                val imageView = binding.mapImage
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val url = result.url
                val imageLoader = ImageLoaders.imageLoader(imageView.context)
                val request = ImageRequestBuilder(imageView.context)
                request.data = url
                request.target(imageView)
                request.fallbackResId = R.drawable.fallback_res_id
                request.fallbackDrawable = null
                imageLoader.enqueue(request.build())
                return
            }
            binding.mapImage.setImageResource(R.drawable.fallback_res_id)
            return
        }
        // The image size is needed for the map url, so wait for the first layout
        mapView.addOnLayoutChangeListener(
            StaticMapLayoutListener(
                this,
                location,
                density,
                target
            )
        )
    }

    companion object
}
