package addetailevents

/*
 * Names the ad detail actions use for the ad detail event types.
 */

typealias MortgageButtonPosition = ad.detail2.AdMortgagePosition

typealias MortgageAction = ad.detail2.AdMortgageMode

typealias BookingInteraction = ad.detail2.DetailOpeningMode
