package storage

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Key-value store whose values are written as JSON with [json].
 */
class JsonKeyValueStore(val context: Context, val json: Json) : KeyValueStore
