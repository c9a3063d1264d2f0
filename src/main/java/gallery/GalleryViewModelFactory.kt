package gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.usecase.AppServiceLocator
import bundle.readParcelable
import adinfo.AdInfo

/**
 * Builds the gallery view model from the arguments [GalleryFragmentFactory] gave [fragment]: the
 * items, thumbnails, labels and tags, the start position and the ad. The start position is both
 * the initial and the current position.
 */
internal class GalleryViewModelFactory(private val fragment: GalleryFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val args = fragment.requireArguments()
        val startPosition = args.getInt("start_position_args")
        val adInfo = requireNotNull(args.readParcelable("ad_info", AdInfo::class.java)) { "Missing ad_info argument" }
        return GalleryViewModel2(
            AppServiceLocator.config,
            adInfo,
            (args.get("items_args") as List<*>?).orEmpty(),
            startPosition,
            (args.get("image_labels_args") as List<*>?).orEmpty(),
            (args.get("tags") as List<*>?).orEmpty(),
            startPosition,
            (args.get("thumbs_args") as List<*>?).orEmpty(),
        ) as T
    }
}
