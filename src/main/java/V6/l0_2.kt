package V6

import android.os.IInterface
import com.google.android.gms.common.internal.BaseGmsClient

/** A connected Play services client, under the name the FIDO2 calls use. */
typealias l0_2 = BaseGmsClient<*>

/** The service interface of the connected client (its getService). */
fun BaseGmsClient<*>.n(): IInterface = service
