package app.blacklist

import app.params.BlacklistParamType
import app.params.ParamEntry
import app.params.WhitelistParamType

/** A greylisted ad as the marker query lists it, under the name the syncer builds it by. */
typealias Collector = ParamEntry

/** A greylisted ad the user hid: the query leaves it out of the results. */
typealias FlaggedAd = BlacklistParamType

/** Any other greylisted ad: the query keeps it in the results. */
typealias RegularAd = WhitelistParamType
