package instrumentdata

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import errors.ErrorReport
import org.json.JSONException
import reports.ReportFiles

/**
 * Deletes the sent reports once the service accepted them: [kind] 0 for one crash shield report
 * ([reports] a [ReportFiles.SavedReport]), 1 for a list of error reports.
 */
class ReportCallback(private val reports: Any?, private val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error != null || response.getJSONObject()?.getBoolean("success") != true) return
            when (kind) {
                0 -> (reports as ReportFiles.SavedReport).clear()
                else -> (reports as List<*>).forEach { (it as ErrorReport).clear() }
            }
        } catch (ignored: JSONException) {
            // An answer without "success" leaves the reports to be sent again.
        }
    }
}
