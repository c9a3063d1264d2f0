/*
 * Creates a new step fragment for each pager position from the step-type list; the secondary
 * constructor first converts registration steps with toStepTypes.
 */
package app.registration2

import adapter.BaseFragmentStateAdapter
import androidx.fragment.app.Fragment
import model.StepType
import java.util.ArrayList

class StepPagerAdapter(
    fragment: RegistrationFragment,
    private val items: ArrayList<StepType>,
) : BaseFragmentStateAdapter(fragment) {

    constructor(fragment: RegistrationFragment, steps: List<state.RegistrationStep>) : this(fragment, steps.toStepTypes())

    override fun createFragment(i: Int): Fragment {
        // With no else branch, this when must name every StepType to compile.
        return when (items[i]) {
            StepType.EMAIL -> EmailStepFragment()
            StepType.USER -> RegistrationUserFragment()
            StepType.PHONE -> PhoneStepFragment()
            StepType.PASSWORD -> PasswordStepFragment()
        }
    }

    override fun getItemCount() = items.size
}
