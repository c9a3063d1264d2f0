/*
 * Shows a mortgage breakdown: deposit and loan shares, price, amount, duration, rate and a request
 * button, plus a two-slice ring chart. The init block inflates the layout and sets up the chart
 * once. bind() then fills the texts from a MortgageDetail and calls setChartData() to load the
 * slices and the centre text. A null detail leaves the view as it is. hide() and the click setter
 * act on single child views.
 */
package mortgage.detail.view

import ad.detail.EnergyClassView
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.MortgageDetailBinding
import app.ui.extensions.lazyViewSize
import app.ui.price.PriceFont
import app.ui.price.PriceSpan
import app.ui.price.PriceStyle
import app.utils.resolveThemeAttribute
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.Utils
import it.mivenia.android.R
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail

class MortgageDetailView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(
    context,
    null,
    0
), EnergyClassView {

    private val binding: MortgageDetailBinding

    /**
     * Declared above the init block because Kotlin runs initializers in source order, so the
     * delegate already exists when init reads it through pieChartCenterTextSize.
     */
    private val centerTextSize by lazyViewSize(R.dimen.price_font_size_extra_large)

    init {

        // Inflating with this as parent attaches the layout's children to this view, so the
        // binding on the next line can find them.
        LayoutInflater.from(context).inflate(R.layout.view_mortgage_detail_v2, this)

        binding = MortgageDetailBinding.bind(this)

        orientation = VERTICAL

        binding.chart.description = Description().apply {
            text = ""
        }

        binding.chart.setNoDataText("")

        // The size is converted to whole pixels first, so a fractional dimension is truncated.
        binding.chart.setCenterTextSizePixels(pieChartCenterTextSize.toFloat());

        binding.chart.context.run {
            val chartBackgroundColor = getColor(R.color.bright)

            binding.chart.apply {
                isDrawHoleEnabled = true
                setHoleColor(chartBackgroundColor)
                setTransparentCircleColor(chartBackgroundColor)
                // MPAndroidChart takes the hole radius as a percentage of the pie radius, which
                // leaves a ring 22% thick.
                holeRadius = 78f
                setDrawCenterText(true)
                // Angles run clockwise from three o'clock, so 270 starts the first slice, the
                // loan, at the top.
                rotationAngle = 270f
                isRotationEnabled = false
                isHighlightPerTapEnabled = false
            }

        }
    }

    private val pieChartCenterTextSize: Int
        get() = centerTextSize.toInt()

    fun bind(
        detail: MortgageDetail?,
    ) {
        detail?.let {
            val depositPercentage = detail.depositPercentage

            binding.depositText.text = "${context.getString(R.string.mortgage_deposit)} ($depositPercentage%)"

            val loanPercentage = detail.loanPercentage

            binding.loanText.text = "${context.getString(R.string.mortgage_loan)} ($loanPercentage%)"

            val priceText = detail.price
            binding.priceText.text = priceText

            val amountText = detail.amount
            binding.amountText.text = amountText

            val duration = detail.duration
            binding.durationText.text = "$duration ${context.getString(R.string.year_label)}"

            binding.rateText.text = "${resources.getString(R.string.mortgage_rate_template, detail.rate)} %"

            val payment = detail.payment

            // The chart is built only when both shares are present; otherwise any slices set by an
            // earlier bind stay on screen. For example "80" and "20" become slices of 80 and 20,
            // drawn as 80% and 20% of the ring.
            if (detail.loanPercentage.isNotEmpty() && detail.depositPercentage.isNotEmpty()) {
                setChartData(detail.loanPercentage.toFloat(), detail.depositPercentage.toFloat(), payment)
            }

            // Only the exact string "2" picks the v2 label; any other value, including null, falls
            // back to the default label.
            val ctaText = if (detail.widgetVersion == "2") {
                R.string.cta_mortgage_v2_label
            } else {
                R.string.cta_ad_detail_mortgage_label
            }
            binding.requestButton.setText(ctaText)
        }
    }

    private fun setChartData(
        loanPercentage: Float,
        depositPercentage: Float,
        payment: String?,
    ) {
        // Entry order fixes the colour order below: the loan gets the primary colour and the
        // deposit the neutral one. The second argument is only a data tag.
        val yvals1 = listOf(
            PieEntry(loanPercentage, 0),
            PieEntry(depositPercentage, 1),
        )

        val set1 = PieDataSet(yvals1, "")

        // Slice gap and selection shift are given in dp and converted to pixels here.
        set1.sliceSpace = Utils.convertDpToPixel(3f)
        set1.selectionShift = Utils.convertDpToPixel(5f)

        set1.colors = listOf(
            context.resolveThemeAttribute(R.attr.colorPrimaryDay),
            context.resolveThemeAttribute(R.attr.colorNeutral1Day),
        )

        // No per-slice values are drawn; the percentages appear only in the loan and deposit
        // labels.
        set1.setDrawValues(false)

        binding.chart.data = PieData(set1)

        // Center text: the payment on the first line, the chart label below it
        val labelTextColor = context.resolveThemeAttribute(R.attr.colorContentDay)
        val labelTextSpan = SpannableStringBuilder()
            .apply {
                val textColorSpan = ForegroundColorSpan(labelTextColor)
                // The builder is still empty, so the spans cover the whole appended payment from 0
                // to its length.
                val labelPriceStart = length
                val labelPriceFont = PriceFont(
                    context = context,
                    style = PriceStyle.BOLD
                )
                val labelPriceSpan = PriceSpan(
                    context = context,
                    priceFont = labelPriceFont,
                    bold = true
                )

                append(payment)
                setSpan(
                    labelPriceSpan,
                    labelPriceStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    textColorSpan,
                    labelPriceStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let {
                // Copies the builder into an immutable spanned string that keeps its spans.
                SpannedString(it)
            }
        val labelString = resources.getString(R.string.label_mortgage_chart)

        val labelStringColor = context.resolveThemeAttribute(R.attr.colorNeutral2Day)
        // Builds the second line the same way, but with the regular price font and a neutral
        // colour.
        val labelTextValue = SpannableStringBuilder()
            .apply {
                val textColorSpan = ForegroundColorSpan(labelStringColor)
                val labelPriceStart = length
                val labelPriceFont = PriceFont(
                    context = context,
                    style = PriceStyle.REGULAR
                )
                val labelPriceSpan = PriceSpan(
                    context = context,
                    priceFont = labelPriceFont,
                    bold = true
                )

                append(labelString)
                setSpan(
                    labelPriceSpan,
                    labelPriceStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    textColorSpan,
                    labelPriceStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .let {
                SpannedString(it)
            }

        // TextUtils.concat keeps the spans of both parts, so each line keeps its own font and
        // colour in the centre text.
        binding.chart.centerText = TextUtils.concat(labelTextSpan, "\n", labelTextValue)

        binding.chart.legend.isEnabled = false

        // Clears any highlighted slice left from earlier data before redrawing.
        binding.chart.highlightValues(null)

        // Forces a redraw so the new data and centre text show at once.
        binding.chart.invalidate()
    }

    override fun hide() {
        // Only the row's root is hidden; the chart and the other views keep their visibility.
        binding.rowBinding.root.visibility = View.GONE
    }

    fun setOnRequestMortgageInfoClicked(clickListener: OnClickListener?) {
        // The listener goes straight to the request button, so passing null removes any earlier
        // one.
        binding.requestButton.setOnClickListener(clickListener)
    }
}
