/*
 * Builds list rows for ads and documents, and the constructor's type fixes the kind of row: 0
 * makes an AdCardView card from an Ad, 1 a document row from a Doc, 2 a RootBinding bound to an
 * Ad, and any other value an AdRowView summary with a reformatted price. Every branch builds a new
 * view on each getView call and ignores convertView. A click on any row passes that row's item to
 * data, and data is read only when the click happens.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import app.currency.CurrencySettings
import app.listings.RootBinding
import app.logging2.Logger3
import app.ui.binding.AdDetailSummaryBinding
import app.ui.binding.AdDocRowBinding
import app.ui.controls.SimpleListAdapter
import app.utils.CollectionUtils
import app.view.AdRowView
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.Doc
import it.mivenia.android.ad.domain.model.Ad
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ui.adcard.AdCardView

class AdCardAdapter(private val type: Int) : SimpleListAdapter() {

    /**
     * Click callback, read when a row is clicked, so it can be assigned after rows are built; null
     * or anything that is not a one-argument function makes clicks do nothing.
     */
    var data: Any? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return when (type) {
            0 -> {
                // parent must be non-null or the !! throws; the same holds in every branch.
                val adView = AdCardView(parent!!.context)
                // A null item leaves the card unbound, but it is still clickable and the click
                // then passes null.
                val ad = items[position] as Ad?
                val presenter = adView.presenter
                if (ad != null) {
                    val imgUrls = ad.immagini
                    val imgCount = ad.immaginiCount
                    val cardView = presenter.view as AdCardView
                    // The image loads only when the ad reports a positive image count, and only
                    // the first URL is used.
                    if (imgCount > 0) {
                        cardView.showImage(imgUrls.first())
                    }
                    val description = ad.description
                    val binding = cardView.binding
                    // Without a description the image is hidden but keeps its space (INVISIBLE,
                    // not GONE), and the card is disabled.
                    if (description.isNullOrEmpty()) {
                        binding.cardImage.visibility = View.INVISIBLE
                        cardView.isEnabled = false
                    }
                    val price = ad.prezzoFormattedLabel
                    binding.cardSubtitle.text = price
                    // Falls back from rowTitle to tipologia to an empty string; for example, a
                    // null rowTitle with tipologia "Villa" shows "Villa".
                    val title = ad.rowTitle ?: ad.tipologia ?: ""
                    binding.cardExtra.text = title
                    // The outer and inner checks both read capienza, so a non-empty value is shown
                    // in cardTitle and a missing or empty one hides the coworking capacity.
                    val location = ad.capienza
                    if (!location.isNullOrEmpty()) {
                        val capacity = ad.capienza
                        val capacityView = binding.cardTitle
                        if (!capacity.isNullOrEmpty()) {
                            capacityView.visibility = View.VISIBLE
                            capacityView.text = capacity
                        } else {
                            capacityView.visibility = View.INVISIBLE
                        }
                    } else {
                        cardView.hideCoworkingCapacity()
                    }
                }
                // parent is already non-null because of the !! above, so the background is always
                // applied.
                parent?.context?.let {
                    adView.setBackgroundResource(CollectionUtils.selectableBackground(it))
                }
                adView.isClickable = true
                adView.setOnClickListener {
                    (data as? (Any?) -> Unit)?.invoke(ad)
                }
                adView
            }
            1 -> {
                // Document rows use AdRowView variant 0, and the item must be a non-null Doc or
                // the cast throws.
                val adView = AdRowView(parent!!.context, 0)
                adView.isClickable = true
                adView.setBackgroundResource(
                    CollectionUtils.selectableBackground(parent.context)
                )
                val doc = items[position] as Doc
                val rowView = adView.presenter.view as AdRowView
                val binding = rowView.binding as AdDocRowBinding
                binding.docTitle.text = doc.title
                binding.docType.text = doc.type
                val icon = doc.icon
                // falls back to the default document icon when no drawable matches
                var iconRes = R.drawable.ad_card_adapter_icon_res
                try {
                    // getIdentifier returns 0 when no drawable has that name; for example, icon
                    // "pdf" looks up ic_doc_pdf. Only a positive id replaces the default, and a
                    // failed lookup is logged and keeps the default too.
                    val identifier = rowView.resources
                        .getIdentifier("ic_doc_$icon", "drawable", rowView.context.packageName)
                    if (identifier > 0) {
                        iconRes = identifier
                    }
                } catch (e: Exception) {
                    Logger3.warn("AdDocRowView", "Drawable ic_doc_$icon not found", e)
                }
                binding.docIcon.setImageResource(iconRes)
                adView.setOnClickListener {
                    (data as? (Any?) -> Unit)?.invoke(doc)
                }
                adView
            }
            2 -> {
                // Binding is left to the presenter's bindAd, and the item must be a non-null Ad.
                val view = RootBinding(parent!!.context)
                val ad = items[position] as Ad
                view.presenter.bindAd(ad)
                view.setBackgroundResource(
                    CollectionUtils.selectableBackground(parent.context)
                )
                view.isClickable = true
                view.setOnClickListener {
                    (data as? (Any?) -> Unit)?.invoke(ad)
                }
                view
            }
            else -> {
                // Summary rows use AdRowView variant 1. A null item leaves the row unbound but
                // still clickable.
                val adView = AdRowView(parent!!.context, 1)
                val ad = items[position] as Ad?
                val presenter = adView.presenter
                if (ad != null) {
                    val imgUrls = ad.immagini
                    val rowView = presenter.view as AdRowView
                    if (imgUrls.isNotEmpty()) {
                        rowView.showImage(imgUrls.first())
                    }
                    val label = ad.prezzo_label
                    // The price text is prezzo_label when it is present, otherwise prezzo
                    // converted to a string.
                    var price = if (label.isNullOrEmpty()) ad.prezzo.toString() else label
                    // Only text that parses as a whole number is reformatted: "1250000" becomes
                    // the current currency symbol, a no-break space and "1.250.000". Text that
                    // does not parse, such as an already formatted label, is shown unchanged.
                    try {
                        val amount = price.toLong()
                        val symbols = DecimalFormatSymbols()
                        symbols.groupingSeparator = '.'
                        val format = DecimalFormat()
                        format.decimalFormatSymbols = symbols
                        format.isGroupingUsed = true
                        format.groupingSize = 3
                        price = CurrencySettings.current().symbol + "\u00a0" + format.format(amount)
                    } catch (ignored: NumberFormatException) {
                    }
                    val binding = rowView.binding as AdDetailSummaryBinding
                    binding.summaryBadge.text = price
                    val discountedPrice = ad.discountedPrice
                    val discount = discountedPrice?.discount
                    val view = binding.summaryPriceView
                    // The discount view appears only when discountedPrice exists and has a
                    // discount; otherwise it is GONE and takes no space.
                    if (discount != null) {
                        view.visibility = View.VISIBLE
                        view.setStartPrice(
                            ad.discountedPrice?.startPrice
                        )
                        view.setDiscountPrice(discount)
                    } else {
                        view.visibility = View.GONE
                    }
                    val tipologia = ad.tipologia
                    binding.summaryTitle.text = tipologia ?: ""
                    val rooms = ad.formatted_rooms_label
                    // Details are hidden only when the rooms, bathrooms and surface labels are all
                    // null or blank. Otherwise the row is cleared, and then rooms and surface are
                    // set.
                    if (rooms.isNullOrBlank() && ad.formattedBathroomsLabel.isNullOrBlank() &&
                        ad.formattedSurfaceLabel.isNullOrBlank()
                    ) {
                        rowView.hideDetails()
                    } else {
                        rowView.clear()
                        rowView.setRooms(ad.formatted_rooms_label)
                        rowView.setSurface(ad.formattedSurfaceLabel)
                        val floor = ad.floor
                        val floorView = binding.summarySubtitle
                        // A blank floor hides the subtitle, and its text is set in both cases.
                        if (floor.isNullOrBlank()) {
                            floorView.visibility = View.GONE
                        } else {
                            floorView.visibility = View.VISIBLE
                        }
                        floorView.text = floor
                    }
                }
                adView.setBackgroundResource(
                    CollectionUtils.selectableBackground(parent.context)
                )
                adView.isClickable = true
                adView.setOnClickListener {
                    (data as? (Any?) -> Unit)?.invoke(ad)
                }
                adView
            }
        }
    }

    /**
     * Every type returns 0, so ids never tell positions apart.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            0 -> {
                0
            }
            1 -> {
                0
            }
            2 -> {
                0
            }
            else -> {
                0
            }
        }
    }
}
