package channels

/** How a pipe buffers: its capacity and what happens when the buffer is full. */
data class PipeOptions(val capacity: Int = 0, val onOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
