package gallery

import it.mivenia.android.ad.detail.domain.model.ImageTag

/**
 * Builds the gallery state of a [GalleryViewModel2] the first time its thumbnails are read: the
 * view model's items with [thumbs] as their thumbnails, at [currentPosition]. Tags, when there are
 * any, give the labels; otherwise the plain labels are used. This view model has no other mode
 * than the default one, so the toolbar is always enabled and image reports are offered when the
 * configuration has an overview and the ad is known.
 */
class ListEmpty(
    private val viewModel: GalleryViewModel2,
    private val thumbs: List<*>,
    private val currentPosition: Int,
) : () -> Any {

    override fun invoke(): Any {
        val tags = viewModel.tags as List<*>
        val labels = if (tags.isNotEmpty()) tags.map { (it as ImageTag).label } else viewModel.labels as List<*>
        val showOverview = viewModel.repository.hasOverview() && viewModel.adRepository != null
        return GalleryState(
            viewModel.items as List<*>,
            thumbs,
            labels,
            tags,
            true,
            showOverview,
            currentPosition,
            0,
        )
    }
}
