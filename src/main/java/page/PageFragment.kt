package page

import androidx.fragment.app.Fragment

/**
 * A page screen, backed by a [PageViewModel].
 */
class PageFragment : Fragment() {

    companion object
}
