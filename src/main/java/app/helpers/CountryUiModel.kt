/*
 * Describes a country for display by key, description, optional icon and external flag, compared
 * by all four fields.
 */
package app.helpers

class CountryUiModel(
    val key: String,
    val description: String,
    val icon: Int?,
    val isExternal: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryUiModel) return false
        return key == other.key &&
                description == other.description &&
                icon == other.icon &&
                isExternal == other.isExternal
    }

    /**
     * Same 31-based scheme as CountryData, with a null icon counting as 0, so it agrees with
     * equals.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + isExternal.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryUiModel(key=$key, description=$description, icon=$icon, isExternal=$isExternal)"
    }
}
