package bubble

/** The message whose images a bubble lays out: an image message of a thread. */
typealias BubbleGroup = chat.ImageMessage
