package sections

/** The carousel of search modes of the home screen. */
typealias CarouselSection = search4.CarouselSection

/** The grid of shortcuts of the home screen. */
typealias ShortcutsSection = search4.ShortcutsSection
