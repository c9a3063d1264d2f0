package ui

/**
 * The empty modifier passed where a composable takes no modifier.
 */
class EmptyModifier private constructor() : Modifier, androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {

    override fun toString(): String = "Modifier"

    companion object {
        @JvmField
        val INSTANCE: EmptyModifier = EmptyModifier()
    }
}
