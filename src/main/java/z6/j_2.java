package z6;

import android.os.RemoteException;

/**
 * A call to a Play services client (the API's RemoteCall): runs against the connected [client] and
 * completes [completionSource] (a TaskCompletionSource) with its result. Parameters are plain
 * objects, as each implementation casts them to the client and source types of its API.
 */
public interface j_2 {

    void accept(Object client, Object completionSource) throws RemoteException;
}
