package sdk

import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch

/** A batch of the Graph [requests] (each one a [GraphRequest]), sent together. */
fun RequestBatch(requests: Collection<Any?>): GraphRequestBatch = GraphRequestBatch(requests.map { it as GraphRequest })
