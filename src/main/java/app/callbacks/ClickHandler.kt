/*
 * Routes view clicks to one of many actions, chosen by the integer kind, with the two stored
 * objects cast to the types that branch expects. A mismatch between kind and objects throws
 * ClassCastException at click time, not at construction. Most branches forward a bound item to an
 * adapter or listener callback. A few do more: they start a map area search, open a video link, or
 * close a sheet or dialog and then press back. The clicked view itself is passed on only by the
 * card, notice and final library branches.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.viewModelScope

import app.actions.EntryAction
import app.adlist.AdListAdapter
import app.adlist.onAdClick
import app.analytics.Analytics
import app.cards.CardAdapter
import app.carditems.CardItem
import app.choices.Choice
import app.choices.ChoiceAdapter
import app.common.LoadingStatus
import app.contact.ContactFragment
import app.device.DeviceInfo
import app.dialogs.InfoDialog
import app.events.AreaSearchEvent
import app.filters.FilterAction
import app.filters.FilterItem
import app.gallery.PhotoPagerListener
import app.gallery.ThumbnailAdapter
import app.gallery.ThumbnailViewHolder
import app.listings.ListingsSection
import app.logging.AppLog
import app.mappers.TrackingMapper
import app.media.ImageItemBinder
import app.media.ImageLoaderImpl
import app.media.MediaFragment
import app.media.SourceOption
import app.notice.ActionNotice
import app.notice.dispatchDismiss
import app.photos.PhotoPageHolder
import app.promos.PromoCard
import app.results.AreaSearchTask
import app.resultsmap.SearchResultsMapFragment
import app.searcharea.AreaSearchRequest
import app.searchtracking.SearchEventFactory
import app.sectiondata.Section
import app.sections.LinkAdapter
import app.sections.LinkItem
import app.sections.SectionAdapter
import app.sheets.InfoSheet
import app.ui.BaseActivity
import app.video.VideoViewHolder

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView

import io.didomi.sdk.aj
import io.didomi.sdk.bc_2
import io.didomi.sdk.bj_2
import io.didomi.sdk.cg_2
import io.didomi.sdk.eg_2
import io.didomi.sdk.gm_2
import io.didomi.sdk.ij_2
import io.didomi.sdk.vb_2
import io.didomi.sdk.vf_2
import io.didomi.sdk.vl_2
import io.didomi.sdk.wi_2
import io.didomi.sdk.zl_2

import it.mivenia.android.R
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.domain.model.Ad

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 28 have their own branches; every other value runs the final branch.
 */
