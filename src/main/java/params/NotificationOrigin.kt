package params

import java.io.Serializable

/** The search results were opened from a push notification of a saved search. */
data object NotificationOrigin : Serializable
