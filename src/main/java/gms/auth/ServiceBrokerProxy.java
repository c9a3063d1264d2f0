/*
 * Client-side proxy for the IGmsServiceBroker binder interface. getService marshals a callbacks
 * binder and a request into a Parcel and sends them as a synchronous transaction on the remote
 * binder.
 */
package gms.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import lorrirex.SwitchingParcelCreator;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(FeatureSource callbacks, ServiceRequestParams serviceRequestParams) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token must come first so the remote side can check the descriptor.
                // Then come the callbacks binder, a 1 marking that a request follows, and the
                // request itself.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                data.writeInt(1);
                SwitchingParcelCreator.writeRequestToParcel(serviceRequestParams, data, 0);
                // With flags 0 the call blocks until the reply parcel is filled.
                this.remote.transact(46, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, reply first, even when transact or
                // readException throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any failure, including checked remote exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
