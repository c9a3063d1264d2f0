package requests

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import model.WorkSpec

/**
 * Builds a one-time work request for [workerClass] from its [workSpec].
 */
class OneTimeRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    val workSpec = WorkSpec()
    private var requestPolicy = 0

    /**
     * Runs the request as expedited work; [policy] is an [OutOfQuotaPolicy] counted from 1 and
     * says what happens when the expedited quota is used up.
     */
    fun setRequestPolicy(policy: Int): OneTimeRequestBuilder {
        requestPolicy = policy
        return this
    }

    fun build(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass).setInputData(workSpec.input)
        workSpec.constraints?.let { builder.setConstraints(it.toConstraints()) }
        if (requestPolicy > 0) {
            builder.setExpedited(OutOfQuotaPolicy.entries[requestPolicy - 1])
        }
        return builder.build()
    }
}
