package model

import ad.detail2.AdInfo

/**
 * What the contact form's title is chosen from: the [preset] request the form opens with (a lead
 * already sent), the form's [settings], and the ad the contact is about ([selection]).
 */
open class ContactArguments(
    @JvmField val preset: String?,
    @JvmField val settings: Settings,
    @JvmField val selection: AdInfo?,
) {

    /** The form's settings: [enabled] when the advertiser is an agency, whose contact options it offers. */
    class Settings(@JvmField val enabled: Boolean)
}
