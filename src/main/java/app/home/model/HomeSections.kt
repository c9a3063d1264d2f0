package app.home.model

import model.AdListType
import search4.HomeSection2

/** A section of the home screen list. */
typealias HomeSection = HomeSection2

/** A card listing saved or recent searches. */
typealias CardItem = search4.CardItem

/** The carousel of search modes. */
typealias CarouselSection = search4.CarouselSection

/** The grid of shortcuts. */
typealias ShortcutsSection = search4.ShortcutsSection

/**
 * A horizontal list of ads ([type] tells which ones), titled [titleRes], with a "show all" link
 * when [showAll] is set.
 */
data class ListSeparatorItem(
    val type: AdListType,
    val titleRes: Int,
    val items: List<Any?>,
    val showAll: Boolean,
) : HomeSection2() {
    /** The home list holds one list per kind of ads, so the kind identifies it. */
    val id: AdListType
        get() = type
}

/** The placeholder card shown while the home sections load; it is also the state its tap is told with. */
object LoadingItem : HomeSection2(), cardevents.CardState {
    override fun toString(): String = "Loading"
}

/** The invitation to publish a listing. */
object PublishSection : HomeSection2() {
    override fun toString(): String = "Publish"
}

/** The banner card of the home screen. */
object BannerAdItem : HomeSection2() {
    override fun toString(): String = "Banner"
}
