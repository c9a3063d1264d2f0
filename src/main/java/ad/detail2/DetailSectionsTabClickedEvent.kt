/*
 * Reports a tab click in an ad's detail sections, exposing the ad through getIcon and the fixed
 * AdDetail entry point through getInfo.
 */
package ad.detail2

import ad.detail.AdSectionType
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo

class DetailSectionsTabClickedEvent(
    val adInfo: AdInfo,
    val section: AdSectionType,
    val tabIndex: Int
) : HasIcon, HasInfo {
    /**
     * Reads the info field declared below, which is set during construction before any call can
     * reach this method.
     */
    override fun getInfo() = info


    override fun getIcon(): AdInfo = adInfo

    /**
     * Holds the same constant on every instance, so equals skips it while hashCode still mixes it
     * in, and equal events still share a hash.
     */
    private val info: EntryPoint = EntryPoint.AdDetail

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailSectionsTabClickedEvent) return false

        if (adInfo != other.adInfo) return false
        if (section != other.section) return false
        return tabIndex == other.tabIndex
    }

    override fun hashCode(): Int {
        var result = adInfo.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + tabIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailSectionsTabClickedEvent(adInfo=$adInfo, entryPoint=$info, section=$section, tabIndex=$tabIndex)"
    }
}
