package app.handlers

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** The Android service connection of [client] to the remote measurement service. */
class ClientConnection(@JvmField val client: RemoteServiceClient) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder?) {
        client.onServiceConnected(name)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        RemoteServiceClient.onServiceDisconnected(client, name)
    }
}
