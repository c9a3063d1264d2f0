package app.result

import androidx.activity.result.ActivityResultCallback

/**
 * Receives the output of an activity launched for a result. The launchers of this app are built on
 * contracts whose output is untyped (Any?), so the output is cast to [T] before it is handed on;
 * a launcher whose contract answers another type throws ClassCastException.
 */
interface ResultCallback<T> : ActivityResultCallback<Any?> {

    fun onSearchResult(activityResult: T)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        onSearchResult(result as T)
    }
}
