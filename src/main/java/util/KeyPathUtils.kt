package util

import app.shapes.PathContent
import keypath.KeyPath

/** Key path matching shared by the animation contents that can be reached by a key path. */
object KeyPathUtils {

    /**
     * Adds to [accumulator] the key path of [content], extended from [currentPartialKeyPath] by the
     * content name, when [keyPath] fully resolves to that name at [depth]. The content is not one of
     * Lottie's own elements, so the added path carries no resolved element.
     */
    @JvmStatic
    fun resolveKeyPath(
        keyPath: KeyPath,
        depth: Int,
        accumulator: MutableList<Any?>,
        currentPartialKeyPath: KeyPath,
        content: PathContent
    ) {
        if (keyPath.fullyResolvesTo(content.name, depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.name))
        }
    }
}
