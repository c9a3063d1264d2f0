package composition

/**
 * Constants of the composer.
 */
object Composers {

    /** The marker of an empty slot, which rememberedValue returns before anything is remembered. */
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
