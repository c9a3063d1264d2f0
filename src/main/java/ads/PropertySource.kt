package ads

/**
 * The ads (properties) stored on the device, as the ad details repository reads them; the
 * component builds it as [property.PropertyRepository] (the same binding id).
 */
typealias PropertySource = property.PropertyRepository
