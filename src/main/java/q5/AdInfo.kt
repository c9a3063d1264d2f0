package q5

import java.util.concurrent.CopyOnWriteArraySet

/**
 * One rule of the automatic advanced matching of app events ("MetadataRule" of the Facebook SDK):
 * the [name] of the user data it finds, the [keyRules] that a field's key or hint must match, and
 * the [valRule] its value must match. The rules come from the app settings and are kept in one
 * registry that readers may go through while it is updated.
 */
class AdInfo(
    val name: String,
    val keyRules: List<String>,
    val valRule: String,
) {
    companion object {
        private val registry = CopyOnWriteArraySet<AdInfo>()

        /** The rules registered so far. */
        @JvmStatic
        fun getRegistry(): CopyOnWriteArraySet<AdInfo> = registry
    }
}
