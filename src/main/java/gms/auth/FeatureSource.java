package gms.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callbacks binder a Play services broker answers a service request through
 * ("com.google.android.gms.common.internal.IGmsCallbacks"): transaction 1 hands over the status
 * code, the service binder and its extras once the service is connected.
 */
public abstract class FeatureSource extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    public FeatureSource() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The broker connected the service: [statusCode] 0 means success, [service] is its binder. */
    public abstract void onPostInitComplete(int statusCode, IBinder service, Bundle extras);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            int statusCode = data.readInt();
            IBinder service = data.readStrongBinder();
            // A 1 marks extras that are present, as the broker writes them.
            Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            onPostInitComplete(statusCode, service, extras);
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
