/*
 * Builds one row for a single consumption: the first field shows the value on an arrow-shaped
 * badge in the consumption's color, and the second shows label, icon and description. The badge is
 * only set when both value and color are present and the color string parses; a parse failure is
 * logged and the first field is left as it was.
 */
package energy.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.locale.isArabic
import app.logging2.Logger3
import app.ui.binding.AdDetailFormBinding
import app.view.resAsPixel
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.Consumption

class EnergyConsumptionItemView(
    context: Context,
) : FrameLayout(context, null, 0) {

    private val binding = AdDetailFormBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Pixel sizes read from dimension resources through a delegate.
     */
    private val energyValuePaddingEnd: Int by resAsPixel(R.dimen.default_mtrx_3)
    private val arrowWidth: Int by resAsPixel(R.dimen.default_mtrx_xs)

    fun bind(consumption: Consumption) = with(consumption) {
        val margin = value
        val category = color
        if (margin != null && category != null) {
            // Color.parseColor throws for strings it cannot read; runCatching logs that and yields
            // null, so the badge step is skipped.
            runCatching { Color.parseColor(category) }
                .onFailure { Logger3.exception("EnergyConsumptionItemView", it) }
                .getOrNull()
                ?.let { color ->
                    binding.formFirstField.run {
                        text = margin
                        // The end padding adds the arrow width so the text stays clear of the
                        // point, e.g. 12 px padding and a 4 px arrow give 16 px.
                        setPaddingRelative(
                            paddingStart,
                            paddingTop,
                            energyValuePaddingEnd + arrowWidth,
                            paddingBottom,
                        )

                        // In Arabic the arrow points left, otherwise right.
                        background = ArrowDrawable(arrowWidth, color, resources.isArabic())
                    }
                }
        }

        binding.formSecondField.run {
            // Padding cleared first so the icon and text line up with the row edges.
            setPadding(0, 0, 0, 0)
            setIconSize(resources.getDimensionPixelSize(R.dimen.default_mtrx_m))

            // Unknown or null icon names map to null.
            val iconResId = when (consumption.icon) {
                "icon_co2_emission" -> R.drawable.ic_co2_emission
                "icon_energy_consumption" -> R.drawable.ic_energy_consumption
                "icon_thermal_insulation" -> R.drawable.ic_thermal_insulation
                else -> null
            }
            setValues(consumption.label, iconResId, consumption.description)
        }
    }
}
