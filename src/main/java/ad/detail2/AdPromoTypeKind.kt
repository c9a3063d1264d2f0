package ad.detail2

/**
 * The electricity offer of the ad detail promo box.
 */
object AdPromoTypeKind : GroupItem
