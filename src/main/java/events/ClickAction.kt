package events

/** The action a mortgage click on the ad detail leads to, the same as [ad.detail2.AdMortgageMode]. */
typealias ClickAction = ad.detail2.AdMortgageMode
