package networkspec

import android.net.NetworkRequest

/**
 * The network a job needs, or null when only the network type matters.
 */
class NetworkRequestHolder(@JvmField val request: NetworkRequest?)
