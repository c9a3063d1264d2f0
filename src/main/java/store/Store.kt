package store

import java.util.Collections

/**
 * Values the app keeps for the life of its process under string keys, such as the version of
 * the saved searches' data ("search_version") that the user data was last brought to.
 */
object Store {

    @JvmField
    val values: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap<String, Any?>())
}
