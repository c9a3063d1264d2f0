/*
 * Formats a digit string for display by parsing it as a Long and grouping its digits in threes
 * with '.' separators. MaskOffsetMapping then maps cursor offsets between the raw and the
 * formatted text. Empty input passes through unchanged with an identity mapping.
 */
package app.ui.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Groups the digits in thousands with '.' as separator.
// "0" > "0"
// "01" > "1"
// "011" > "11"

class PriceTextTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {

        val originalText = text.text

        val mask: String = if(originalText.isEmpty()){
            ""
        }else{
            // Text that is not a valid Long, such as text with non-digit characters or a value
            // beyond the Long range, is shown as "0".
            val value = originalText.toLongOrNull() ?: 0L
            DecimalFormat().apply {
                decimalFormatSymbols = DecimalFormatSymbols().apply {
                    groupingSeparator = '.'
                }
                isGroupingUsed = true
                // For example, "1234567" parses to 1234567 and is displayed as "1.234.567".
                groupingSize = 3
            }.format(
                value
            )
        }

        val filteredText = if(originalText.isEmpty()){
            text
        }else{
            AnnotatedString(
                text = mask
            )
        }

        val filteredRange = if(originalText.isEmpty()){
            OffsetMapping.Identity
        }else{
            MaskOffsetMapping(
                originalText,
                mask
            )
        }

        return TransformedText(
            filteredText,
            filteredRange
        )
    }

}
