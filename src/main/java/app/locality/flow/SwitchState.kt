package app.locality.flow

/** The precise-search switch of the selected locality: whether it can be used and whether it is on. */
data class SwitchState(
    val isEnabled: Boolean,
    val isChecked: Boolean,
)

/** The switch while the selection is loading: off and disabled. */
object SwitchOff {
    override fun toString(): String = "SwitchOff"
}
