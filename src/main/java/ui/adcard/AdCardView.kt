/*
 * Card view that inflates its layout, checks that every required child view exists, wraps them in
 * a binding and creates a presenter around itself. Of the AdView callbacks, only
 * hideCoworkingCapacity, setTitle and showImage touch the views, and the rest do nothing. The
 * binding must be assigned before any of those three run, which the init block ensures.
 */
package ui.adcard

import ad.detail.AdView
import ad.detail.AdState
import app.ui.binding.ExpandableCardBinding
import app.wrapper.TargetWrapper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import g3.n_2
import it.mivenia.android.R
import q3.h_2

class AdCardView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0), AdView {
    internal val presenter: TargetWrapper
    internal val binding: ExpandableCardBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to the card, so
        // the findViewById lookups below search those children.
        LayoutInflater.from(context).inflate(R.layout.view_ad_card, this)
        // Every child view of the inflated layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        // Any missing id throws at construction, naming the resource, rather than failing later on
        // a null view.
        val coworkingCapacityView = findViewById<ImageView>(R.id.coworking_capacity) ?: throw missingView(R.id.coworking_capacity)
        val infoText = findViewById<TextView>(R.id.info_text) ?: throw missingView(R.id.info_text)
        // The card view is only checked for presence and is not kept in the binding.
        findViewById<MaterialCardView>(R.id.ad_card_view_view) ?: throw missingView(R.id.ad_card_view_view)
        val cardCheckView = findViewById<ImageView>(R.id.card_check) ?: throw missingView(R.id.card_check)
        val detailText = findViewById<TextView>(R.id.detail_text) ?: throw missingView(R.id.detail_text)
        val cardExtra = findViewById<TextView>(R.id.card_extra) ?: throw missingView(R.id.card_extra)
        binding = ExpandableCardBinding(
            this,
            coworkingCapacityView,
            infoText,
            cardCheckView,
            detailText,
            cardExtra
        )
        // Created after binding is assigned, so the wrapper is built from a view whose views are
        // already resolved.
        presenter = TargetWrapper(this)
    }

    /**
     * Returns the TargetWrapper typed as AdCardPresenter.
     */
    fun getPresenter(): AdCardPresenter {
        return this.presenter
    }

    override fun bindState(state: AdState?) {
    }

    override fun clear() {
    }

    override fun hideCoworkingCapacity() {
        // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views do not shift.
        binding.coworkingCapacityView.setVisibility(View.INVISIBLE)
    }

    override fun setLocation(location: String?) {
    }

    override fun setPrice(price: String?) {
    }

    override fun setSubtitle(text: String?) {
    }

    /**
     * The title is written into the card_extra TextView.
     */
    override fun setTitle(title: String?) {
        (binding.cardExtra as TextView).setText(title)
    }

    /**
     * The image string is set on a builder created from the card image view's context, the builder
     * is pointed at that view, and the built result is handed to the object obtained from the same
     * context.
     */
    override fun showImage(image: String) {
        val imageView: ImageView = this.binding.cardImage as ImageView
        val imageRequestQueue: n_2 = g3.a_2.a(imageView.getContext())
        val imageRequestBuilder = h_2(imageView.getContext())
        imageRequestBuilder.c = image
        imageRequestBuilder.f(imageView)
        imageRequestQueue.b(imageRequestBuilder.a())
    }
}
