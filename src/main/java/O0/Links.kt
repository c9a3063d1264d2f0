package O0

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/*
 * Compose's link classes under the names the app's code uses.
 */

/**
 * Listener for a click on a link of annotated text; the app's listeners implement [a], which a
 * click on the link calls.
 */
interface m : LinkInteractionListener {
    fun a(it: LinkAnnotation)

    override fun onClick(link: LinkAnnotation) = a(link)
}
