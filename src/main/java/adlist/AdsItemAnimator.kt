package adlist

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the ads list: items added, moved and removed are animated, but an ad card that
 * only changes (saved, noted) is rebound in place, so its photo gallery does not flash.
 */
class AdsItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
