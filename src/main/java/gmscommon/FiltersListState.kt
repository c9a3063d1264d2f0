package gmscommon

import android.os.IBinder
import android.os.IInterface

/**
 * The cancel token of a running Play services call; its remote side is a [HostActivity] proxy,
 * whose one-way transaction 2 cancels the call.
 */
interface FiltersListState : IInterface

/** The proxy of a remote cancel token reached through [binder]. */
class CancelTokenProxy(binder: IBinder) : HostActivity(binder, "com.google.android.gms.common.internal.ICancelToken"), FiltersListState
