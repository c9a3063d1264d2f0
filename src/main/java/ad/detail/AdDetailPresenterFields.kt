package ad.detail

import ad.data.model.AdResponse
import ad.mapping.AdMapper
import ad2.AdRepository2
import androidx.lifecycle.lifecycleScope
import app.ad.datasource.AdDataSource
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.presentation.n
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import limits.PageLimit
import ad.detail2.OpeningPoint
import app.ui.icons.CollectionIconMapper
import app.ui.icons.CredentialType
import app.map.model2.Refreshable
import gallery.MediaItemClickListener
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.media.presentation.AdDetailMediaSectionView
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.widget.LockableNestedScrollView
import java.util.Collections
import java.util.WeakHashMap
import media.AdMediaItem
import media.MediaType

/*
 * The members the detail presenter reads under its own names, on the views and models it drives.
 */

/** Ends the nested scroll of [type] (0 for touch) after the scroll offset is set by code. */
fun LockableNestedScrollView.x(type: Int) = stopNestedScroll(type)

/** The agency's web site; the ad detail's agency data carries none, so it is never known. */
val Agency.website: String?
    get() = null

/** The text of the mortgage partner's banner: the partner's secondary link. */
val MortgageDetail.bannerText: String?
    get() = secondaryUrl

private val suggestedAds: MutableMap<Ad, List<Ad>> = Collections.synchronizedMap(WeakHashMap())
private val parentTitles: MutableMap<Ad, String?> = Collections.synchronizedMap(WeakHashMap())

/**
 * The listings suggested with the ad, once loaded for its detail; empty until then, so the
 * detail shows no suggestions section.
 */
var Ad.suggestedProperties: List<Ad>
    get() = suggestedAds[this] ?: emptyList()
    set(value) {
        suggestedAds[this] = value
    }

/** The title the ad is shown under: its own title. */
val Ad.adTitleData: String?
    get() = title.takeIf { it.isNotEmpty() }

/** For a sub ad, the title of the ad it belongs to; null for any other ad. */
var Ad.parentTitleData: String?
    get() = parentTitles[this]
    set(value) {
        parentTitles[this] = value
    }

/**
 * The presenter takes the clicks of the media buttons: a button opens the media of its kind, as
 * the buttons in the middle of the detail do.
 */
fun AdDetailMediaSectionView.setMediaItemClickListener(presenter: AdDetailPresenter) {
    mediaItemClickListener = object : MediaItemClickListener {
        override fun onMediaItemClicked(item: CollectionIconMapper) {
            val type = MediaType.entries.firstOrNull { it.credentialType == item.type } ?: return
            presenter.onMediaSectionClick(type, OpeningPoint.Middle)
        }
    }
}

/**
 * Shows a button for each of [items] that the section has a button kind for (position, photos
 * and mortgage), in the order given.
 */
fun AdDetailMediaSectionView.setItems(items: List<AdMediaItem>) {
    populateItems(
        items.mapNotNull { item ->
            item.type.credentialType?.let { CollectionIconMapper(it) }
        }
    )
}

/**
 * The button kind and media screen tab of the media type: the virtual tour is [CredentialType.RIDOTTO]
 * and the videos [CredentialType.CASA_PLUS] (as the media list builds them), the others by name.
 */
val MediaType.credentialType: CredentialType?
    get() = when (this) {
        MediaType.VTOUR -> CredentialType.RIDOTTO
        MediaType.VIDEOS -> CredentialType.CASA_PLUS
        else -> CredentialType.entries.firstOrNull { it.name == name }
    }

/** After a confirmation screen the user went ahead with: the full detail of the ad is loaded again. */
fun AdDetailPresenter.showAdDetail() = loadFullDetail()

/**
 * The ads of the similar ads carousel, in the order it shows them: the listings suggested with the
 * presenter's ad, each without a saved status of its own (0) or a note.
 */
val AdDetailPresenter.similarAds: List<AdResponse>
    get() = ad.suggestedProperties.map { AdResponse(it, 0, null) }

/** The tracker of the contacts and visit bookings the detail's forms send. */
val AdDetailPresenter.adTracker: AdContactTracker
    get() = AdContactTracker

/**
 * What a sent report refreshes: its [target] reloads the ad's full detail, so the reported ad is
 * shown as it now stands.
 */
class AdDetailRefresh(val target: Refreshable)

/** The refresh a sent report runs on the detail: loading its full detail anew. */
val AdDetailPresenter.refreshDelegate: AdDetailRefresh
    get() = AdDetailRefresh(Refreshable { loadFullDetail() })

/** Puts the refreshable back to its reset state ([Refreshable.onReset]). */
fun Refreshable.refresh() = onReset()

/**
 * Shows the full detail of the ad, once its request stored it on the device: the ad is read back
 * from the stored properties (off the main thread) with its saved state, which the heart shows,
 * and its note, which the note section shows and the note screen opens with, and bound again
 * (gallery, toolbar, media, summary, sections and contact buttons), then the content is shown.
 * With no detail stored the content shows the partial ad.
 */
fun AdDetailPresenter.bindStoredDetail() {
    val repository = s1_2.n(view.requireContext(), PageLimit(0))
    view.viewLifecycleOwner.lifecycleScope.launch {
        val id = ad.id
        val stored = if (id == null) null else withContext(Dispatchers.IO) {
            ((repository.diskDataSource as AdRepository2).dataSource as AdDataSource).getAdDetail(id)
        }
        if (stored != null) {
            // The ad, its saved state and its note as the device keeps them, read as the lists read them.
            val response = AdMapper.toAdResult(stored, repository.networkDataSource.gson)
            ad = response.ad
            pendingFlags = response.adStatus
            note = response.note
            view.isFavourite = (pendingFlags and 4) != 0
            checkOneTapSignIn()
            view.requireActivity().invalidateOptionsMenu()
        }
        showContent()
    }
}
