package trimming

import crash.StackTraceTrimmer

/**
 * Trims a stack trace from the middle out: keeps the first and last frames, [trimmedSize] in all
 * (the first half rounded up), so both where it was thrown and where it started stay.
 */
class MiddleOutTrimmer(private val trimmedSize: Int) : StackTraceTrimmer {

    override fun trim(array: Array<StackTraceElement>): Array<StackTraceElement> {
        if (array.size <= trimmedSize) return array
        val backHalf = trimmedSize / 2
        val frontHalf = trimmedSize - backHalf
        return Array(trimmedSize) { index ->
            if (index < frontHalf) array[index] else array[array.size - backHalf + (index - frontHalf)]
        }
    }
}
