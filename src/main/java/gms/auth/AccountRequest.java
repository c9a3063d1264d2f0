/*
 * Parcelable request carrying a version, an Android Account, a session id and a Google sign-in
 * account, written in the safe-parcel field format. Its CREATOR is the SwitchingParcelCreator
 * built with case 4.
 */
package gms.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.measurement.SafeParcelWriter;
import lorrirex.SwitchingParcelCreator;

public final class AccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new SwitchingParcelCreator(4);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int sessionId;
    public final int version;

    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 4 are written between beginObject and endObject, which closes the object at
        // the saved header position. Ints get an explicit header of size 4, while the parcelable
        // writer handles its own header. The field numbers form the wire layout, so changing them
        // breaks readers of existing parcels.
        int headerPosition = SafeParcelWriter.beginObject(parcel, 20293);
        SafeParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.writeParcelableField(parcel, 2, this.account, flags);
        SafeParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        SafeParcelWriter.writeParcelableField(parcel, 4, this.signInAccount, flags);
        SafeParcelWriter.endObject(parcel, headerPosition);
    }
}
