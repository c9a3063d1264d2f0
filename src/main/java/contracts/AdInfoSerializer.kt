package contracts

import android.content.Intent

/**
 * A contract for starting an activity for a result: [parseResult] turns the intent and result
 * code the activity finished with into the caller's output.
 */
abstract class AdInfoSerializer {

    /** The output for the result [data] and [resultCode] the activity finished with. */
    abstract fun parseResult(data: Intent?, resultCode: Int): Any?
}
