package retryui

import androidx.lifecycle.ViewModel
import retry.EventStream

/** Backs a retry prompt: [cancelEvents] gets true when the user gives up instead of retrying. */
class RetryViewModel : ViewModel() {

    val cancelEvents: EventStream<Boolean> = EventStream()
}
