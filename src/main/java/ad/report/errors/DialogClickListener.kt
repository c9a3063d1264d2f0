package ad.report.errors

import android.content.DialogInterface

/**
 * Button listener of the dialog the report screen shows for [event]: kind 0 is the positive button
 * and hands on to the screen's positive choice, any other kind to its negative choice.
 */
class DialogClickListener(
    val event: HideResults,
    val fragment: ReportFragment,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> fragment.onPositiveClick()
            else -> fragment.onNegativeClick()
        }
    }
}
