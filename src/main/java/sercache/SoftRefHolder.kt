package sercache

import java.lang.ref.SoftReference

/**
 * Holds one class's cache entry softly, so it may be dropped when memory is low. Readers that find
 * the reference cleared build the entry again under this holder's lock.
 */
class SoftRefHolder {

    @JvmField
    @Volatile
    var reference: SoftReference<Any?> = SoftReference(null)
}
