package params

import java.io.Serializable

/** The search results were opened from an alert email of a saved search. */
data object AlertEmailOrigin : Serializable
