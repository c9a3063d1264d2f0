package chatnotice

import androidx.compose.ui.text.LinkAnnotation
import richtext.LinkListener

/** The click listener of a notice's action link: runs [onActionClick] on each click. */
class ActionLinkListener(private val onActionClick: Function0<Unit>) : LinkListener {

    override fun onClick(link: LinkAnnotation) {
        onActionClick.invoke()
    }
}
