package app.activity

import android.os.Bundle
import app.media.adapters.AdRepository
import contracts.AdInfoSerializer

/**
 * The registry of activity result launchers, by key: the request code of each registered key, the
 * keys launched and still waiting for a result, the live callbacks, and the results that arrived
 * while no callback was live (parsed in [pendingResults], raw in [pendingResultBundle]).
 */
abstract class ParamsMapper {

    /** The request code of each registered key. */
    @JvmField
    val requestCodes = LinkedHashMap<String, Int>()

    /** The keys launched whose result has not arrived yet. */
    @JvmField
    val launchedKeys = ArrayList<String>()

    /** The live callback (with its contract) of each key, from ON_START to ON_STOP. */
    @JvmField
    val callbacks = LinkedHashMap<String, ChoiceOwner>()

    /** Parsed results held for keys with no live callback. */
    @JvmField
    val pendingResults = LinkedHashMap<String, Any?>()

    /** Raw results (activity results, by key) held for keys with no live callback. */
    @JvmField
    val pendingResultBundle = Bundle()

    /** Starts the request [requestCode] through [contract] with [input] and the launch [options]. */
    abstract fun onLaunch(requestCode: Int, contract: AdInfoSerializer, input: Any?, options: AdRepository?)

    /**
     * Forgets [key]: its request code (unless a launch is still waiting for its result), its
     * callback and any result held for it.
     */
    fun unregister(key: String) {
        if (!launchedKeys.contains(key)) {
            requestCodes.remove(key)
        }
        callbacks.remove(key)
        pendingResults.remove(key)
        pendingResultBundle.remove(key)
    }
}
