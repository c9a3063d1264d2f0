package textattrs

import androidx.compose.ui.text.style.TextAlign
import textstyle.TextAlignment

/**
 * The alignment of a message's text within its lines whose packed value is [value]: 1 left,
 * 2 right, 3 center, 4 justify, 5 start, 6 end.
 */
fun ErrorMessage(value: Int): TextAlign = TextAlignment(value)
