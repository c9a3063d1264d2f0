package richtext

/** A link annotation that calls its listener when clicked, found by its tag. */
typealias ClickableLink = androidx.compose.ui.text.LinkAnnotation.Clickable
