package events

import ads.list.AdsListItem

/**
 * The contact screen of an ad of the ads list came back with its result; sent to the list's one-shot
 * events.
 */
object ContactAgencyResultEvent : AdsListItem
