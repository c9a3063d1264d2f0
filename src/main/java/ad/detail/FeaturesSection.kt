/*
 * Section state for a feature list of any section type, exposing its title and line cap through
 * AdSectionSpec; maxLines defaults to Int.MAX_VALUE. Equality and hashing are written by hand over
 * type, features, title and maxLines, so equal instances hash alike.
 */
package ad.detail

import app.ui.model2.StringValue
import app.ui.model2.TextSource

class FeaturesSection(
    type: AdSectionType,
    val features: List<*>,
    private val title: StringValue,
    private val maxLines: Int = Int.MAX_VALUE,
) : SectionState(type), AdSectionSpec {
    override fun getMaxLines(): Int {
        return maxLines
    }

    override fun getTitle(): TextSource {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FeaturesSection
        return type == other.type &&
            features == other.features &&
            title == other.title &&
            maxLines == other.maxLines
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + maxLines
        return result
    }
}
