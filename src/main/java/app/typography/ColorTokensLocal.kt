package app.typography

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's checkboxes: the box of a checked (or indeterminate) box and its tick,
 * the border of an unchecked one and the border of one in error. Each is held in a snapshot state,
 * so a theme change recomposes the boxes.
 */
class CheckboxColorTokens(
    checked: Color,
    unchecked: Color,
    error: Color,
) {
    val checkedColor: MutableState<Color> = mutableStateOf(checked, structuralEqualityPolicy())
    val uncheckedColor: MutableState<Color> = mutableStateOf(unchecked, structuralEqualityPolicy())
    val errorColor: MutableState<Color> = mutableStateOf(error, structuralEqualityPolicy())

    /** The checked colour as a packed colour value. */
    fun b(): Long = checkedColor.value.value.toLong()

    companion object {
        /** The checkbox colours taken from the roles of [colors]: accent, secondary text and warning. */
        fun from(colors: theme.AppColors): CheckboxColorTokens = CheckboxColorTokens(
            colors.accentState.value,
            colors.textSecondaryState.value,
            colors.warningState.value,
        )
    }
}

/** The composition local of the checkbox colours, as the composer-level code reads it. */
object ColorTokensLocal {
    @JvmField
    val c: ProvidableCompositionLocal<CheckboxColorTokens> =
        staticCompositionLocalOf { CheckboxColorTokens.from(theme.AppColors()) }
}
