package app.home.sections

import app.home.model.CardItem
import app.home.model.CarouselSection
import app.home.model.ShortcutsSection
import search4.SavedSearch2
import search4.SearchMode
import search4.SearchType
import search4.Shortcut2

/** The searches the card lists. */
val CardItem.items: List<SavedSearch2>
    get() = searches

/** Whether the card lists the saved or the recent searches. */
val CardItem.type: SearchType
    get() = searchType

/** String resource of the card title. */
val CardItem.titleRes: Int
    get() = titleList

/** The home list holds at most one card per kind of searches, so the kind identifies it. */
val CardItem.id: SearchType
    get() = searchType

/** The search modes the carousel shows. */
val CarouselSection.items: List<SearchMode>
    get() = searchModes

/** The home list holds one carousel, so all carousels share this key. */
val CarouselSection.key: String
    get() = "search_modes"

/** The shortcuts the grid shows. */
val ShortcutsSection.items: List<Shortcut2>
    get() = shortcuts

/** The home list holds one shortcuts grid, so all grids share this key. */
val ShortcutsSection.key: String
    get() = "shortcuts"
