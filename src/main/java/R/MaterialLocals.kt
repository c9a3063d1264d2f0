package R

import androidx.compose.material.Colors
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ModalBottomSheetState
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
    fun a(value: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val merged = composer.consume(LocalTextStyle).merge(value)
        composer.startProvider(LocalTextStyle provides merged)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }

    /**
     * Material's Text of an annotated string. Bit n of defaults leaves out the n-th parameter of
     * Material's Text (1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 8 textDecoration,
     * 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 15 inlineContent,
     * 16 onTextLayout, 17 style), so it takes its default.
     */
    @JvmStatic
    fun c(
        text: androidx.compose.ui.text.AnnotatedString,
        modifier: androidx.compose.ui.Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material.Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else androidx.compose.ui.Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) unpackTextUnit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
                letterSpacing = if (given(7)) unpackTextUnit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                lineHeight = if (given(10)) unpackTextUnit(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
                overflow = when (if (given(11)) overflow else 1) {
                    2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
                    3 -> androidx.compose.ui.text.style.TextOverflow.Visible
                    else -> androidx.compose.ui.text.style.TextOverflow.Clip
                },
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                inlineContent = if (given(15) && inlineContent != null) inlineContent else emptyMap(),
                onTextLayout = if (given(16) && onTextLayout != null) onTextLayout else { _ -> },
                style = if (given(17)) style else LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** A text size from its packed form: unit type in bits 32 to 39 (1 sp, 2 em), value in the low 32 bits. */
    private fun unpackTextUnit(packed: Long): androidx.compose.ui.unit.TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
            0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
            else -> androidx.compose.ui.unit.TextUnit.Unspecified
        }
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

    /** The same, with [tint] as a packed colour value (bit 2 of [defaults]: no modifier, bit 3: no tint). */
    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = b(imageVector, contentDescription, modifier, Color(tint.toULong()), composer, changed, defaults)
}

/** Hides the sheet, suspending until the animation ends. */
suspend fun androidx.compose.material.ModalBottomSheetState.b() = hide()
