package connection

import gms.auth.ConnectionTask

/** A connection request to a Play services API; its outcome goes to [listener]. */
class ConnectionApi(val listener: ConnectionTask)
