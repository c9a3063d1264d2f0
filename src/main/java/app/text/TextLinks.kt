package app.text

import androidx.compose.ui.text.LinkAnnotation

/** A link of an annotated text. */
typealias TextLink = LinkAnnotation

/** A clickable link of an annotated text, told apart by its tag. */
typealias TaggedTextLink = LinkAnnotation.Clickable
