/*
 * A Collector variant whose only value is the ads count text.
 */
package ads.list

data class WithLabel(
        val adsCountText: String,
) : Collector
