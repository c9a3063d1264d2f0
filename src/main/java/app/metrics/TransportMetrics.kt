package app.metrics

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/** Why stored transport events were dropped unsent: the data transport runtime's reasons. */
typealias DropReason = LogEventDropped.Reason

/** The health report of the event store sent with the events: the runtime's client metrics. */
typealias MetricsReport = ClientMetrics
