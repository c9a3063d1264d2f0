package app.crashstore

import java.io.File
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/** The folders of the crash reporting sessions, one under [root] for each session. */
class SessionFiles(private val root: File) {

    /** The file [name] of the session [sessionId]; its folder is made when missing. */
    fun getSessionFile(sessionId: String, name: String): File {
        val folder = File(root, sessionId)
        folder.mkdirs()
        return File(folder, name)
    }
}

/**
 * Writes the metadata of crash reporting sessions (custom keys, rollouts) as JSON files of the
 * sessions' folders in [files].
 */
class SessionMetadataStore(@JvmField val files: SessionFiles) {

    /**
     * Writes the custom [keys] of the session [sessionId], replacing the ones written before;
     * the keys the SDK sets itself ([isInternal]) go to a file of their own.
     */
    fun writeKeyData(sessionId: String, keys: Map<*, *>, isInternal: Boolean) {
        val json = JSONObject()
        for ((key, value) in keys) {
            json.put(key.toString(), value?.toString())
        }
        write(files.getSessionFile(sessionId, if (isInternal) "internal-keys" else "keys"), json.toString())
    }

    /** Writes the [rollouts] (rollout records) of the session [sessionId], replacing the ones before. */
    fun writeRollouts(sessionId: String, rollouts: List<*>) {
        val array = JSONArray()
        for (rollout in rollouts) {
            val record = rollout as RolloutRecord
            array.put(
                JSONObject()
                    .put("rolloutId", record.rolloutId)
                    .put("parameterKey", record.parameterKey)
                    .put("parameterValue", record.parameterValue)
                    .put("variantId", record.variantId)
                    .put("templateVersion", record.templateVersion)
            )
        }
        write(files.getSessionFile(sessionId, "rollouts-state"), JSONObject().put("rollouts", array).toString())
    }

    private fun write(file: File, text: String) {
        file.writeText(text, CHARSET)
    }

    companion object {
        /** The encoding of the metadata files. */
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8
    }
}
