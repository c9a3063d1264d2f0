package sync

import java.util.Date

/** When the next sync may run: not before [notBefore]. */
class SyncPolicy(@JvmField val notBefore: Date) {

    /** Gives the policy in force. */
    fun interface Source {
        fun current(): SyncPolicy
    }
}
