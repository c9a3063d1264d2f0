package listeners

import android.content.DialogInterface

/**
 * A dialog button listener that runs [action] when its button is pressed; [kind] is the number the
 * screen gives the button, kept for the screens that tell their buttons apart by it.
 */
class DialogClickAdapter(
    private val action: () -> Unit,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
