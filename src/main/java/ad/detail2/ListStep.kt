package ad.detail2

import ad.screen.AdDetailStep

/** The ad's status was changed from a list of ads. */
object ListStep : AdDetailStep()
