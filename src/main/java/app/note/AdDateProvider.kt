package app.note

/**
 * The settings that decide which date a note screen shows for an ad.
 */
class AdDateSettings(
    /** Whether the ad's own date is shown; when off (or never stored) the current time is shown. */
    @JvmField val adDateFlag: Boolean?,
)

/**
 * Gives the date shown with an ad's note, following [settings].
 */
class AdDateProvider(@JvmField val settings: AdDateSettings)
