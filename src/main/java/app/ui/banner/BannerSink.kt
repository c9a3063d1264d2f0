package app.ui.banner

import app.ad.detail.model.BannerUiModel

/** Takes the banners to show, replacing the ones shown before. */
interface BannerSink {

    /** Shows [banners], in order, in place of the banners shown so far. */
    fun submit(banners: List<BannerUiModel>)
}
