package H6

import app.parcel2.ButtonSizes
import java.io.File
import org.json.JSONArray

/**
 * The crash report store of the Facebook SDK's instrumentation ([reports.ResultHelper]), under the
 * names the crash report upload uses.
 */
object ResultHelper {

    /** The directory the crash reports are written to, or null when it cannot be used. */
    @JvmStatic
    fun getCrashDirectory(): File? = reports.ResultHelper.getReportsDir()

    /** Sends [records] under [key]; [callback] is told the outcome and deletes what was sent. */
    @JvmStatic
    fun store(key: String, records: JSONArray, callback: ButtonSizes) =
        reports.ResultHelper.sendReports(key, records, callback)
}
