package spans

import android.text.style.ClickableSpan
import android.view.View

/** Makes the spanned text clickable: a click calls [onClick] with the clicked view. */
class ClickSpan(private val onClick: Function1<*, *>) : ClickableSpan() {

    override fun onClick(widget: View) {
        @Suppress("UNCHECKED_CAST")
        (onClick as (View) -> Any?).invoke(widget)
    }
}
