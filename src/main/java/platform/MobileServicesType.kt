package platform

/**
 * The mobile services a device offers: Google Play services or Huawei Mobile Services.
 */
enum class MobileServicesType {
    GOOGLE,
    HUAWEI,
}
