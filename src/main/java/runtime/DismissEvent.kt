package runtime

/** A Compose state holding one value, as the tag input field keeps its title, tags and text. */
typealias DismissEvent = MutableStateHolder