class ClickHandler(val kind: Int, val obj1: Any?, val obj2: Any?) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        (obj1 as FilterAdapter).onItemClick.invoke(obj2 as FilterAction)
      }
      1 -> {
        (obj1 as FilterAdapter).onItemClick.invoke(obj2 as FilterItem)
      }
      2 -> {
        // Reads the pager's page at click time, so the listener gets the page currently shown.
        val currentItem = (obj2 as PhotoPageHolder).binding.pager.currentItem
        (obj1 as PhotoPagerListener).onPageClick(currentItem)
      }
      3 -> {
        (obj1 as AdListAdapter).onAdClick.invoke(obj2 as Ad)
      }
      4 -> {
        val adapter = obj1 as ThumbnailAdapter
        val listener = adapter.thumbnailListener
        if (listener != null) {
          // The modulo wraps the adapter position onto the thumbnail list; with 5 thumbnails,
          // position 7 becomes 2.
          listener.onThumbnailClick((obj2 as ThumbnailViewHolder).bindingAdapterPosition % adapter.thumbnails.size)
        }
      }
      5 -> {
        val fragment = obj1 as SearchResultsMapFragment
        val map = fragment.mapHandle
        // Without a map handle the click does nothing.
        if (map != null) {
          val viewModel = fragment.searchViewModel()
          val visibleRegion = map.projection().visibleRegion()
          val camera = map.cameraPosition()
          val label = (obj2 as Context).getString(R.string.map_search_area_label)
          AppLog.debug("SearchResultsViewModel", "onSearchInThisAreaClick")
          // Resets the UI state to loading, with no ads and no selected ad, before the area
          // changes, so earlier results are cleared from the state during the new search.
          viewModel.uiState.update {
            it.copy(
              status = LoadingStatus,
              ads = emptyList(),
              selectedAd = null,
              pendingAreaSearch = true,
              loading = true,
            )
          }
          // currentSearch is read only after updateSearchArea runs, so the search used for
          // tracking and for the request comes after that update.
          viewModel.updateSearchArea(visibleRegion, label)
          val search = viewModel.currentSearch()
          val trackingSource = TrackingMapper.toTrackingSource(viewModel.currentResults())
          val tracker = viewModel.searchTracker
          val trackingData = SearchEventFactory.create(tracker.settings.current(), search)
          val zoom = camera.zoom
          // Tracking is skipped when the event factory returns null, but the area search still
          // runs.
          if (trackingData != null) {
            Analytics.track(AreaSearchEvent(trackingData, zoom, trackingSource))
          }
          // The request gets the zoom truncated to an integer, so 12.7 becomes 12; the tracking
          // event keeps the fractional zoom.
          val request = AreaSearchRequest(search, visibleRegion, zoom.toInt())
          // Cancels any pending search before launching the new one in the view model's scope.
          viewModel.cancelPendingSearch()
          viewModel.viewModelScope.launch(block = AreaSearchTask(viewModel, request, search, null))
        }
      }
      6 -> {
        (obj2 as View).performClick()
      }
      7 -> {
        // Kinds 7 to 10 pass the card view, its card and the clicked view to the card view class's
        // static function.
        CaptionedImageCardView.i(obj1 as CaptionedImageCardView, obj2 as CaptionedImageCard, view)
      }
      8 -> {
        ImageOnlyCardView.i(obj1 as ImageOnlyCardView, obj2 as ImageOnlyCard, view)
      }
      9 -> {
        ShortNewsCardView.i(obj1 as ShortNewsCardView, obj2 as ShortNewsCard, view)
      }
      10 -> {
        TextAnnouncementCardView.i(obj1 as TextAnnouncementCardView, obj2 as TextAnnouncementCard, view)
      }
      11 -> {
        // Opens the video at the position currently shown by the progress bar
        val holder = obj2 as VideoViewHolder
        val progress = holder.binding.progressBar.progress
        // The stored string becomes the video id, and the progress bar value becomes the time
        // fragment; progress 42 gives t=42. The link is then opened with a VIEW intent from the
        // holder's context.
        val uri = Uri.parse("http://www.youtube.com/watch?v=" + (obj1 as String) + "#t=" + progress)
        val intent = Intent("android.intent.action.VIEW", uri)
        holder.binding.root.context.startActivity(intent)
      }
      12 -> {
        (obj1 as CardAdapter).onCardClick.invoke(obj2 as CardItem)
      }
      13 -> {
        ((obj1 as ImageItemBinder).imageLoader as ImageLoaderImpl).load(obj2 as ImageView, 0)
      }
      14 -> {
        val source = (obj2 as SourceOption).source
        MediaFragment.openSource(obj1 as MediaFragment, source)
      }
      15 -> {
        val pair = obj2 as Pair<*, *>
        ((obj1 as ListingsSection).onEntryClick as EntryAction).invoke(pair.first)
      }
      16 -> {
        (obj1 as InfoSheet).close()
        (obj2 as BaseActivity).onBackPressedDispatcher.onBackPressed()
      }
      17 -> {
        val notice = obj1 as ActionNotice
        (obj2 as View.OnClickListener).onClick(view)
        notice.dispatchDismiss(1)
      }
      18 -> {
        (obj1 as ItemClickCallback).invoke(obj2 as PromoCard)
      }
      19 -> {
        (obj1 as ChoiceAdapter).onChoiceClick.invoke(obj2 as Choice)
      }
      20 -> {
        (obj1 as InfoDialog).close()
        (obj2 as BaseActivity).onBackPressedDispatcher.onBackPressed()
      }
      21 -> {
        (obj1 as ItemClickCallback).invoke(obj2 as AdvPromoBox)
      }
      22 -> {
        (obj1 as SectionAdapter).onSectionClick.invoke(obj2 as Section)
      }
      23 -> {
        (obj1 as LinkAdapter).onLinkClick.invoke((obj2 as LinkItem).link)
      }
      24 -> {
        val fragment = obj1 as ContactFragment
        val phoneHandler = fragment.phoneHandler
        // Does nothing when the fragment has no phone handler. Otherwise it passes the phone along
        // with whether the device reports telephony.
        if (phoneHandler != null) {
          val context = fragment.requireContext()
          val hasTelephony = DeviceInfo.hasTelephony(context)
          phoneHandler.onPhoneClick(obj2 as Phone, hasTelephony)
        }
      }
      25 -> {
        // Kinds 25 to 28 and the final branch pass both stored objects and the clicked view to
        // static functions of io.didomi.sdk classes.
        aj.d(obj1 as wi_2.a_2, obj2 as ij_2.d_2, view)
      }
      26 -> {
        bc_2.d(obj1 as bc_2, obj2 as vb_2, view)
      }
      27 -> {
        bj_2.d(obj1 as wi_2.a_2, obj2 as ij_2.e_2, view)
      }
      28 -> {
        eg_2.e(obj1 as cg_2.f_2, obj2 as vf_2.a_2, view)
      }
      else -> {
        gm_2.f(obj1 as zl_2.a_2, obj2 as vl_2.e_2, view)
      }
    }
  }
}
