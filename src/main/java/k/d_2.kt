package k

import android.content.Context
import android.content.DialogInterface

/**
 * The parts of an alert dialog being built, as [D7.b_2] holds them: [a] the dialog's themed
 * context, [d] the title, [f] the message, [g] and [h] the positive button's text and listener,
 * [i] and [j] the negative button's, [k] whether back or a tap outside closes it.
 */
class d_2(@JvmField val a: Context) {

    @JvmField
    var d: CharSequence? = null

    @JvmField
    var f: CharSequence? = null

    @JvmField
    var g: CharSequence? = null

    @JvmField
    var h: DialogInterface.OnClickListener? = null

    @JvmField
    var i: CharSequence? = null

    @JvmField
    var j: DialogInterface.OnClickListener? = null

    @JvmField
    var k: Boolean = true
}
