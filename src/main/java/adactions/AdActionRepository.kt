package adactions

import core.AppDispatchers

/** The user's actions on ads (saved, hidden, contacted), read and written on [dispatchers]. */
class AdActionRepository(val dispatchers: AppDispatchers)
