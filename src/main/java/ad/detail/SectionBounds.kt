/*
 * Records the vertical span of one ad detail section, from topY to bottomY, with value equality
 * over all three fields.
 */
package ad.detail

class SectionBounds(
    val section: AdSectionType,
    val topY: Int,
    val bottomY: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionBounds) return false
        if (this.section != other.section) return false
        if (this.topY != other.topY) return false
        if (this.bottomY != other.bottomY) return false
        return true
    }

    /**
     * For a section hash h, topY 10 and bottomY 50, the result is 961h + 360.
     */
    override fun hashCode(): Int {
        var result = this.section.hashCode()
        result = 31 * result + this.topY
        result = 31 * result + this.bottomY
        return result
    }

    override fun toString(): String {
        return "SectionWithY(section=${this.section}, topY=${this.topY}, bottomY=${this.bottomY})"
    }
}
