package pages

import androidx.fragment.app.Fragment

/**
 * A page pushed over its activity; its up button goes back through the activity's back dispatcher.
 */
open class SubPageFragment : Fragment()
