/*
 * Routes a click on a zone card to one of the holder's handlers, chosen by clickType.
 */
package app.galroren.ui

import android.view.View

internal class ZoneClickListener(
    private val holder: GalroRenViewHolder,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The model is read when the click happens; any type other than 0 counts as a row click.
        when (clickType) {
            0 -> {
                holder.onArrowClick(
                    holder.galroRen.id,
                )
            }

            else -> {
                holder.onGalroRenClick(
                    holder.galroRen,
                )
            }
        }
    }
}
