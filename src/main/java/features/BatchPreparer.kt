package features

import com.facebook.GraphRequestBatch
import com.facebook.internal.Validate

/** Readies a batch of Graph requests for sending: it must hold requests, and no null one. */
object BatchPreparer {
    @JvmStatic
    fun prepare(batch: GraphRequestBatch) {
        Validate.notEmptyAndContainsNoNulls(batch, "requests")
    }
}
