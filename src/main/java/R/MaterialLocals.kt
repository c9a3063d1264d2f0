package R

import androidx.compose.material.Colors
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier

/*
 * Compose Material's composition locals and small composables under the names the app's
 * composer-level code uses.
 */

/** Gives value to this local for the content it is provided to. */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** The alpha content is drawn with. */
object L_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Float> = LocalContentAlpha
}

/** The color content is drawn with. */
object M_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** The text style text takes by default. */
object N1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<TextStyle> = LocalTextStyle

    /** Composes content with value merged into the current text style. */
    @JvmStatic
    fun a(value: TextStyle, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val merged = composer.consume(LocalTextStyle).merge(value)
        composer.startProvider(LocalTextStyle provides merged)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }
}

/** The elevation of the surfaces around, added up. */
object e0_2 {
    @JvmField
    val b: ProvidableCompositionLocal<Dp> = LocalAbsoluteElevation
}

object ContentColorHolder {
    @JvmField
    val local: ProvidableCompositionLocal<Color> = LocalContentColor

    @JvmField
    val localContentColor: ProvidableCompositionLocal<Color> = LocalContentColor
}

object ContentAlphaHolder {
    @JvmField
    val localContentAlpha: ProvidableCompositionLocal<Float> = LocalContentAlpha
}

/** The theme's colors. */
object F_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Colors> = ThemeColorsLocal.LOCAL

    /**
     * The color for content drawn on backgroundColor: the theme's matching "on" color, or the
     * current content color when backgroundColor is none of the theme's colors.
     */
    @JvmStatic
    fun b(backgroundColor: Long, composer: Composer): Long =
        composer.consume(ThemeColorsLocal.LOCAL).contentColorFor(Color(backgroundColor.toULong()))
            .takeOrElse { composer.consume(LocalContentColor) }
            .value.toLong()
}

/** Icons. */
object k0_2 {
    /** Draws [imageVector] tinted with the packed colour [tint]. */
    @Composable
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
        androidx.compose.material.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }

    /**
     * Draws painter tinted with tint; bit 2 of defaults means no modifier was given, bit 3 no
     * tint, which then is the current content color at its current alpha.
     */
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val usedTint = if (defaults and 8 != 0) {
            composer.consume(LocalContentColor).copy(alpha = composer.consume(LocalContentAlpha))
        } else {
            Color(tint.toULong())
        }
        val icon: @Composable () -> Unit = {
            androidx.compose.material.Icon(painter, contentDescription, usedModifier, usedTint)
        }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * Draws imageVector tinted with tint, with the same defaults bits as the painter form: bit 2
     * means no modifier was given, bit 3 no tint.
     */
    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val usedTint = if (defaults and 8 != 0) {
            composer.consume(LocalContentColor).copy(alpha = composer.consume(LocalContentAlpha))
        } else {
            tint
        }
        val icon: @Composable () -> Unit = {
            androidx.compose.material.Icon(imageVector, contentDescription, usedModifier, usedTint)
        }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

typealias I0_2 = androidx.compose.material.ModalBottomSheetState

typealias J0_2 = androidx.compose.material.ModalBottomSheetValue

/** Hides the sheet, suspending until the animation ends. */
suspend fun androidx.compose.material.ModalBottomSheetState.b() = hide()
