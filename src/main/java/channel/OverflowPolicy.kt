package channel

/** What a buffered flow does when its buffer is full: the project's [channels.BufferOverflow]. */
typealias OverflowPolicy = channels.BufferOverflow
