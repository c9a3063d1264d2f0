package flags

import io.sentry.internal.debugmeta.c_2
import remoteconfig.RemoteConfigFlagsProvider

/**
 * Reads remote flags from the chained flag providers held by [flags] (the providers, in order, in
 * its first slot): the first provider holding a flag gives its value; false when none does.
 */
class FlagReader(val flags: c_2) {

    fun isEnabled(key: String): Boolean {
        for (provider in flags.b as List<*>) {
            val value = (provider as RemoteConfigFlagsProvider).getBoolean(key)
            if (value != null) return value
        }
        return false
    }
}
