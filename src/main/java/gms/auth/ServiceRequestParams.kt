package gms.auth

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import attachments.AttachmentItem
import com.google.android.gms.common.api.Scope
import lorrirex.SwitchingParcelCreator

/**
 * A request to bind a remote service: which service and client version, the calling package,
 * the account and scopes asked for, extra values, the capabilities wanted, and the telemetry
 * settings. Written by [SwitchingParcelCreator.writeRequestToParcel].
 */
class ServiceRequestParams(
    @JvmField val version: Int,
    @JvmField val serviceId: Int,
    @JvmField val clientVersion: Int,
    @JvmField val callingPackage: String?,
    @JvmField val accountBinder: IBinder?,
    scopes: Array<Scope?>?,
    @JvmField val extras: Bundle?,
    @JvmField val account: Account?,
    defaultFeatures: Array<AttachmentItem?>?,
    apiFeatures: Array<AttachmentItem?>?,
    @JvmField val connectionInfoSupported: Boolean,
    @JvmField val telemetryConfiguration: Int,
    @JvmField val telemetryRequested: Boolean,
    @JvmField val attributionTag: String?,
) : AbstractSafeParcelable() {

    // The arrays may hold null entries; they are written as empty slots, which the reader turns
    // back into nulls.

    /** The scopes asked for. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val scopes: Array<Scope>? = scopes as Array<Scope>?

    /** The capabilities every client of the service needs. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val defaultFeatures: Array<AttachmentItem>? = defaultFeatures as Array<AttachmentItem>?

    /** The capabilities this client's API needs. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val apiFeatures: Array<AttachmentItem>? = apiFeatures as Array<AttachmentItem>?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        SwitchingParcelCreator.writeRequestToParcel(this, dest, flags)
    }

    companion object {
        /** No scopes asked for. */
        @JvmField
        val DEFAULT_SCOPES: Array<Scope?> = arrayOf()

        /** No capabilities asked for. */
        @JvmField
        val DEFAULT_FEATURES: Array<AttachmentItem?> = arrayOf()

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequestParams> = SwitchingParcelCreator(9)
    }
}
