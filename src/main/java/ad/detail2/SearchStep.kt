package ad.detail2

import ad.screen.AdDetailStep

/** The ad's status was changed from the search results. */
object SearchStep : AdDetailStep()
