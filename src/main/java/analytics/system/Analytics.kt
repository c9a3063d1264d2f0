package analytics.system

import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.CoroutineConfiguration

/**
 * The Segment analytics instance the timeline plugins run in. [flowHolder] is the store, scope and
 * dispatchers its work runs on, which Segment's Analytics provides itself.
 */
open class Analytics(configuration: Configuration) :
    com.segment.analytics.kotlin.core.Analytics(configuration) {

    val flowHolder: CoroutineConfiguration
        get() = this
}
