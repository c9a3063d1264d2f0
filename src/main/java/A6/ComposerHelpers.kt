package A6

import androidx.compose.runtime.Composer

/** Composer-level helpers of the generated group code. */
object ComposerHelpers {

    /**
     * Closes the current group (a node group when [isNode], otherwise a replace group), opens the
     * replace group [key] and returns the value remembered at its first slot.
     */
    @JvmStatic
    fun switchReplaceGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
