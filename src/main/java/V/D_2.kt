package V

/**
 * One recorded change operation with its argument slots (the app's own copy of Compose runtime's
 * operation queue, whose class is internal to the runtime): [W] is the operation, which takes W().a
 * int and W().b object arguments; the int slots sit in [e] before index [f], the object slots in [g]
 * before index [h]; bit n of [i] / [j] marks that int / object argument n was pushed.
 */
class D_2(private val operation: Operation) {

    /** Int argument slots; the operation's slots are the last W().a before [f]. */
    @JvmField
    var e: IntArray = IntArray(operation.a)

    @JvmField
    var f: Int = operation.a

    /** Object argument slots; the operation's slots are the last W().b before [h]. */
    @JvmField
    var g: Array<Any?> = arrayOfNulls(operation.b)

    @JvmField
    var h: Int = operation.b

    /** Mask of the int arguments pushed so far. */
    @JvmField
    var i: Int = 0

    /** Mask of the object arguments pushed so far. */
    @JvmField
    var j: Int = 0

    /** The operation whose arguments are being pushed. */
    fun W(): Operation = operation

    /** An operation kind: how many int ([a]) and object ([b]) arguments it takes, and their names. */
    open class Operation(@JvmField val a: Int, @JvmField val b: Int) {
        /** Name of int argument [index], for error messages. */
        open fun b(index: Int): String = "IntParameter($index)"

        /** Name of object argument [index], for error messages. */
        open fun c(index: Int): String = "ObjectParameter($index)"
    }
}
