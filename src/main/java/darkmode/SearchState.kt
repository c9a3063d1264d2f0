package darkmode

import androidx.fragment.app.FragmentActivity

/**
 * The profile screen's dark mode helper: built in the fragment's onCreate for the activity that
 * hosts the screen, whose theme follows the dark mode the user picks.
 */
class SearchState(val activity: FragmentActivity)
