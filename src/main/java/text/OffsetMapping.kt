package text

/** Maps offsets between a text and its transformed form. */
interface OffsetMapping : androidx.compose.ui.text.input.OffsetMapping {
    companion object {
        /** The mapping of a text shown as it is. */
        @JvmField
        val IDENTITY: OffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset
            override fun transformedToOriginal(offset: Int): Int = offset
        }
    }
}
