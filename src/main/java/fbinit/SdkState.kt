package fbinit

import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the Facebook SDK: [initialized] is set once the SDK has started.
 */
object SdkState {

    @JvmField
    val initialized = AtomicBoolean(false)
}
