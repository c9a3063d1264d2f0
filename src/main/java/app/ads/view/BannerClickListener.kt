/*
 * One listener class serves both link buttons and banner buttons, and a flag set by the
 * constructor chooses the path. Each constructor stores a callback, an index and a Parcelable
 * item. For a link, onClick passes the index and the link URL to a two-argument function. For a
 * banner, it passes the banner, the result of a call on its buttons list, and the index to a
 * three-argument function.
 */
package app.ads.view

import ad.detail.DefaultSource
import android.os.Parcelable
import android.view.View
import app.listings.Link
import it.mivenia.android.ad.detail.domain.model.BannerData

/**
 * Click listener shared by link buttons (kind 0) and banners (kind 1).
 */
class BannerClickListener : View.OnClickListener {
    /**
     * Only the constructors set this flag. A value of 0 selects the link branch in onClick, and
     * any other value selects the banner branch.
     */
    private val kind: Int
    private val callback: Function<*>
    private val item: Parcelable
    private val index: Int

    constructor(index: Int, callback: DefaultSource, banner: BannerData.Banner) {
        kind = 1
        this.callback = callback
        item = banner
        this.index = index
    }

    /** A banner whose action click goes to a list's [callback], like [DefaultSource]'s. */
    constructor(index: Int, callback: adapter.SimpleItemAdapter.OnClickListener<BannerData.Banner>, banner: BannerData.Banner) {
        kind = 1
        this.callback = callback
        item = banner
        this.index = index
    }

    constructor(callback: (Int, String) -> Unit, index: Int, link: Link) {
        kind = 0
        this.callback = callback
        this.index = index
        item = link
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as (Int, String) -> Unit).invoke(index, (item as Link).url)
            }
            else -> {
                // This cast depends on the two kind-1 constructors having stored a
                // BannerData.Banner as the item.
                val banner = item as BannerData.Banner
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?, Any?, Any?) -> Unit).invoke(banner, Sk.g_2.R0(banner.buttons), index)
            }
        }
    }
}
