package app.ui.format

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps caret offsets between the digits typed ([original]) and the grouped text shown ([masked]).
 * The leading zeros the formatting dropped and the '.' separators it inserted are skipped over.
 */
class MaskOffsetMapping(
    private val original: String,
    private val masked: String
) : OffsetMapping {

    // Characters of the original text that have no counterpart in the mask (dropped leading zeros);
    // input that did not parse as a number keeps none of its characters in a known place.
    private val dropped: Int = if (original.toLongOrNull() != null) {
        (original.length - masked.count { it != SEPARATOR }).coerceAtLeast(0)
    } else {
        0
    }

    override fun originalToTransformed(offset: Int): Int {
        val kept = (offset - dropped).coerceAtLeast(0)
        if (kept == 0) return 0
        var seen = 0
        for (i in masked.indices) {
            if (seen == kept) return i
            if (masked[i] != SEPARATOR) seen++
        }
        return masked.length
    }

    override fun transformedToOriginal(offset: Int): Int {
        val chars = masked.take(offset.coerceIn(0, masked.length)).count { it != SEPARATOR }
        if (chars == 0) return 0
        return (chars + dropped).coerceAtMost(original.length)
    }

    private companion object {
        const val SEPARATOR = '.'
    }
}
