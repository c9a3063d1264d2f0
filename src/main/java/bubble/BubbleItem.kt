package bubble

/** One image of a bubble: an attachment of the image message. */
typealias BubbleItem = chat.AttachmentData
