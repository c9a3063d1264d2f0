package ads

/** A stream of state values, as the bottom sheet helpers expose their indicator state. */
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
