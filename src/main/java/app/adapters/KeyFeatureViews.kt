package app.adapters

import app.ui.binding.AdDetailButtonBinding
import it.mivenia.android.widget.OverFlowLayout

/** The overflow layout of the key features' tag view: the binding's action button. */
internal val AdDetailButtonBinding.overflowLayout: OverFlowLayout
    get() = actionButton as OverFlowLayout

/**
 * Shows untyped footer entries as the layout's chips: text entries as they are, any other entry by
 * its text form.
 */
internal fun OverFlowLayout.setItems(items: List<Any?>, extraItems: List<Any?>) =
    setItems(items.map { it as? CharSequence ?: it.toString() }, extraItems.map { it as? CharSequence ?: it.toString() })
