package app.ads.view

import ad.detail.DefaultSource
import android.view.View
import it.mivenia.android.ad.detail.domain.model.BannerData

/**
 * Click listener of one button of a banner: hands the banner, the button clicked and the banner's
 * [index] in the list to [callback], as its banner button call takes them.
 */
class BannerButtonClickListener(
    private val callback: DefaultSource,
    private val index: Int,
    private val banner: BannerData.Banner,
    private val button: BannerData.BannerButton,
) : View.OnClickListener {

    override fun onClick(v: View) {
        callback.invoke(banner, button, index)
    }
}
