package com.google.firebase.messaging

/**
 * Holder of the collaborators a use case, a view model helper or a client builder works with;
 * each caller knows what it put in each slot.
 */
class x_2 {

    @JvmField
    var a_7: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var f: Any? = null

    constructor()

    /**
     * A client builder: [c] holds the converter factories and [d] the call adapter factories, both
     * empty at first.
     */
    constructor(kind: Int) {
        c = ArrayList<Any>()
        d = ArrayList<Any>()
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        a_7 = first
        b = second
        c = third
        d = fourth
        e = fifth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?) :
        this(first, second, third, fourth, fifth) {
        f = sixth
    }
}
