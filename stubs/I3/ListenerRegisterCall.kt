// Stand-in for the register call that Play services' RegistrationMethods builder makes (a
// RegisterListenerMethod bound to its builder), which no served library exposes under this name.
// It keeps the builder it came from and the holder of the listener it registers.
package I3

import com.google.android.gms.common.api.internal.ListenerHolder

/** The register call of one listener registration. */
class ListenerRegisterCall {

    /** The holder of the listener being registered. */
    @JvmField
    var a: ListenerHolder<*>? = null

    /** The registration builder that made this call. */
    @JvmField
    var b: Any? = null
}

/** A new register call; its builder and holder are set next. */
fun d_2(): ListenerRegisterCall = ListenerRegisterCall()
