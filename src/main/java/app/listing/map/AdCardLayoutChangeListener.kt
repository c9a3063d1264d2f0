package app.listing.map

import android.view.View
import android.widget.FrameLayout
import app.ad.uimodel.AdUiModel

/**
 * Shows the card of [ad] once [container] has been laid out: binds the ad to the card and slides
 * the container up to the fragment's bottom padding, the same way as when it was already laid out.
 * It fires once and then removes itself.
 */
class AdCardLayoutChangeListener(
    private val fragment: RenveLioMapFragment,
    private val ad: AdUiModel,
    private val container: FrameLayout,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so that the show slide runs only once.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.adCard.bindAd(ad, null)
        container
            .animate()
            .translationY(fragment.bottomPadding.value.toFloat())
            .setDuration(fragment.debounceMillis)
            .setListener(SlideAnimatorListener(container, fragment, 1))
            .start()
    }
}
