package events

import analytics.Origin
import app.analytics2.EntryPoint
import app.home.event.SearchTypeOpenedEvent
import app.label.AnalyticsEvent

/*
 * The analytics events of the home page. The category is "Home" as for the other home events;
 * the action names the control that was used.
 */

/** A recently viewed ad was opened from the home page; [position] is its place in the list. */
class RecentItemClickEvent(val position: Int) :
    AnalyticsEvent("Home", "Recent Item Clicked", position.toString())

/** A saved ad was opened from the home page; [position] is its place in the list. */
class SavedItemClickEvent(val position: Int) :
    AnalyticsEvent("Home", "Saved Item Clicked", position.toString())

/** The locality picker was opened from the home page. */
object SelectLocalityEvent : AnalyticsEvent("Home", "Select Locality Clicked", null)

/** The app logo was tapped; [origin] is where it was shown. */
class LogoClickEvent(val origin: Origin) : AnalyticsEvent("Home", "Logo Clicked", origin.name)

/** The action of the home page header was tapped. */
class HeaderActionEvent : AnalyticsEvent("Home", "Header Action Clicked", null)

/** The search modes offered on the home page, as the search type events name them. */
val AreaSearchEntry: SearchTypeOpenedEvent.Type = SearchTypeOpenedEvent.Type.AREA
val MapSearchEntry: SearchTypeOpenedEvent.Type = SearchTypeOpenedEvent.Type.MAP
val DrawSearchEntry: SearchTypeOpenedEvent.Type = SearchTypeOpenedEvent.Type.DRAW
val NearbySearchEntry: SearchTypeOpenedEvent.Type = SearchTypeOpenedEvent.Type.NEARBY
val TravelTimeSearchEntry: SearchTypeOpenedEvent.Type = SearchTypeOpenedEvent.Type.TRAVEL_TIME

/** A way of searching was chosen on the home page. */
fun SearchModeSelectedEvent(type: SearchTypeOpenedEvent.Type): SearchTypeOpenedEvent =
    SearchTypeOpenedEvent(type, EntryPoint.Home)
