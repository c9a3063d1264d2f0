package instrument

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Facebook SDK's instrument report files under the names the instrumentation code uses: the
 * directory the crash, ANR and error reports are written to, reading one back and sending a batch.
 */
object InstrumentUtils {

    /** The directory of the instrument reports; null when it cannot be made. */
    @JvmStatic
    fun getReportDir(): File? = InstrumentUtility.getInstrumentReportDir()

    /** The report file [name] as JSON; null when it is missing or unreadable, and then deleted. */
    @JvmStatic
    fun readFile(name: String): JSONObject? = InstrumentUtility.readFile(name, true)

    /** Sends [reports] under [key] to the app's instruments endpoint; [callback] gets the response. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        InstrumentUtility.sendReports(key, reports, callback)
    }
}
