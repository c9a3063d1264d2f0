package features

/**
 * A named capability flag, [key], with the [value] it is reported with.
 */
class AttachmentItem(val key: String, val value: Long)
