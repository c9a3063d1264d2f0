package T0

import android.graphics.Typeface

/*
 * Compose's font classes under the names the app's typeface code uses.
 */

/** A font weight, from 1 to 1000 ([FontStyle.Normal] is 400). */
typealias FontStyle = androidx.compose.ui.text.font.FontWeight

/** A generic font family (sans-serif, serif, monospace, cursive), known by its [name]. */
typealias FontFamilyInfo = androidx.compose.ui.text.font.GenericFontFamily

/**
 * Makes the platform typefaces for text: [variationSettingsTag] is the Compose font style value
 * (0 normal, 1 italic) and [style] the weight.
 */
interface FontProvider {

    /** The default typeface in [style] weight. */
    fun createDefault(variationSettingsTag: Int, style: FontStyle): Typeface

    /** The typeface of [family] in [style] weight. */
    fun createNamed(family: FontFamilyInfo, style: FontStyle, variationSettingsTag: Int): Typeface
}
