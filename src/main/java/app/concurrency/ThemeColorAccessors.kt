@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concurrency

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import material.Colors

// The Material colors as the theme code here reads them: each color as a packed value, and as
// the state that holds it, so a remembered Colors can be updated in place.

/** A state that reads and writes a property of a Colors. */
private class PropertyState<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = read()
        set(value) = write(value)

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}

internal fun Colors.primary(): Long = primary.value.toLong()
internal fun Colors.secondary(): Long = secondary.value.toLong()
internal fun Colors.background(): Long = background.value.toLong()
internal fun Colors.surface(): Long = surface.value.toLong()
internal fun Colors.error(): Long = error.value.toLong()
internal fun Colors.onSurface(): Long = onSurface.value.toLong()
internal fun Colors.isLight(): Boolean = isLight

internal val Colors.primaryState: MutableState<Color> get() = PropertyState({ primary }, { primary = it })
internal val Colors.primaryVariantState: MutableState<Color>
    get() = PropertyState({ primaryVariant }, { primaryVariant = it })
internal val Colors.secondaryState: MutableState<Color> get() = PropertyState({ secondary }, { secondary = it })
internal val Colors.secondaryVariantState: MutableState<Color>
    get() = PropertyState({ secondaryVariant }, { secondaryVariant = it })
internal val Colors.backgroundState: MutableState<Color> get() = PropertyState({ background }, { background = it })
internal val Colors.surfaceState: MutableState<Color> get() = PropertyState({ surface }, { surface = it })
internal val Colors.errorState: MutableState<Color> get() = PropertyState({ error }, { error = it })
internal val Colors.onPrimaryState: MutableState<Color> get() = PropertyState({ onPrimary }, { onPrimary = it })
internal val Colors.onSecondaryState: MutableState<Color> get() = PropertyState({ onSecondary }, { onSecondary = it })
internal val Colors.onBackgroundState: MutableState<Color>
    get() = PropertyState({ onBackground }, { onBackground = it })
internal val Colors.onSurfaceState: MutableState<Color> get() = PropertyState({ onSurface }, { onSurface = it })
internal val Colors.onErrorState: MutableState<Color> get() = PropertyState({ onError }, { onError = it })
internal val Colors.isLightState: MutableState<Boolean> get() = PropertyState({ isLight }, { isLight = it })

/** Material colors from packed values, in the order of the Colors constructor. */
internal fun Colors(
    primary: Long,
    primaryVariant: ULong,
    secondary: Long,
    secondaryVariant: ULong,
    background: Long,
    surface: Long,
    error: Long,
    onPrimary: ULong,
    onSecondary: ULong,
    onBackground: ULong,
    onSurface: Long,
    onError: ULong,
    isLight: Boolean,
): Colors = Colors(
    Color(primary.toULong()), Color(primaryVariant), Color(secondary.toULong()), Color(secondaryVariant),
    Color(background.toULong()), Color(surface.toULong()), Color(error.toULong()), Color(onPrimary),
    Color(onSecondary), Color(onBackground), Color(onSurface.toULong()), Color(onError), isLight,
)

/** The packed value of fully transparent. */
internal val Color.Companion.transparent: Long get() = Transparent.value.toLong()

/** The packed value of opaque black. */
internal val Color.Companion.black: Long get() = Black.value.toLong()

/** The packed color [color] with its alpha set to [alpha]. */
internal fun Color.Companion.withAlpha(alpha: Float, color: Long): Long =
    Color(color.toULong()).copy(alpha = alpha).value.toLong()
