package richtext

/** The styles of a link: plain, focused, hovered and pressed. */
typealias LinkStyles = androidx.compose.ui.text.TextLinkStyles
