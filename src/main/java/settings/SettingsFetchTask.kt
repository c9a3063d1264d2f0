package settings

import app.core.ProfileHelper
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Fetches the crash reporter's settings on a worker thread, for the settings loader [helper] (its
 * target is the [SettingsController]). [kind] names the fetch: 0 asks the settings service.
 */
class SettingsFetchTask(private val helper: ProfileHelper, private val kind: Int) : Callable<JSONObject?> {

    override fun call(): JSONObject? {
        check(kind == 0) { "Unknown settings fetch kind $kind" }
        val controller = helper.target as SettingsController
        return controller.spiCall.invoke(controller.request)
    }
}
