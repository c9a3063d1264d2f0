/*
 * Dispatches two-argument callbacks for the ads list fragment by callbackType. Types 0 to 3
 * receive an ad and its adapter position and pass them to the view model. Type 3 also stores the
 * position in the fragment's selectedId, which AdsListCallback reads when the note result comes
 * back. The other types ignore the first argument, read a result Bundle from the second, and
 * update the collection, availability, sort order or an adapter item from it. Every type returns
 * Unit.
 */
package ads.list

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.g0

import app.ad.uimodel.AdUiModel
import app.analytics2.EntryPoint
import app.navigation.AddToCollectionAction
import app.main.ListItemModel
import it.mivenia.android.R

class AdsListHandler(
    private val fragment: AdsListFragment,
    private val callbackType: Int
): Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val viewModel = fragment.viewModel

        when (callbackType) {
            0 -> {
                val adUiModel = p1 as AdUiModel
                val adPosition = p2 as Int

                viewModel.updateAdStatus(adUiModel, adPosition)
            }
            1 -> {
                val adUiModel = p1 as AdUiModel
                val adPosition = p2 as Int

                viewModel.fetchAd(adUiModel, adPosition)
            }
            2 -> {
                val adUiModel = p1 as AdUiModel
                val position = p2 as Int

                // The entry point is PersonalCollection while a collection is open and RenveLio
                // otherwise.
                val entryPoint = if (viewModel.collectionsUseCase.openCollection.value != null) {
                    EntryPoint.PersonalCollection
                } else {
                    EntryPoint.RenveLio
                }

                // An item with no ad object leads to no navigation.
                adUiModel.ad?.let {
                    viewModel.navigate(AddToCollectionAction(position, it.remoteId, entryPoint))
                }
            }
            3 -> {
                val adUiModel = p1 as AdUiModel
                val adPosition = p2 as Int
                // Stored before the note is opened, for AdsListCallback to read when the note
                // result arrives.
                fragment.selectedId = adPosition
                viewModel.insertNote(adUiModel)
            }
            4 -> {
                val result =  p2 as Bundle

                val collectionId = result.getString("created_ads_collection")
                // A missing id makes this branch do nothing.
                collectionId?.let {
                    fragment.viewModel.onAdsCollectionSelected(collectionId)
                    fragment.childFragmentManager.g0(bundleOf(Pair("collection_reqeust_key", collectionId)), "ads_list_request_key")
                }
            }
            5 -> {
                val result =  p2 as Bundle

                val key = result.getString("picked_data_id")
                key?.let {
                    viewModel.selectAvailability(key)
                    fragment.childFragmentManager.g0(bundleOf(Pair("availability_reqeust_key", key)), "ads_list_request_key")
                }
            }
            6 -> {
                val result =  p2 as Bundle

                val key = result.getString("args_sort_order")
                key?.let {
                    fragment.viewModel.updateSortOrder(sortOrder = key)
                }
            }
            7 -> {
                val result =  p2 as Bundle

                val addedToOne = result.getBoolean("ad_added_to_one_collection", false)
                // A missing position reads as 0 and missing flags as false, so in that case the
                // first item is the one updated.
                val adPositionArg = result.getInt("ad_position_arg")
                val adIsInCollection= result.getBoolean("ad_is_in_collection")

                val adUiModel = fragment.adAdapter.getAdAt(adPositionArg)
                adUiModel?.let {
                    // The adapter item is replaced with a copy carrying the new collection flag,
                    // so the list shows it at once.
                    val newUiModel = it.copy(isInRenveLioCollection = adIsInCollection)
                    fragment.adAdapter.replaceAd(adPositionArg, newUiModel)
                }

                val messageId = if (addedToOne) R.string.message_id else R.string.message_id_2
                fragment.listener?.showItemsDialog(ListItemModel(messageId, null, -1, 1), null, null)
            }
            else -> {
                val result =  p2 as Bundle

                val collectionId = result.getString("selected_ads_collection")
                // Unlike the created-collection branch, a null id is still passed on here.
                fragment.viewModel.onAdsCollectionSelected(collectionId)
                fragment.childFragmentManager.g0(bundleOf(Pair("collection_reqeust_key", collectionId)), "ads_list_request_key")
            }
        }
        return Unit
    }
}
