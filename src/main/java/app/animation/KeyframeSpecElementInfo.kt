/*
 * Holds one keyframe's vector value and easing as a value object whose equality and hash use both
 * fields, with a text form naming a fixed arcMode.
 */
package app.animation

class KeyframeSpecElementInfo<V : TrimPath>(
    val vectorValue: V,
    val easing: AnimationSpec
)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        return other is KeyframeSpecElementInfo<*>
                && vectorValue == other.vectorValue
                && easing == other.easing
    }

    override fun hashCode(): Int
    {
        // Computes (vector*31 + easing)*31 + 0; the constant term matches the fixed arcMode value
        // 0 shown in toString.
        var result = vectorValue.hashCode() * 31
        result = (result + easing.hashCode()) * 31
        return result + 0.hashCode()
    }

    override fun toString(): String
    {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, " +
                "easing=$easing, " +
                "arcMode=ArcMode(value=0))"
    }
}
