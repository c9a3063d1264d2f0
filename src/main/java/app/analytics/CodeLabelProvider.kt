package app.analytics

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Resolves the label of an [EntryPoint], or of the entry point carried by a [HasInfo].
 */
fun interface CodeLabelProvider {
    /**
     * Implementations supply only this mapping, and labelFor builds on it.
     */
    fun formatValue(vertical: EntryPoint): String

    /** Returns null when no entry point is set. */
    fun HasInfo.labelFor(): String? = info?.let { formatValue(it) }

}
