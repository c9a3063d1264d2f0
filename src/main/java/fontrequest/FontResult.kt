package fontrequest

import android.graphics.Typeface

/**
 * The outcome of a downloadable font request: the loaded [typeface] when [status] is 0 (success),
 * or no typeface and the failure reason in [status].
 */
class FontResult(
    @JvmField val typeface: Typeface?,
    @JvmField val status: Int,
) {
    /** A successful result carrying [typeface]. */
    constructor(typeface: Typeface) : this(typeface, 0)

    /** A failed result with the failure reason [status]. */
    constructor(status: Int) : this(null, status)
}
