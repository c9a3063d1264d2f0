package Q6

/** A request sent to a Play services service with a callback binder: only its [l] string is sent. */
class c_2(@JvmField val l: String?)
