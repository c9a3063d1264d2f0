package app.ui.banner

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.AdDetailSummaryBinding

/**
 * [ViewTreeObserver.OnGlobalLayoutListener] that, once the summary subtitle is laid out, adds top padding
 * to the image container when the subtitle has a single line and dynamic height is enabled, or invokes
 * the dynamic height listener when it has two lines. It removes itself afterwards.
 */
class BannerLayoutListener(
    private val observer: ViewTreeObserver,
    private val anchorView: View,
    private val binding: AdDetailSummaryBinding,
    private val bannerView: BannerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every global layout until removed; by then the subtitle's lineCount is known.
     */
    override fun onGlobalLayout() {
        if (binding.summarySubtitle.lineCount == 1 && bannerView.dynamicHeightEnabled) {
            binding.bannerImageContainer.setPadding(
                binding.bannerImageContainer.paddingLeft,
                binding.summarySubtitle.lineHeight,
                binding.bannerImageContainer.paddingRight,
                binding.bannerImageContainer.paddingBottom
            )
        } else if (binding.summarySubtitle.lineCount == 2) {
            // Subtitles of three or more lines trigger neither the padding nor the listener.
            bannerView.dynamicHeightListener?.invoke()
        }

        // The saved observer may have been replaced when the view was attached to a window, so the
        // live one is taken from the anchor.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        } else {
            anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
