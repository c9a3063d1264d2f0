/*
 * Joins a function reference with a three-argument callback whose branch is set by kind: kind 0
 * applies chosen tags to a FiltersViewModel's selection, and any other kind passes size, drawing
 * and view-derived values, together with the AndroidComposeView receiver, to a call on that view.
 */
package app.callbacks

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import mapping.mapItems
import app.rows.TagListItemRow
import transforms.ItemTransforms
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewActionReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val item = p1 as TagListItemRow
            val items = p2 as List<*>
            val extraText = p3 as String
            val viewModel = receiver as FiltersViewModel
            val filterItem = viewModel.itemMapper.map(item)
            val selection = viewModel.selection
            // When applyTags reports true, the model updates with true; otherwise only the tags
            // state is reset from the currently selected items.
            if (selection.applyTags(filterItem, items, extraText)) {
                viewModel.update(true)
            } else {
                val mapped = mapItems(selection.selectedItems(), ItemTransforms(10))
                val tags = viewModel.tags
                tags.value = mapped
            }
            Unit
        }
        else -> {
            // Only a null transfer payload is accepted here.
            if (p1 != null) {
                throw ClassCastException()
            }
            val decorationSize = (p2 as m0.f_2).a
            val drawDecoration = p3 as Function1<*, *>
            val view: View = receiver as AndroidComposeView
            // Density and font scale are read from the view's current resources on each call, so
            // configuration changes such as a new font scale are picked up.
            val resources = view.context.resources
            val density = resources.displayMetrics.density
            val fontScale = resources.configuration.fontScale
            val composeDensity = b1.c_2(density, fontScale)
            val shadowBuilder = j0.a_2(composeDensity, decorationSize, drawDecoration)
            G0.I_2.a.a(view, null, shadowBuilder)
        }
    }
}
