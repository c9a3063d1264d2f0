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
import q3.h_2

class AdCardView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context, null, 0), AdView {
    internal val presenter: TargetWrapper
    internal val binding: ExpandableCardBinding

    init {
        // The layout is attached to this view, so the lookups below search it.
        LayoutInflater.from(context).inflate(2131624001, this)
        // Every child view of the inflated layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        // Any absent child fails construction immediately with its resource name, rather than
        // failing later on use.
        val coworkingCapacityView = findViewById<ImageView>(2131427525) ?: throw missingView(2131427525)
        val infoText = findViewById<TextView>(2131427895) ?: throw missingView(2131427895)
        // The card view is checked for presence only and is not kept in the binding.
        findViewById<MaterialCardView>(2131427896) ?: throw missingView(2131427896)
        val cardCheckView = findViewById<ImageView>(2131427897) ?: throw missingView(2131427897)
        val detailText = findViewById<TextView>(2131427898) ?: throw missingView(2131427898)
        val cardExtra = findViewById<TextView>(2131427899) ?: throw missingView(2131427899)
        binding = ExpandableCardBinding(
            this,
            coworkingCapacityView,
            infoText,
            cardCheckView,
            detailText,
            cardExtra
        )
        presenter = TargetWrapper(this)
    }

    /**
     * Returns the TargetWrapper built for this view as an AdCardPresenter.
     */
    fun getPresenter(): AdCardPresenter {
        return this.presenter
    }

    /**
     * Left empty, so these AdView calls have no visible effect on this card.
     */
    override fun bindState(state: AdState?) {
    }

    override fun clear() {
    }

    override fun hideCoworkingCapacity() {
        // INVISIBLE keeps the view's space, so the layout does not shift.
        binding.coworkingCapacityView.setVisibility(View.INVISIBLE)
    }

    override fun setLocation(location: String?) {
    }

    override fun setPrice(price: String?) {
    }

    override fun setSubtitle(text: String?) {
    }

    override fun setTitle(title: String?) {
        (binding.cardExtra as TextView).setText(title)
    }

    /**
     * Loads the image asynchronously into the card's check view through the shared request queue.
     */
    override fun showImage(image: String) {
        val imageView: ImageView = this.binding.cardImage as ImageView
        val imageRequestQueue: n_2 = g3.a_2.a(imageView.getContext())
        val imageRequestBuilder = h_2(imageView.getContext())
        // The string is used as the request's data source.
        imageRequestBuilder.c = image
        // Sets the image view as the request's target.
        imageRequestBuilder.f(imageView)
        imageRequestQueue.b(imageRequestBuilder.a())
    }
}
