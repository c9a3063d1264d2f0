package app.ui.controls

import android.view.View

/**
 * Runs [onClick] with the clicked button; [kind] tells the button it is set on: 4 the action button
 * of a snack bar.
 */
class ButtonClickListener(
    private val onClick: (View) -> Unit,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        onClick.invoke(view)
    }
}
