package popup

/**
 * How a dialog popup behaves: whether the back button ([dismissOnBackPress]) or a touch outside
 * it ([dismissOnClickOutside]) asks to dismiss it, and whether it takes the platform's default
 * dialog width ([usePlatformDefaultWidth]) rather than the full width.
 */
class PopupOptions(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
) {
    /** The default options; [kind] is the variant id its callers pass. */
    constructor(kind: Int) : this(true, true, true)

    override fun equals(other: Any?): Boolean =
        other is PopupOptions && other.dismissOnBackPress == dismissOnBackPress &&
            other.dismissOnClickOutside == dismissOnClickOutside && other.usePlatformDefaultWidth == usePlatformDefaultWidth

    override fun hashCode(): Int =
        (dismissOnBackPress.hashCode() * 31 + dismissOnClickOutside.hashCode()) * 31 + usePlatformDefaultWidth.hashCode()
}
