package app.handlers

import android.content.ComponentName
import android.content.Context
import com.google.android.gms.measurement.internal.a_2
import java.util.ArrayDeque

/**
 * The connection of the measurement service ([owner], an [a_2]) to the remote measurement service
 * in the Play services app: commands wait in a queue while it is not connected.
 */
class RemoteServiceClient(owner: a_2) : ServiceComponent(owner) {

    private val queue = ArrayDeque<Runnable>()

    /** The remote service's component while connected, else null. */
    @Volatile
    var connectedService: ComponentName? = null
        private set

    init {
        initialize()
    }

    /** Whether the remote service is connected. */
    fun isServiceAvailable(): Boolean = connectedService != null

    /** A request for the app that owns the service; [background] when the app went to the background. */
    fun buildRequest(background: Boolean): AppRequest {
        val context: Context = (owner as a_2).a
        return AppRequest(context.packageName, background)
    }

    /** Runs [command] now when connected, else keeps it until the service connects. */
    fun enqueue(command: Runnable) {
        if (isServiceAvailable()) command.run() else queue.add(command)
    }

    /** The remote service connected: runs the commands that waited. */
    fun onServiceConnected(name: ComponentName) {
        connectedService = name
        while (queue.isNotEmpty()) queue.poll()?.run()
    }

    companion object {
        /** The remote service [name] of [client] disconnected; later commands wait again. */
        @JvmStatic
        fun onServiceDisconnected(client: RemoteServiceClient, name: ComponentName) {
            client.verifyThread()
            if (client.connectedService == null || client.connectedService == name) {
                client.connectedService = null
                (client.owner as a_2).i.verbose.logArg(name.className, "Disconnected from device MeasurementService")
            }
        }
    }
}
