package views

/**
 * A value handed on together with the [tag] of the role it plays (the kind of callback, strategy
 * or delegate it is), so the receiver can tell apart values of the same type.
 */
open class HolderValue(@JvmField val value: Any?, @JvmField val tag: Int) {

    /** A holder whose value is a delegate or token handed to a listener. */
    class Tagged(value: Any?, tag: Int) : HolderValue(value, tag)
}
