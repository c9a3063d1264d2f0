package it.mivenia.android.agency.presentation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import agency.detail.AgencyDetailFragment
import app.agency.model.AgencyDetailParams
import base.BaseSlidingActivity
import components.GeneratedComponentOwner
import intents.IntentExtras
import managers.ActivityComponentManager

/**
 * Agency detail activity, hosting the agency detail screen of the agency passed in the intent
 * under "arg_agency".
 */
class AgencyDetailActivity : BaseSlidingActivity(), GeneratedComponentOwner, navigation.NamedValue {

    /** Set once the activity's dependencies were injected. */
    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    override fun createContentFragment(): Fragment {
        // A missing intent or a missing agency both fail fast instead of showing an empty screen.
        val params = intent?.let { IntentExtras.getParcelableExtra(it, ARG_AGENCY, AgencyDetailParams::class.java) }
            ?: throw IllegalArgumentException("Invalid arguments provided")
        return AgencyDetailFragment.newInstance(params)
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
        private const val ARG_AGENCY = "arg_agency"

        /** The intent that opens the detail of the agency [params] describes. */
        @JvmStatic
        fun createIntent(context: Context, params: AgencyDetailParams): Intent =
            Intent(context, AgencyDetailActivity::class.java).putExtra(ARG_AGENCY, params)

        /** Opens the detail of the agency [params] describes. */
        @JvmStatic
        fun startAgencyDetailActivity(context: Context, params: AgencyDetailParams) {
            context.startActivity(createIntent(context, params))
        }
    }
}
