/*
 * Routes a click on a metro line row to one of the holder's callbacks, chosen by type. Type 0
 * passes the line id to the arrow callback; other values pass the whole line to the line callback.
 */
package metro3

import android.view.View

internal class MetroLineClickListener(
    val data: MetroLineViewHolder,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val dataRef = data

        when (type) {
            0 -> {
                // onArrowClick
                dataRef.onArrowClick.invoke(dataRef.line.id)
            }
            else -> {
                // onLineClick
                dataRef.onLineClick.invoke(dataRef.line)
            }
        }
    }
}
