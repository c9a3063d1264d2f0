package ad.detail

/**
 * The closing slot of the ad detail: the last of the main sections, holding no data, where the
 * bottom banners close the page.
 */
object EndSection : AdSection(AdSectionType.BOTTOM_BANNERS) {

    override fun toString(): String = "EndSection"
}
