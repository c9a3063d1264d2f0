/*
 * Handles the answer to an upload of a batch of TimedRecord items. The records are deleted by key
 * only when the action has no error and its JSON has success set to true. For kind 0 the work is
 * guarded by CrashShield under AnrReporter; any other kind uses the same check without that guard.
 */
package app.anr

import animation.modes.TimedRecord
import app.crash.CrashShield
import app.parcel2.Action
import app.parcel2.ButtonSizes
import org.json.JSONException
import reports.ResultHelper

class BatchResultCallback : ButtonSizes {
    private val items: List<TimedRecord>
    private val kind: Int

    constructor(items: List<TimedRecord>, kind: Int) {
        this.kind = kind
        this.items = items
    }

    override fun onResult(action: Action) {
        if (kind == 0) {
            if (CrashShield.isCrashed(AnrReporter::class.java)) {
                return
            }
            try {
                // getBoolean throws JSONException when "success" is missing or is not a boolean;
                // that exception is swallowed and the records stay stored.
                val success = action.error == null && action.json?.getBoolean("success") == true
                if (success) {
                    for (record in items) {
                        ResultHelper.deleteRecord(record.key)
                    }
                }
            } catch (ignored: JSONException) {

            } catch (th: Throwable) {
                CrashShield.recordCrash(AnrReporter::class.java, th)
            }
        } else {
            // Outside kind 0, throwables other than JSONException reach the caller.
            try {
                val success = action.error == null && action.json?.getBoolean("success") == true
                if (success) {
                    for (record in items) {
                        ResultHelper.deleteRecord(record.key)
                    }
                }
            } catch (ignored: JSONException) {
            }
        }
    }
}
