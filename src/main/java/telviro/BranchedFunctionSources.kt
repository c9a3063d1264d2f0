package telviro

import android.content.Context
import app.delegate.BatchSizer
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.domain.model.Ad
import search.repository.SearchRepository

/** Draws an ad on the map section of the ad's detail, through [view]. */
class AdMapRenderer(private val view: AdMapSectionView) {

    /** Shows [ad]'s position (or its sub-ads' positions) and address on the map section. */
    fun render(ad: Ad) = view.setAd(ad)
}

/** The renderer of the ads shown on this map section. */
val AdMapSectionView.mapRenderer: AdMapRenderer?
    get() = AdMapRenderer(this)

/** The searches of the user, with their work on [batchSizer]'s dispatcher. */
fun channel.ChannelFactory.create(context: Context, batchSizer: BatchSizer): SearchRepository =
    app.factory.ChannelFactory.createSearchRepository(context, batchSizer)
