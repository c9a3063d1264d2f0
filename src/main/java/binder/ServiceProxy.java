package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a remote service interface: holds the binder of the service, the interface
 * descriptor written at the start of each call, and the transaction code calls are sent with.
 */
public class ServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int code;

    public ServiceProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
