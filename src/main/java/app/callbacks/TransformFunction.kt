/*
 * Converts MultiSelectDialogFragment data by selector: 0 turns an index into an (index, id, name)
 * Triple, 1 tests such a Triple, and any other selector turns it into a Checkbox row.
 */
package app.callbacks

import app.rows.Checkbox

class TransformFunction(private val fragment: MultiSelectDialogFragment, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        when (selector) {
            0 -> {
                val index = input as Int
                return Triple(input, fragment.getDataId(index), fragment.getDataName(index))
            }
            1 -> {
                val triple = input as Triple<*, *, *>
                val id = triple.second as String
                val selectedId = fragment.selectedId
                // True when nothing is selected or the id differs, so only the currently selected
                // id is rejected.
                return selectedId == null || id != selectedId
            }
            else -> {
                val triple = input as Triple<*, *, *>
                val index = (triple.first as Number).toInt()
                val id = triple.second as String
                val name = triple.third as String
                // The box is checked when selectedValues holds the id.
                return Checkbox(index, name, fragment.selectedValues.contains(id), emptyMap<String, Any?>())
            }
        }
    }
}
