package r2

import java.io.Serializable

/**
 * Hears the profile installer's outcome (its DiagnosticsCallback): [i] a diagnostic about the
 * profile found, [f] the result [code] with its [data] (a Throwable for the failures).
 */
interface b_2 {

    fun i()

    fun f(code: Int, data: Serializable?)
}
