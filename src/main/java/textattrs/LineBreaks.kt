package textattrs

/** Packed line-break configurations: strategy, strictness and word break, a byte each. */
object LineBreaks {
    /** The simple configuration: simple strategy (1), normal strictness (3), default word break (1). */
    const val simple: Int = 1 or (3 shl 8) or (1 shl 16)
}
