package graphics

/**
 * Text shadows.
 */
object Shadow {
    /** No shadow; Compose's Shadow.None. */
    @JvmField
    val none: androidx.compose.ui.graphics.Shadow = androidx.compose.ui.graphics.Shadow.None
}
