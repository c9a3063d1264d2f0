package spans

import android.text.style.ClickableSpan
import android.view.View

/** Makes the spanned text clickable: a click calls [onClick] with the clicked view. */
class ClickSpan(private val onClick: Function1<*, *>) : ClickableSpan() {

    /** A link of type [linkType]: a click runs [action] with the link's type. */
    constructor(linkType: Int, action: (Int) -> Unit) : this({ _: View -> action(linkType) })

    override fun onClick(widget: View) {
        @Suppress("UNCHECKED_CAST")
        (onClick as (View) -> Any?).invoke(widget)
    }
}
