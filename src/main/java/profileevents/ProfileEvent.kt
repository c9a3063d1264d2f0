package profileevents

/** The profile screen's event that asks the screen to refresh its content. */
class ProfileEvent private constructor() {
    override fun toString(): String = "ProfileEvent"

    companion object {
        /** The one instance of the event. */
        @JvmField
        val INSTANCE = ProfileEvent()
    }
}
