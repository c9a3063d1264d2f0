package links

/** Called with a link's type when the link is clicked. */
typealias LinkListener = (Int) -> Unit
