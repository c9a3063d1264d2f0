package events

import ads.list.AdsListItem

/**
 * The visit booking screen of an ad of the ads list came back with its result; sent to the list's
 * one-shot events.
 */
object BookVisitResultEvent : AdsListItem
