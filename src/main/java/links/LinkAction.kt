package links

/** What a clicked link of a text does, told the link's type (such as 2 for a strong link). */
typealias LinkAction = (linkType: Int) -> Unit
