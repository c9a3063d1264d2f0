/*
 * Turns navigation values from a flow into screen changes in SelectLocalityActivity, with kind
 * choosing how each value is read. Kind 0 reads NavigationAction values and opens the filters
 * screen for a Filters action. Other kinds read NavigationEvent values and either close the
 * screen, replace the fragment in selectLocalityFrame, or only hide the loading indicator.
 */
package app.locality.flow

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import app.math2.createFiltersIntent
import app.locality.metro.MetroSelectFragment
import zone2.SelectLocalityFragment
import app.navigation.Filters
import app.navigation.NavigationAction

class LocalityNavigationCollector(
    private val activity: SelectLocalityActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the flow emits anything that is not a
                // NavigationAction; actions other than Filters are ignored.
                val action = value as NavigationAction
                if (action is Filters) {
                    activity.hideLoading()
                    activity.startActivity(createFiltersIntent(activity, action.location, false))
                }
            }
            else -> {
                // The same cast rule holds here for NavigationEvent; EmptyNavigationEvent is
                // matched by equality, not by type.
                val event = value as NavigationEvent
                if (event == EmptyNavigationEvent) {
                    activity.router.closeScreen(activity)
                } else if (event is NavigationRequest) {
                    activity.hideLoading()
                    val showZones = event.showZones
                    var tag: String? = null
                    val fragment: Fragment
                    // Outside search mode the fragment follows the selected location's type; a
                    // null location or an unlisted type falls to the activity's default fragment.
                    if (!activity.openFromSearchMode) {
                        // The next screen depends on the type of the selected location
                        val location: Location? = activity.selectedLocation()
                        val type = location?.type
                        fragment = when (type) {
                            Location.Type.REGION, Location.Type.PROVINCE -> {
                                // A region or province with zones neither requested nor available
                                // opens the text search, with isNewSearch and keyboard opening
                                // both false; otherwise the zone picker is shown.
                                if (!showZones && !event.hasZones) {
                                    val location1 = activity.selectedLocation()
                                    val fromEditSearch = activity.isFromEditSearch()
                                    LocalitySearchFragment.newInstance(location1, false, fromEditSearch, false)
                                } else {
                                    SelectLocalityFragment.newInstance(
                                        location = activity.selectedLocation(),
                                        restoreBottomSheetState = false,
                                        showZones = showZones,
                                        addToCentersList = activity.isFromEditSearch()
                                    )
                                }
                            }
                            Location.Type.CITY -> SelectLocalityFragment.newInstance(
                                location = activity.selectedLocation(),
                                restoreBottomSheetState = false,
                                showZones = showZones,
                                addToCentersList = activity.isFromEditSearch()
                            )
                            Location.Type.METRO -> MetroSelectFragment.newInstance(
                                locality = activity.selectedLocation(),
                                restoreBottomSheetState = false,
                                onMetroSelected = false,
                                addToCentersList = activity.isFromEditSearch()
                            )
                            else -> activity.createDefaultFragment()
                        }
                    } else if (activity.openMetro) {
                        // In search mode with openMetro set, the metro picker opens without a
                        // location and with its bottom sheet state restored.
                        fragment = MetroSelectFragment.newInstance(
                            restoreBottomSheetState = true,
                            onMetroSelected = true
                        )
                    } else {
                        fragment = activity.createDefaultFragment()
                    }
                    // The tag lets the fragment manager find the fragment by name; a default
                    // fragment of any other class is added with a null tag.
                    if (fragment is LocalitySearchFragment) {
                        tag = "LocalitySearchFragment"
                    } else if (fragment is SelectLocalityFragment) {
                        tag = "SelectZoneFragment"
                    } else if (fragment is MetroSelectFragment) {
                        tag = "SelectMetroFragment"
                    } else if (fragment is SearchModeFragment) {
                        tag = "SearchModeFragment"
                    }
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    // replace removes the current fragment in the screen's frame; the transaction is not
                    // put on the back stack.
                    transaction.replace(R.id.selectLocalityFrame, fragment, tag)
                    transaction.commit()
                } else {
                    // Any other event only hides the loading indicator.
                    activity.hideLoading()
                }
            }
        }
    }
}
