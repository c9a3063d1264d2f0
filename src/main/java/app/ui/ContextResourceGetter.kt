/*
 * Lazily reads a resource through a view's context. Type 0 resolves a theme attribute, and any
 * other type returns a dimension in pixels.
 */
package app.ui

import a.resolveThemeAttribute
import android.view.View

class ContextResourceGetter(
    private val view: View,
    private val resId: Int,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> view.context.resolveThemeAttribute(resId)
        else -> view.context.resources.getDimensionPixelSize(resId)
    }
}
