package app.messaging.compose

/**
 * What a cancellation runs, once: the [callback] (an androidx.fragment.app.x_2) that stops the
 * work; or, when there is none, the [viewModel] (an [EntryViewModel]) is cancelled and then
 * [onCancel] (a Runnable) runs.
 */
class CancellationHandlers(
    @JvmField val callback: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val onCancel: Any?,
)
