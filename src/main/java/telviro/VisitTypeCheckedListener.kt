package telviro

import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Hands the visit type toggle group's checked events to [VisitTypeListener], which sets the
 * selected visit mode of the fragment's view model.
 */
class VisitTypeCheckedListener(fragment: TelviRoFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    private val visitTypeListener = VisitTypeListener(fragment)

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        visitTypeListener.onToggle(checkedId, isChecked)
    }
}
