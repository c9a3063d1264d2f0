/*
 * Casts the callback argument according to kind and forwards it to the emitter. Kind 0 emits the
 * whole address list and kind 2 emits its first element, each followed by completion. Any other
 * kind treats the argument as an exception and reports it.
 */
package app.geocoding

import ads.EntryViewModel
import android.location.Address
import collections.ListUtils

/**
 * Forwards geocoder results and errors to an emitter; [kind] selects the handling.
 */
class ResultCallback(
    private val continuation: EntryViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val addresses = p1 as List<Address>

                continuation.onNext(addresses)
                continuation.onComplete()
            }

            1 -> {
                val e = p1 as Exception
                continuation.onError(e)
            }

            2 -> {
                // A null list emits null instead of failing the cast.
                val addresses = p1 as List<Address>?
                val address = addresses?.let { ListUtils.firstOrNull(it) }
                continuation.onNext(address)
                continuation.onComplete()
            }

            else -> {
                val e = p1 as Exception
                continuation.onError(e)
            }
        }
    }
}
