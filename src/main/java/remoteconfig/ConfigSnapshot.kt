package remoteconfig

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One fetched remote-config template as kept on disk: the parameter values in [configs], the
 * rollouts that decided some of them and the version of the template they came from.
 */
class ConfigSnapshot(
    val configs: JSONObject,
    val fetchTimeMillis: Long,
    val rollouts: JSONArray,
    val templateVersion: Long,
) {

    /**
     * The JSON form written to the storage file; [fromJson] reads it back.
     */
    fun toJson(): JSONObject =
        JSONObject()
            .put(KEY_CONFIGS, configs)
            .put(KEY_FETCH_TIME, fetchTimeMillis)
            .put(KEY_ROLLOUTS, rollouts)
            .put(KEY_TEMPLATE_VERSION, templateVersion)

    override fun toString(): String = toJson().toString()

    companion object {
        private const val KEY_CONFIGS = "configs_key"
        private const val KEY_FETCH_TIME = "fetch_time_key"
        private const val KEY_ROLLOUTS = "rollout_metadata_key"
        private const val KEY_TEMPLATE_VERSION = "template_version_number_key"

        /**
         * Reads a snapshot written by [toJson]; rollouts and template version are optional, as
         * files written before they existed lack them.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): ConfigSnapshot =
            ConfigSnapshot(
                json.getJSONObject(KEY_CONFIGS),
                json.getLong(KEY_FETCH_TIME),
                json.optJSONArray(KEY_ROLLOUTS) ?: JSONArray(),
                json.optLong(KEY_TEMPLATE_VERSION, 0L),
            )
    }
}
