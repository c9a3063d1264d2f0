package dimens

/**
 * Sizes of the attachment previews in a message thread, in dp as plain numbers.
 */
object Dimensions {
    /** Side of the round box behind an attachment's icon. */
    @JvmField
    val iconContainerSize: Float = 40f

    /** Padding between the round box and the icon inside it. */
    @JvmField
    val iconPadding: Float = 8f
}
