package flows

import kotlinx.coroutines.flow.SharingStarted

/**
 * Start policies for shared state flows; same as [SharingPolicy].
 */
object PickerAlignment {

    @JvmStatic
    fun of(defaults: Int): SharingStarted = SharingPolicy.create(defaults)

    @JvmStatic
    fun whileSubscribed(defaults: Int): SharingStarted = SharingPolicy.create(defaults)
}
