package app.view

import android.view.View

/** An action run on a view (an accessibility action of a sheet, a toolbar command, ...). */
fun interface ViewCommand {

    /** Runs the action on [view]; true when it was handled. */
    fun perform(view: View): Boolean
}
