package richtext

/** Told when a link of an annotated string is clicked. */
typealias LinkListener = androidx.compose.ui.text.LinkInteractionListener
