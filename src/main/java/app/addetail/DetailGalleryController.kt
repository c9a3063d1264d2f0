package app.addetail

import androidx.viewpager2.widget.ViewPager2
import it.mivenia.android.widget.GalleryCounterView

/**
 * A listing's photo gallery as its page callback drives it (CallbackDispatcher type 3): the pager
 * with its counter, whether a leading page (the ad's units or map) comes before the photos, the
 * photo shown, and who is told when it changes.
 */
interface DetailGalleryController {

    /** True when a leading page comes before the photos, so page n shows photo n - 1. */
    val hasGalleryImages: Boolean

    /** The index of the photo shown, kept as the pages change. */
    var galleryPosition: Int

    /** The views of the gallery. */
    val binding: GalleryBinding

    /** Told of the photo shown; a [DetailItemHolder] when set. */
    val positionListener: Any?

    /** The gallery's pager and its photo counter. */
    interface GalleryBinding {
        val galleryCounter: GalleryCounterView?
        val pager: ViewPager2
    }
}
