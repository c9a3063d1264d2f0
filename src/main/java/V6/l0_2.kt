package V6

import android.os.IInterface
import com.google.android.gms.common.internal.BaseGmsClient

/** The service interface of the connected client (its getService). */
fun BaseGmsClient<*>.n(): IInterface = service
