package app.bridge

/**
 * What the metro map does when its zoom reaches each level: [NationZone], [RegionZone], [CityZone]
 * and [MetroZone], in that order.
 */
class ZGroup(
    val onNation: () -> Unit,
    val onRegion: () -> Unit,
    val onCity: () -> Unit,
    val onMetro: () -> Unit
)
