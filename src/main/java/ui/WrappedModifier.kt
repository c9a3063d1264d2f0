package ui

/**
 * The Compose modifier [modifier] (such as one a Compose extension returned) under the app's
 * modifier type, for the composables that take one; it acts exactly as [modifier].
 */
class WrappedModifier(val modifier: androidx.compose.ui.Modifier) : Modifier, androidx.compose.ui.Modifier by modifier {

    override fun toString(): String = modifier.toString()
}
