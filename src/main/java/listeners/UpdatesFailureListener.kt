package listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope

/**
 * Closes [scope] with the failure of a location updates registration (kind 19, the one of
 * locality.LocationUpdatesCollector), so the collector of the updates flow sees the error. It is
 * handed either the failure itself or the completed registration task; a successful task leaves
 * the scope open.
 */
class UpdatesFailureListener(
    @JvmField val scope: ProducerScope<*>,
    @JvmField val kind: Int,
) : (Any?) -> Unit, OnFailureListener {

    override fun invoke(value: Any?) {
        when (value) {
            is Throwable -> scope.close(value)
            is Task<*> -> if (value.isComplete && !value.isSuccessful) {
                scope.close(value.exception)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        scope.close(exception)
    }
}
