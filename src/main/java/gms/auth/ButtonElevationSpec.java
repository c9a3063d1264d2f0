package gms.auth;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a remote account accessor binder: the calls go to {@link #remote} under
 * the interface {@link #descriptor}. {@link #kind} tells which interface the proxy stands for; 2 is
 * the account accessor.
 */
public final class ButtonElevationSpec implements SelectionStrategy {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public ButtonElevationSpec(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The account of the remote accessor: writes the interface token, makes transaction 2 and
     * reads back a 1 marker followed by the account, or 0 for no account.
     */
    @Override
    public Account zzb() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(this.descriptor);
            this.remote.transact(2, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            return reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
