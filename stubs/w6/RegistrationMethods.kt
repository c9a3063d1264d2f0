// Stand-in for Play services' RegistrationMethods builder (the listener registration of a Play
// services API: the register call, the unregister call, the listener holder and the method key).
// Play services' internals are not on the class path; the fields keep the builder's plain values.
package w6

/** The parts of a listener registration as they are set, one by one, before the call is made. */
class RegistrationMethodsBuilder {
    /** The method key the API manager is given. */
    @JvmField
    var a: Int = 0

    /** The call that registers the listener. */
    @JvmField
    var b: Any? = null

    /** The call that unregisters it. */
    @JvmField
    var c: Any? = null

    /** The holder of the listener being registered. */
    @JvmField
    var d: Any? = null
}

/** A new, empty registration builder. */
fun l(): RegistrationMethodsBuilder = RegistrationMethodsBuilder()
