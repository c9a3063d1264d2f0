package result

import androidx.activity.result.ActivityResultCallback

/**
 * Told the outcome of an activity result request (a picker's choice, a permission answer, an
 * activity's result) through [onResult], under the name the dispatchers use.
 */
interface OutcomeCallback : ActivityResultCallback<Any?> {

    fun onResult(o: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
