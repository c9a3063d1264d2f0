/*
 * Holds one country's label, name, optional icon and external flag, with value equality over all
 * four fields.
 */
package app.helpers

class CountryData(val label: String, val countryName: String, val icon: Int?, val isExternal: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is CountryData) {
            false
        } else label == other.label && countryName == other.countryName && icon == other.icon && isExternal == other.isExternal
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier, a null icon counting
     * as 0, so objects that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var hashCode: Int
        val num1 = label.hashCode() * 31 + countryName.hashCode()
        val icon = icon
        hashCode = icon?.hashCode() ?: 0
        return (num1 * 31 + hashCode) * 31 + isExternal.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("CountryData(label=").append(label).append(", countryName=").append(countryName).append(", icon=").append(icon).append(", isExternal=").append(isExternal).append(")").toString()
    }
}
