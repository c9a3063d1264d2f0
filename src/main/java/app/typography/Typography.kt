package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Named text styles for the app; the "Strong" entries pair with the base style of the same name.
 */
data class Typography(
    val title1: TextStyle,
    val title2: TextStyle,
    val headline: TextStyle,
    val body: TextStyle,
    val bodyStrong: TextStyle,
    val subHead: TextStyle,
    val subHeadStrong: TextStyle,
    val footnote: TextStyle,
    val footnoteStrong: TextStyle,
    val caption1: TextStyle,
    val caption1Strong: TextStyle
) {
    /**
     * The styles as a theme factory describes them, each resolving to its text style, in the
     * order of the primary constructor.
     */
    constructor(
        title1: () -> TextStyle,
        title2: () -> TextStyle,
        headline: () -> TextStyle,
        body: () -> TextStyle,
        bodyStrong: () -> TextStyle,
        subHead: () -> TextStyle,
        subHeadStrong: () -> TextStyle,
        footnote: () -> TextStyle,
        footnoteStrong: () -> TextStyle,
        caption1: () -> TextStyle,
        caption1Strong: () -> TextStyle,
    ) : this(
        title1(), title2(), headline(), body(), bodyStrong(), subHead(), subHeadStrong(),
        footnote(), footnoteStrong(), caption1(), caption1Strong(),
    )

    /** The packed colour of a text field's icons: the colour of [body]. */
    val iconColor: Long
        get() = body.color.value.toLong()

    /** The packed colour of a text field's label: the colour of [subHead]. */
    val labelColor: Long
        get() = subHead.color.value.toLong()

    /** The packed colour of an icon drawn in the body-medium style: the colour of [body]. */
    val bodyMedium: Long
        get() = body.color.value.toLong()

    /** The packed colour of a text field's supporting text: the colour of [footnote]. */
    val supportingColor: Long
        get() = footnote.color.value.toLong()

    companion object {
        /** The font size of a highlighted part of body text: the body size. */
        val fontSize: TextUnit
            get() = DefaultTypography.bodyStrong.fontSize

        /** The font weight of a highlighted part of body text. */
        val fontWeight: FontWeight?
            get() = DefaultTypography.bodyStrong.fontWeight

        /** The font family of a highlighted part of body text. */
        val fontFamily: FontFamily?
            get() = DefaultTypography.bodyStrong.fontFamily
    }
}
