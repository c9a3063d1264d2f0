package search.results

/** True while the carousel shows, as the search results view model names it. */
val CarouselState.isOpen: Boolean
    get() = isVisible

/** The ads of the carousel, as the search results view model names them. */
val CarouselState.items: List<Any>
    get() = ads

/** The photo each ad's gallery shows, by ad id, as the search results view model names it. */
@Suppress("UNCHECKED_CAST")
val CarouselState.photoIndexById: Map<String?, Int>
    get() = pageIndexMap as Map<String?, Int>
