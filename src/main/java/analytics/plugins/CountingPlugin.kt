/*
 * Reports ready once the events counted since the last reset reach threshold. With the default
 * threshold of 0 it is ready even before any event.
 */
package analytics.plugins

import analytics.system.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

class CountingPlugin : FlushPlugin {

    var threshold = 0
    var count = 0

    override fun reset() {
        count = 0
    }

    override fun setup(analytics: Analytics) {}
    override fun teardown() {}

    override fun isReady() = count >= threshold

    override fun onEvent(event: BaseEvent) {
        count ++
    }
}
