package it.mivenia.android.agency.presentation.map

import agency.map.ActivityInjectorCallback
import agency.map.AgencyMapFragment
import androidx.fragment.app.Fragment
import app.analytics2.EntryPoint
import app.model.AgencyDetailUiModel
import app.search.SearchCriteria
import compat.IntentExtras
import base.BaseSlidingActivity
import components.GeneratedComponentOwner
import managers.ActivityComponentManager

/**
 * Map of an agency's listings, opened from the agency detail with the agency under
 * [EXTRA_AGENCY_DETAIL] and the entry point under [EXTRA_ENTRY_POINT]. The intent extras become
 * the arguments of the map screen it hosts, with both as its search criteria under "arg_agency_map".
 */
class AgencyMapActivity : BaseSlidingActivity(), GeneratedComponentOwner, navigation.NamedValue {

    /** Set once the activity's dependencies were injected. */
    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        // Variant 0 of the callback injects the agency map activity.
        addOnContextAvailableListener(ActivityInjectorCallback(this, 0))
    }

    override fun createContentFragment(): Fragment =
        AgencyMapFragment().apply {
            arguments = intent?.extras?.apply {
                // The map's view model reads the agency and the entry point as its search criteria.
                putParcelable("arg_agency_map", SearchCriteria(
                    IntentExtras.getParcelableExtra(intent, EXTRA_AGENCY_DETAIL, AgencyDetailUiModel::class.java), null, null, null, null,
                    IntentExtras.getParcelableExtra(intent, EXTRA_ENTRY_POINT, EntryPoint::class.java),
                ))
            }
        }

    /**
     * The volatile read skips the lock once a manager exists; the second check inside the lock
     * keeps two threads from each creating one.
     */
    override fun componentManager() = componentManager ?: synchronized(componentLock) {
        componentManager ?: ActivityComponentManager(this).also { componentManager = it }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    companion object {
        /** Extra holding the agency whose listings the map shows. */
        const val EXTRA_AGENCY_DETAIL = "AgencyMapActivity.AgencyDetail"

        /** Extra holding the entry point the map was opened from. */
        const val EXTRA_ENTRY_POINT = "AgencyMapActivity.EntryPoint"
    }
}
