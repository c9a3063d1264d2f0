/*
 * Parcelable reply to an account resolution, holding a version, an account accessor binder, a
 * connection result and two flags, with CREATOR from SwitchingParcelCreator case 5. equals
 * compares only the connection result and the accessors. Each binder becomes a SelectionStrategy:
 * either the local interface found under the IAccountAccessor descriptor, or a new
 * ButtonElevationSpec over the binder. The two accessors are then compared with
 * GetBannersContinuation.equal, so version and both flags play no part in equality.
 */
package gms.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.SafeParcelWriter;
import lorrirex.SwitchingParcelCreator;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new SwitchingParcelCreator(5);
    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;
    public final boolean fromCrossClientAuth;
    public final boolean saveDefaultAccount;
    public final int version;

    public ResolveAccountResponse(int version, IBinder iBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = iBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse) obj;
        // This object's connectionResult is dereferenced without a null check, so it must be
        // non-null for equals to work.
        if (!this.connectionResult.equals(resolveAccountResponse.connectionResult)) {
            return false;
        }
        // otherAccessor stays null when the other response has no binder.
        SelectionStrategy otherAccessor = null;
        IBinder iBinder = this.accountAccessor;
        SelectionStrategy ownAccessor;
        if (iBinder == null) {
            ownAccessor = null;
        } else {
            // reads the stub's static field before resolving the local interface
            int stubFlag = AccountAccessorStub.initFlag;
            // queryLocalInterface returns the in-process object when the binder lives in this
            // process, and null for a remote binder.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A remote binder, or a local object that is not a SelectionStrategy, is wrapped in a
            // new ButtonElevationSpec, with the descriptor and 2 passed as given.
            ownAccessor = localInterface instanceof SelectionStrategy ? (SelectionStrategy) localInterface
                    : new ButtonElevationSpec(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
        }
        IBinder iBinder2 = resolveAccountResponse.accountAccessor;
        if (iBinder2 != null) {
            int stubFlag = AccountAccessorStub.initFlag;
            IInterface localInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = localInterface instanceof SelectionStrategy ? (SelectionStrategy) localInterface
                    : new ButtonElevationSpec(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 2);
        }
        return GetBannersContinuation.equal(ownAccessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 5 are written in order. Both booleans go out as ints 1 or 0 under size-4
        // headers, and the binder and connection result use their own field writers.
        int headerPosition = SafeParcelWriter.beginObject(parcel, 20293);
        SafeParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.writeBinderField(parcel, 2, this.accountAccessor);
        SafeParcelWriter.writeParcelableField(parcel, 3, this.connectionResult, flags);
        SafeParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        SafeParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClientAuth ? 1 : 0);
        SafeParcelWriter.endObject(parcel, headerPosition);
    }
}
