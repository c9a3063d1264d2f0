package ad.detail

/**
 * The contact action of the ad detail. A tap runs [onClick]; the screen that binds the action
 * sets it, and until then a tap does nothing.
 */
class ContactAction(
    var onClick: () -> Unit = {},
) {
    override fun toString(): String = "ContactAction"
}
