package reports

import app.parcel2.ButtonSizes
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

/**
 * The instrument reports kept on disk (ANR reports among them): where they are, which threads they
 * are about, sending them and deleting the sent ones.
 */
object ResultHelper {

    /** Whether [thread] is running SDK code, the only threads whose hangs are reported. */
    @JvmStatic
    fun isTrackedThread(thread: Thread): Boolean = InstrumentUtility.isSDKRelatedThread(thread)

    /** The folder of the stored reports; null when it cannot be made. */
    @JvmStatic
    fun getReportsDir(): File? = InstrumentUtility.getInstrumentReportDir()

    /** Posts [reports] under [key] in one request; [callback] gets the outcome. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: ButtonSizes) {
        InstrumentUtility.sendReports(key, reports, callback.asGraphCallback())
    }

    /** Deletes the stored report named [key]; false when there was nothing to delete. */
    @JvmStatic
    fun deleteRecord(key: String?): Boolean = InstrumentUtility.deleteFile(key)
}
