package link

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** A link in an annotated text: a url or a clickable tag. */
typealias TextLink = LinkAnnotation

/** The listener told about clicks on this link, if any. */
fun TextLink.listener(): LinkInteractionListener? = linkInteractionListener
