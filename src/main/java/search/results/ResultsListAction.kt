package search.results

import app.ad.uimodel.AdUiModel
import contact.ContactArguments

/**
 * An action asked from the results list that the results screen carries out: a contact of the
 * advertiser of an ad, a video to play, or the results count box closed.
 */
sealed interface ResultsListAction {

    /** The message thread already open with the advertiser of [contact] is to be shown. */
    data class OpenThread(val contact: ContactArguments) : ResultsListAction

    /** A visit with the advertiser of [contact] is to be booked. */
    data class BookVisit(val contact: ContactArguments) : ResultsListAction

    /** A message to the advertiser of [contact] is to be written. */
    data class MessageAdvertiser(val contact: ContactArguments) : ResultsListAction

    /** The contact of [contact]'s advertiser was loaded and can be offered. */
    data class ContactLoaded(val contact: ContactArguments) : ResultsListAction

    /** The video at [videoUrl] of [ad] is to be played. */
    data class PlayVideo(val ad: AdUiModel, val videoUrl: String) : ResultsListAction

    /** The ad of [item] is to be saved, as asked from [origin]. */
    data class SaveAd(val item: adlist.AdListItem, val origin: tracking.AdActionOrigin) : ResultsListAction

    /** The results count box was closed. */
    data object ResultsBoxHidden : ResultsListAction
}
