package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles used when no theme provides others. */
val DefaultTypography: Typography = Typography(
    title1 = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold),
    title2 = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    headline = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    body = TextStyle(fontSize = 17.sp, lineHeight = 22.sp),
    bodyStrong = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    subHead = TextStyle(fontSize = 15.sp, lineHeight = 20.sp),
    subHeadStrong = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    footnote = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    footnoteStrong = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold),
    caption1 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    caption1Strong = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold),
)

/**
 * The app's text styles of the current theme, with the roles of the app bar: its title is drawn in
 * the headline style and its subtitle in the sub-head style.
 */
class AppTypography(val styles: Typography = DefaultTypography) {
    companion object {
        /** The app's text styles, as the Compose screens are themed with them: [Store.theme]. */
        @JvmStatic
        val instance: AppTypography
            get() = Store.theme
    }

    val title: TextStyle
        get() = styles.headline

    val subtitle: TextStyle
        get() = styles.subHead

    /** The largest title, of screen headers. */
    val title1: TextStyle
        get() = styles.title1

    /** The body text style, of plain running text. */
    val body: TextStyle
        get() = styles.body

    /** The background of the top app bar: white, as the theme's colours give it. */
    @JvmField
    val topBarContainerColor: State<Color> = mutableStateOf(Color(0xFFFFFFFF))

    /** The title and icons drawn on the top app bar: the body text colour. */
    @JvmField
    val topBarContentColor: State<Color> = mutableStateOf(Color(0xFF212121))
}

/** The app's text styles of the current theme. */
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
