package app.ui.banner

import adapter.SimpleItemAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.BannerData.Banner
import it.mivenia.android.ad.detail.domain.model.BannerData.BannerIcon.*
import app.ads.view.BannerClickListener
import app.ui.binding.AdDetailSummaryBinding
import coil.load
import extensions.dimen
import locale.isRtl
import theme.resolveColor

/**
 * Banner showing an icon, a title, an image and an action link.
 */
@SuppressLint("ViewConstructor")
class BannerView constructor(
    context: Context
) : LinearLayout(context, null, 0) {
    private val binding =
        AdDetailSummaryBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Passed to ArrowDrawable as the chevron size.
     */
    private val arrowWidth by dimen(R.dimen.space_4x)
    private val strokeWidth by dimen(R.dimen.stroke_width_normal)
    private val borderRadius by dimen(R.dimen.border_radius_normal)

    /**
     * Whether the image container gets top padding when the summary subtitle fits on a single line.
     */
    var dynamicHeightEnabled = false

    /**
     * Lambda executed when the summary subtitle has 2 lines after layout.
     */
    var dynamicHeightListener: (() -> Unit)? = null

    fun bind(
        positionInList: Int,
        onClickListener: SimpleItemAdapter.OnClickListener<Banner>,
        data: Banner
    ) {
        // A new drawable each bind picks up the current RTL setting and primary colour.
        binding.summaryPriceView.background = ArrowDrawable(
            arrowWidth,
            strokeWidth.toFloat(),
            borderRadius.toFloat(),
            context.resolveColor(R.attr.colorPrimary),
            resources.isRtl()
        )

        // Adjusts padding or notifies the height listener once the subtitle has been laid out.
        val summarySubtitle = binding.summarySubtitle
        // A listener is added on every bind and removes itself only after a global layout, so
        // repeated binds before layout each run once.
        val observer = summarySubtitle.viewTreeObserver
        observer.addOnGlobalLayoutListener(BannerLayoutListener(observer, summarySubtitle, binding, this))

        // The when is exhaustive over the icon enum, so adding a new icon requires a mapping here.
        binding.summaryIcon.setImageResource(
            when (data.icon) {
                MORTGAGES -> R.drawable.mutuo_circle_24
                FINANCING -> R.drawable.start_circle_04_24
                UTILITIES -> R.drawable.luce_circle_24
                INTERNET_SERVICE -> R.drawable.internet_circle_24
                REMOVALS -> R.drawable.trasloco_circle_24
                APPLIANCES -> R.drawable.elettrodomestici_circle_24
                FURNITURE -> R.drawable.arredo_circle_24
                INSURANCE -> R.drawable.assicurazioni_circle_24
                PLACEHOLDER -> R.drawable.answer
            }
        )
        // The subtitle holds the banner title and the title view holds the button text, which is
        // the clickable action link.
        binding.summarySubtitle.text = data.title
        // first() throws NoSuchElementException when the banner has no buttons.
        binding.summaryTitle.text = data.buttons.first().title
        binding.summaryBadge.load(data.image)

        setOnActionClickListener(BannerClickListener(positionInList, onClickListener, data))
    }

    /**
     * Sets [listener] to the action link of the banner.
     */
    private fun setOnActionClickListener(listener: View.OnClickListener) {
        binding.summaryTitle.setOnClickListener(listener)
    }
}
