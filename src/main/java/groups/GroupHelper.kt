package groups

import androidx.compose.runtime.Composer

/**
 * Group steps that compiled composables take between two remembered values.
 */
object GroupHelper {

    /**
     * Ends the group started last (the node group when [isNode] is true, else a replace group),
     * starts the next replace group with [key] and returns the value remembered in its first slot
     * ([Composer.Empty] on the first composition).
     */
    @JvmStatic
    fun switchGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
