package ad.detail2

/**
 * The gas offer of the ad detail promo box.
 */
object AdPromoBoxKind : GroupItem
