package popup

import java.util.UUID

/** The identities of dialog popups, kept across recreation. */
object PopupIds {

    /** Makes the identity of a new popup. */
    @JvmField
    val NEW_ID: () -> UUID = { UUID.randomUUID() }
}
