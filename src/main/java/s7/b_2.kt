package s7

import android.os.Parcel
import android.os.Parcelable
import app.listings.TypedCreator
import java.util.Locale

/**
 * The saved state of a badge (its colours, text, number, placement and visibility), kept across a
 * configuration change. A field left null has not been set and the badge reads its style default
 * for it; counts left at [NOT_SET] are unset too.
 */
class b_2(
    /** The resource id of the badge drawable this state belongs to. */
    @JvmField var a: Int = 0,
) : Parcelable {
    /** Background colour. */
    @JvmField var b: Int? = null
    /** Text colour. */
    @JvmField var c: Int? = null
    /** Text appearance resource of a badge without text. */
    @JvmField var d: Int? = null
    /** Text appearance resource of a badge with text. */
    @JvmField var e: Int? = null
    /** Shape appearance resource. */
    @JvmField var f: Int? = null
    /** Shape appearance overlay resource. */
    @JvmField var g: Int? = null
    /** Shape appearance resource of a badge with text. */
    @JvmField var h: Int? = null
    /** Opacity, 0 to 255. */
    @JvmField var i: Int = 255
    /** The text shown instead of a number; null shows the number. */
    @JvmField var j: String? = null
    /** The number shown, or [NOT_SET]. */
    @JvmField var k: Int = NOT_SET
    /** The most characters shown, or [NOT_SET]. */
    @JvmField var l: Int = NOT_SET
    /** The highest number shown before it is shown as "max+", or [NOT_SET]. */
    @JvmField var m: Int = NOT_SET
    /** The locale the number is formatted in. */
    @JvmField var n: Locale? = null
    /** Content description of a badge with text. */
    @JvmField var o: String? = null
    /** Content description of a badge with neither number nor text. */
    @JvmField var p: String? = null
    /** Plurals resource of the content description of a badge with a number. */
    @JvmField var q: Int = 0
    /** String resource of the content description of a number above the maximum. */
    @JvmField var r: Int = 0
    /** Gravity of the badge on its anchor. */
    @JvmField var s: Int? = null
    /** Whether the badge is shown. */
    @JvmField var t: Boolean? = true
    /** Horizontal padding. */
    @JvmField var u: Int? = null
    /** Vertical padding. */
    @JvmField var v: Int? = null
    /** Horizontal offset of a badge without text. */
    @JvmField var w: Int? = null
    /** Vertical offset of a badge without text. */
    @JvmField var x: Int? = null
    /** Horizontal offset of a badge with text. */
    @JvmField var y: Int? = null
    /** Vertical offset of a badge with text. */
    @JvmField var z: Int? = null
    /** Additional horizontal offset. */
    @JvmField var A: Int? = null
    /** Additional vertical offset. */
    @JvmField var B: Int? = null
    /** Vertical offset adjustment at large font scales. */
    @JvmField var C: Int? = null
    /** Whether the badge is moved to stay within its grandparent's bounds. */
    @JvmField var D: Boolean? = null
    /** Shape appearance overlay resource of a badge with text. */
    @JvmField var E: Int? = null

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in TypedCreator branch 26.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeSerializable(b)
        dest.writeSerializable(c)
        dest.writeSerializable(d)
        dest.writeSerializable(e)
        dest.writeSerializable(f)
        dest.writeSerializable(g)
        dest.writeSerializable(h)
        dest.writeInt(i)
        dest.writeString(j)
        dest.writeInt(k)
        dest.writeInt(l)
        dest.writeInt(m)
        dest.writeString(o)
        dest.writeString(p)
        dest.writeInt(q)
        dest.writeSerializable(s)
        dest.writeSerializable(u)
        dest.writeSerializable(v)
        dest.writeSerializable(w)
        dest.writeSerializable(x)
        dest.writeSerializable(y)
        dest.writeSerializable(z)
        dest.writeSerializable(C)
        dest.writeSerializable(A)
        dest.writeSerializable(B)
        dest.writeSerializable(t)
        dest.writeSerializable(n)
        dest.writeSerializable(D)
        dest.writeSerializable(E)
    }

    companion object {
        /** A count that has not been set. */
        const val NOT_SET = -2

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<b_2> = TypedCreator(26) as Parcelable.Creator<b_2>
    }
}
