/*
 * Packs several unrelated one-argument callbacks into one function object. The integer kind picks
 * a branch, and the three stored objects are cast to whatever that branch needs. The caller must
 * therefore pair each kind with objects of the matching types, or the casts throw
 * ClassCastException when the function is invoked. The argument p1 is also read as a different
 * type per branch, such as a string key, an index, a list scope, a link or a user object. Most
 * branches return Unit; kinds 7 and 8 return the result of the function they call.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

import app.common.ListSupport
import app.composition.ComposableBlock
import app.contact.HidePanelTask
import app.filters.FilterGroup
import app.filterstate.FilterGroupState
import app.ipc.ServiceCall
import app.keys.ItemKeySelector
import app.listing.ListingRowContent
import app.lists.ItemListScope
import app.lists.ListScrollState
import app.maps.CameraMoves
import maps.MapMarker
import app.mapview.MapHandle
import app.numbers.NumberSupport
import app.options.SelectedOption
import app.paging.PagedItemKey
import app.paging.PagedItems
import app.panel.PanelState
import app.scrolling.ScrollToIndexTask
import app.text.TaggedTextLink
import app.text.TextLink

import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.j
import com.braze.ui.l

import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.mobileservices.maps.model.LatLng

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 8 have their own branches; any other kind falls to the map-marker branch, so an
 * unexpected kind is not rejected.
 */
class ActionFunction(val obj1: Any?, val obj2: Any?, val obj3: Any?, val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val key = p1 as String
        val adapter = obj1 as FilterAdapter
        // Reads the group's item list when the callback fires, not when this object was built, so
        // the handler sees the latest items.
        val items = (obj3 as FilterGroupState).items.value
        val group = obj2 as FilterGroup
        adapter.onOptionSelected.invoke(group, items, key)
        Unit
      }
      1 -> {
        val pos = p1 as Int
        (obj1 as MutableState<Boolean>).value = false
        val task = ScrollToIndexTask(obj3 as ListScrollState, pos, null)
        (obj2 as CoroutineScope).launch(block = task)
        Unit
      }
      2 -> {
        val pos = p1 as Int
        // Runs the action only when the flag is false and pos is below the list size; with a
        // 3-element list, pos 3 is skipped.
        if (!(obj1 as MutableState<Boolean>).value && pos < (obj2 as List<*>).size) {
          (obj3 as () -> Unit).invoke()
        }
        Unit
      }
      3 -> {
        val scope = p1 as ItemListScope
        val pagedItems = obj1 as PagedItems
        val count = pagedItems.itemCount
        val keySelector = ItemKeySelector(8)
        val itemKey = PagedItemKey(0, keySelector, pagedItems)
        val rowContent = ListingRowContent(pagedItems, obj2 as (Any?) -> Any?, obj3 as String)
        // Registers itemCount rows. Each row's key comes from PagedItemKey and its content from
        // ListingRowContent, and both read the same paged items.
        scope.items(count, itemKey) { index -> rowContent(this, index) }
        Unit
      }
      4 -> {
        val callbackCall = p1 as ServiceCall
        ListSupport.snapshot(callbackCall.serviceNames)
        Unit
      }
      5 -> {
        val option = p1 as SelectedOption
        (obj1 as (Any?) -> Any?).invoke(option)
        val task = HidePanelTask(obj3 as PanelState, null)
        (obj2 as CoroutineScope).launch(block = task)
        Unit
      }
      6 -> {
        // Runs the action bound to the tapped link's tag
        val link = p1 as TextLink
        // Links that are not tagged, or whose tag is null, do nothing; unknown tags reach the
        // empty else branch.
        val tag = (link as? TaggedTextLink)?.tag
        if (tag != null) {
          when (tag) {
            "tos" -> (obj3 as () -> Unit).invoke()
            "*" -> (obj1 as () -> Unit).invoke()
            "privacy" -> (obj2 as () -> Unit).invoke()
            else -> {}
          }
        }
        Unit
      }
      7 -> {
        val day = obj3 as Int?
        val user = p1 as BrazeUser
        // Passes the three stored values and the user straight to the called function and returns
        // its result.
        UserJavascriptInterfaceBase.j(obj1 as Int?, obj2 as Month?, day, user)
      }
      8 -> {
        val altitude = obj3 as Double?
        val user = p1 as BrazeUser
        // Same pattern as kind 7, with a string and two doubles in place of the int, month and
        // day.
        UserJavascriptInterfaceBase.l(obj1 as String?, obj2 as Double?, altitude, user)
      }
      else -> {
        // Selects the ad at pos on the map. The same pos indexes both the ad list and the marker
        // list, so the two lists must line up entry for entry.
        val pos = p1 as Int
        val view = obj1 as AdMapSectionView
        if (view.mapHandle != null) {
          val ads = obj2 as List<*>
          // An empty ad list skips the whole selection, so pos is never used to index it in that
          // case.
          if (!ads.isEmpty()) {
            val ad = ads[pos] as Ad
            val marker = (obj3 as ArrayList<*>)[pos] as MapMarker
            val coordinates = LatLng(NumberSupport.orZero(ad.latitude), NumberSupport.orZero(ad.longitude))
            // The camera moves only when both the map handle and the map container are present;
            // marker selection below still happens without the container.
            if (view.mapContainer != null) {
              val cameraMove = CameraMoves.shared.toPosition(coordinates)
              val map = view.mapHandle
              if (map != null) {
                (map as MapHandle).animateCamera(cameraMove)
              }
            }
            // Clears the previously selected marker before the new one takes the selected icon and
            // is stored as view.selectedMarker.
            view.clearSelectedMarker()
            marker.setIcon(view.selectMarkerIcon)
            view.selectedMarker = marker
          }
        }
        Unit
      }
    }
  }
}
