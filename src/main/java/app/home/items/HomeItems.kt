package app.home.items

/** The home sections, under the names the diff callback uses. */
typealias HomeSection2 = search4.HomeSection2
typealias CardItem = search4.CardItem
typealias CarouselSection = search4.CarouselSection
typealias ShortcutsSection = search4.ShortcutsSection
typealias ListSeparatorItem = app.home.model.ListSeparatorItem
typealias LoadingItem = app.home.model.LoadingItem
typealias PublishSection = app.home.model.PublishSection
typealias BannerAdItem = app.home.model.BannerAdItem

/** The content of a placeholder: there is none, so all placeholders are equal. */
object EmptyItem {
    override fun toString(): String = "Empty"
}

/** The header of a group of saved items, identified by [id]. */
data class SectionHeader(val id: Long, val title: String?)
