package settings

/**
 * A store of one user setting whose value goes with the app's requests, such as the currency or the
 * measurement unit.
 */
interface SettingRepository
