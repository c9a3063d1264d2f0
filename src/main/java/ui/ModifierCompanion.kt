package ui

/**
 * The empty modifier that modifier chains start from.
 */
class ModifierCompanion private constructor() : Modifier, androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {

    override fun toString(): String = "Modifier"

    companion object {
        @JvmField
        val INSTANCE: ModifierCompanion = ModifierCompanion()

        @JvmField
        val instance: ModifierCompanion = INSTANCE
    }
}
