package values

import io.sentry.q0_2

/** The value of a JSON null (already consumed by the caller): always null. [kind] tags the reader. */
class NullValue(val kind: Int) : q0_2 {
    override fun c(): Any? = null
}
