/*
 * A function object whose mode picks what its argument is: mode 0 reads a TypedArray of
 * percentages into an ImmoController's positions, while any other mode reads a CountSource and
 * registers an ItemReplacer on an AgencyDetailViewModel. count is the page count in mode 0 and the
 * new count otherwise.
 */
package immo.ui

import agency.detail.AgencyDetailViewModel
import agency.detail.ItemReplacer
import android.content.res.TypedArray
import app.count.CountSource

internal class TypedArrayAction(
    private val count: Int,
    private val mode: Int,
    private val owner: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
        0 -> {
            // Horizontal position of each page image, from percentages in the typed array
            val array = value as TypedArray
            val c = owner as ImmoController
            for (i in 0 until count) {
                val ratio = array.getFloat(i, 0f)
                // For example totalWidth 1871, iconWidth 100, ratio 10, i 2 and spacing 197 give
                // 1871 - 100 - 187.1 - 394 = 1189.9.
                c.positions[i] = c.totalWidth - c.iconWidth - c.totalWidth * ratio / 100f - i * c.spacing
            }
        }
        else -> {
            val countSource = value as CountSource
            val newCount = count
            // A count of -1 means nothing is registered.
            if (newCount == -1) {
                return
            }
            val count = countSource.getCount()
            val vm = owner as AgencyDetailViewModel
            val action = ItemReplacer(count, newCount)
            vm.agencyAdsListDelegate.observeErrors(action)
        }
        }
    }
}
