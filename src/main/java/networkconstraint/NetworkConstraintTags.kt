package networkconstraint

import androidx.work.Logger

/** The log tag of the network constraint. */
object NetworkConstraintTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
