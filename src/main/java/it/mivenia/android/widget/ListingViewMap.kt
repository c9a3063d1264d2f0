/*
 * Shows one listing as a map card: price, title, detail infos, optional discount, an image gallery
 * or a single image, badges, and save and blacklist buttons. bindAd fills every part from an
 * AdUiModel and can be called again for each new listing; clicks go out through the nullable
 * listener fields, which are read at click time, so they can be set before or after a bind. One
 * layout manager is kept for the card's lifetime and reattached to the gallery list on each bind,
 * and setGalleryUserInputEnabled locks it together with the pager. updateCheckBox and
 * updateSaveButton keep save and blacklist from being checked together by clearing the other
 * button.
 */
package it.mivenia.android.widget

import app.ui.binding.ListingMapBinding

import app.ui.controls.BlacklistClickListener
import app.ui.controls.GalleryImageSelectedListener
import app.ui.controls.GalleryTabConfigurator
import app.ui.controls.ListingViewClickListener
import app.ui.controls.MultiGestureListener
import app.ui.controls.SaveClickListener
import app.ui.controls.SwipeUpListener

import adlist.AdAdapter
import ads.list.AdClickCallback
import ads.list.ScrollingFrameLayout

import app.ad.uimodel.AdUiModel
import app.ad.uimodel.VisibilityFlag

import it.mivenia.android.R
import uikit.changeDrawableColor
import uikit.drawable
import uikit.isRtl
import uikit.spanPriceFrom
import uikit.themeColor
import uikit.toColorStateList

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView

import it.mivenia.android.widget.recyclerview.LockableHorizontalLayoutManager
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo

import animation.animateIn
import gallery.SpacingItemDecoration
import app.dispatch.LambdaDispatcher
import imageloader.loadImage
import logging.Logger
import pricing.PriceStyle
import app.helpers.ScrollPositionListener
import styling.defaultBadgeColor
import styling.stopAnimation

class ListingViewMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollingFrameLayout(context, attrs),
    AdClickCallback {

    val binding: ListingMapBinding =
        ListingMapBinding.inflate(LayoutInflater.from(context), this, true)
    var onListingViewClickListener: ListingViewClickListener? = null
    var onGalleryImageSelectedListener: GalleryImageSelectedListener? = null
    var onSaveClickListener: SaveClickListener? = null
    var onBlacklistClickListener: BlacklistClickListener? = null
    var onSwipeUpListener: SwipeUpListener? = null
    /**
     * Created once and given to galleryList on every bind, so its scroll lock outlives a rebind.
     */
    private val layoutManager = LockableHorizontalLayoutManager(0, false).apply { isScrollEnabled = true }
    private val gestureDetector =
        GestureDetector(context, MultiGestureListener(this))
    var initialPosition: Int = -1
    /**
     * Read only in bindAd, so a change shows from the next bind on.
     */
    var galleryBlocked = false

    /**
     * Whether this card takes gestures; while false, a bind leaves the new and feature badges as
     * they were.
     */
    var gesturesEnabled = true

    /**
     * The first matching branch wins: if isStatusFlagSet() is true, the status bit with value 8 is
     * not looked at, and only save is shown, checked. With that bit alone, only blacklist is
     * shown, checked; with neither, both are shown unchecked.
     */
    private fun setAdStatus(ad: AdUiModel) = with(binding) {
        when {
            ad.isStatusFlagSet() -> {
                saveButton.visibility = View.VISIBLE
                blacklistButton.visibility = View.GONE
                updateCheckBox(true, false)
            }
            (ad.status and 8) != 0 -> {
                blacklistButton.visibility = View.VISIBLE
                saveButton.visibility = View.GONE
                updateSaveButton(true)
            }
            else -> {
                saveButton.visibility = View.VISIBLE
                blacklistButton.visibility = View.VISIBLE
                updateCheckBox(false, false)
                updateSaveButton(false)
            }
        }
    }

    /**
     * The badge needs both conditions; shouldHideNcBadge overrides isNewConstruction.
     */
    private fun setNewConstructionFlag(ad: AdUiModel) = with(binding) {
        newConstructionFlag.isVisible = ad.isNewConstruction && !ad.shouldHideNcBadge
    }

    private fun setNewView(isNew: Boolean) = with(binding) {
        if (isNew) {
            flagNew.visibility = View.VISIBLE
            flagNew.animateIn()
        } else {
            flagNew.visibility = View.GONE
        }
    }

    /**
     * When price begins with the prefix string, it is split at the prefix's length: the prefix is
     * styled as LABEL and the rest as AMOUNT. Any other price is shown as it is.
     */
    private fun setPrice(price: String) = with(binding) {
        priceText.text = let {
            val ctx = context
            val priceFrom = ctx.getString(R.string.prefix)
            if (price.startsWith(priceFrom)) {
                ctx.spanPriceFrom(
                    priceFrom,
                    price.substring(priceFrom.length),
                    PriceStyle.LABEL,
                    PriceStyle.AMOUNT,
                    ""
                )
            } else {
                price
            }
        }
    }

    /**
     * The view and position from the gallery adapter are dropped; the whole card is reported as
     * clicked.
     */
    override fun onAdClicked(view: View?, position: Int) {
        onListingViewClickListener?.onListingViewClick(this@ListingViewMap)
    }

    fun bindAd(
        ad: AdUiModel,
        pagerState: Int?
    ) = with(binding) {
        // A null pagerState counts as not idle, so user input on the gallery stays off.
        setGalleryUserInputEnabled(pagerState == ViewPager2.SCROLL_STATE_IDLE)
        setAdStatus(ad)
        val firstContact = ad.firstContact
        if (firstContact != null) {
            contactDateText.run {
                text = resources.getString(
                    R.string.contacted_on,
                    firstContact.relativeTimeSpan
                )
                isVisible = true
            }
        } else {
            contactDateText.isVisible = false
        }
        setPrice(ad.price)
        titleText.text = ad.typology
        // Entries that are not DetailInfo are dropped before they reach the view.
        detailInfoView.setDetailInfos(ad.detailInfoList.filterIsInstance<DetailInfo>())
        // the height is written to the existing params without requesting a new layout
        val layoutParams = discountContainer.layoutParams
        val priceBinding = discountedPrice.binding
        when {
            // A non-empty discount shows both prices and uses the taller size_2 height; otherwise
            // the container takes the plain size and all three discount views are hidden.
            ad.discount.isNotEmpty() -> {
                discountedPrice.run {
                    isVisible = true
                    priceBinding.startPrice.isVisible = true
                    priceBinding.discountPrice.isVisible = true
                    setDiscountPrice(ad.discount)
                    setStartPrice(ad.startPrice)
                }
                layoutParams.height = discountedPrice.resources
                    .getDimensionPixelSize(R.dimen.listing_view_map_size_2)
            }
            else -> {
                layoutParams.height = discountedPrice
                    .resources.getDimensionPixelSize(R.dimen.listing_view_map_size)
                discountedPrice.isVisible = false
                priceBinding.startPrice.isVisible = false
                priceBinding.discountPrice.isVisible = false
            }
        }
        // A blocked gallery shows only the first image, and only when imagesCount is above zero;
        // otherwise singleImage keeps whatever it showed before.
        if (galleryBlocked) {
            galleryPager.isVisible = false
            singleImage.isVisible = true
            if (ad.imagesCount > 0) {
                singleImage.loadImage(ad.imageList[0])
            }
        } else {
            galleryPager.isVisible = true
            singleImage.isVisible = false
            val lastPosition = ad.currentImagePosition

            try {
                val ctx = context
                val shouldBeRTL = ctx.isRtl()
                // A new adapter is built for each bind, with this card as its click callback.
                val adapter = AdAdapter(ad, false, shouldBeRTL, false, this@ListingViewMap)
                galleryList.run {
                    this.layoutManager = this@ListingViewMap.layoutManager
                    // Decorations are cleared first so repeated binds do not stack the 4dp
                    // spacing.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(
                        SpacingItemDecoration(
                            resources.getDimensionPixelSize(R.dimen.dimen4dp),
                            1
                        )
                    )
                    this.adapter = adapter
                    // The previous bind's snap helper and position listener are taken off too, or
                    // the new snap helper cannot attach and the listeners pile up.
                    onFlingListener = null
                    clearOnScrollListeners()
                    val pagerTabConfigurator =
                        GalleryTabConfigurator(this@ListingViewMap)
                    pagerTabConfigurator.isPagingEnabled = true
                    pagerTabConfigurator.attach(this)
                    addOnScrollListener(
                        ScrollPositionListener(
                            pagerTabConfigurator,
                            LambdaDispatcher(this@ListingViewMap, 21).let { dispatcher -> { page: Int -> dispatcher(page); Unit } }
                        )
                    )
                    // The list and the counter both start at the ad's stored image position.
                    scrollToPosition(lastPosition)
                }
                val count = adapter.itemCount
                galleryCounter.run {
                    imagesCount = count
                    selectPosition(lastPosition)
                }
            } catch (e: Exception) {
                // Any failure in the gallery setup is only logged, and the rest of the bind goes
                // on with the gallery partly set.
                Logger.exception(TAG, e)
            }
        }

        // An expired ad also leaves the new, new-construction and feature badges as the previous
        // bind set them.
        if (!ad.isExpired && gesturesEnabled) {
            setNewView(ad.isAdNew)
            setNewConstructionFlag(ad)
            // A visibility flag without a label gives no badge. Each bgColor option overwrites the
            // color, so the last one wins, and the theme default stays when none is given.
            val feature = ad.visibilityFlag?.let {
                val ctx = context
                val label = it.label
                if (label == null) {
                    null
                } else {
                    var color = ctx.defaultBadgeColor()
                    for (opt in it.opts) {
                        if ("bgColor" == opt.key) {
                            color = Color.parseColor(opt.value)
                        }
                    }
                    VisibilityFlag(label, color)
                }
            }

            if (feature != null) {
                binding.featureBadge.run {
                    isVisible = true
                    setText(feature.label)
                    background = context.drawable(R.drawable.ad_listing_view_background)
                        .changeDrawableColor(feature.color)
                }
            } else {
                binding.featureBadge.visibility = View.GONE
            }
        }

        // Listeners are replaced on each bind, so only one handler per button is ever set.
        saveButton.setOnClickListener {
            onSaveClickListener?.onSaveClick(this@ListingViewMap)
        }
        blacklistButton.setOnClickListener {
            onBlacklistClickListener?.onBlacklistClick(this@ListingViewMap)
        }
    }

    /**
     * Checking save while blacklist is checked first clears blacklist. Unchecking stops the
     * button's Lottie animation, when its first child is one, and rewinds it to startFrame, so it
     * does not stay on its checked frame.
     */
    fun updateCheckBox(checked: Boolean, animated: Boolean) {
        with(binding) {
            if (checked && blacklistButton.isChecked) {
                updateSaveButton(false)
            }
            val button = saveButton
            if (checked) {
                button.check(animated)
            } else {
                (button.getChildAt(0) as? LottieAnimationView)?.run {
                    stopAnimation()
                    setFrame(button.startFrame)
                }
                button.checked = false
            }
        }
    }

    /**
     * Checking blacklist while save is checked first clears save; the recursion stops there
     * because the calls it makes pass false. The icon swaps between listing_view_map_icon when
     * checked and off_drawable when unchecked.
     */
    fun updateSaveButton(checked: Boolean) {
        with(binding) {
            if (checked && saveButton.checked) {
                updateCheckBox(false, false)
            }
            val button = blacklistButton
            val icon = context.drawable(R.drawable.listing_view_map_icon)
            val unsaveIcon = context.drawable(R.drawable.off_drawable)
            val color = context.themeColor(R.attr.colorContentInteractive)
            val tint = context.themeColor(R.attr.colorContentInteractive)

            button.run {
                isChecked = checked
                this.icon = if (!checked) unsaveIcon else icon
                this.iconTint = (if (!checked) tint else color).toColorStateList()
            }
        }
    }

    /**
     * Because of the short-circuit, super only sees an event the gesture detector did not consume.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev)

    /**
     * The layout manager lock covers galleryList, which gets this manager in bindAd, while the
     * pager flag covers galleryPager.
     */
    fun setGalleryUserInputEnabled(enabled: Boolean) {
        with(binding) {
            // Enable/disable both the layout manager and the gallery host
            layoutManager.isScrollEnabled = enabled
            galleryPager.setUserInputEnabled(enabled)
        }
    }

    companion object {
        private const val TAG = "ListingViewMap"
    }
}
