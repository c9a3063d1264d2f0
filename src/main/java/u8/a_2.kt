package u8

import android.os.Bundle

/**
 * The callbacks of a Play services loader host: [Q] creates the loader, [L] receives its data, [K]
 * hears it reset, and [M] takes an analytics event's parameters.
 */
interface a_2 {

    fun K()

    fun L(data: Any?)

    fun M(bundle: Bundle?)

    fun Q(): Any
}
