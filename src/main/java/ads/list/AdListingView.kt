/*
 * Renders one ad row in a list and sends its taps back to the hosting adapter. bind fills this row
 * from an AdUiModel: the swipeable gallery or a static image, the thumbnail strip, flags, price,
 * address, details and notes. It reads mode fields such as view mode, actions mode, notes,
 * collection, gallery blocked and carousel, so their setters must run before it. Taps reach
 * onClick and the listener callbacks, which cast the stored listener to AdViewHolder and call the
 * matching adapter callback with the item at that holder's position. Contact actions go through a
 * ContactButtonPresenter, which receives the ad at the end of each bind and is subscribed and
 * unsubscribed through startContactUpdates and stopContactUpdates.
 */
package ads.list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.advertiser.AdvertiserActions
import app.advertiser.AdvertiserFullActions
import app.advertiser.PagedAd
import app.advertiser.PhoneActionHandler
import app.analytics2.EntryPoint
import animation.animateBadge
import calls.PhoneCallHandler
import app.chat.model.ChatContact
import app.common.CommonUtils
import config.FeatureFlags
import contact.ContactArguments
import contactbuttons.ContactButtonPresenter
import databinding.AdListingViewBinding
import extensions.buildStyledText
import extensions.getDrawableCompat
import extensions.getThemeColor
import extensions.isDarkMode
import extensions.isTelephonyAvailable
import extensions.tinted
import extensions.toColorStateList
import gallery.GalleryPageChangeCallback
import gallery.SwipeDirection
import images.loadImage
import images.loadThumbnail
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.widget.DiscountedPriceView
import app.logging2.Logger3
import mapping.toAdUiModel
import mapping.toAdvertiser
import navigation.showContactForm
import recycler.adapterPositionOrNull
import report.ReportAdEvent
import res.bindDimen
import res.defaultFlagColor
import strings.isNotNullNorEmpty
import styling.PriceStyle
import tracking.AdOrigin
import app.ad.uimodel.AdUiModel
import app.ad.uimodel.VisibilityFlag
import utils.createIndexer
import utils.swipeDirection
import ads.visibility.AdVisibilityPolicy

class AdListingView
@JvmOverloads
constructor(
    context: Context,
) :
    ScrollingFrameLayout(context, null), View.OnClickListener,
    AdListingActions {

    // Inflated with this view as parent and attached at once, so every child view exists before
    // init and the property initializers below run.
    val binding: AdListingViewBinding =
        AdListingViewBinding.inflate(LayoutInflater.from(context), this, true)
    // Read only by setGalleryPreview. When false, the thumbnail strip stays hidden whatever the ad
    // holds.
    private var carouselEnabled: Boolean = true
    // Selects layout and feature rules in setViewMode and bind. Mode 1 is the only mode that shows
    // thumbnails, ribbons and the unread stroke. Mode 0 skips the contact caption. Mode 3 hides
    // the floating actions.
    private var viewMode = 1
    // Compared against 3 in setAdStatus, which decides which action buttons show. The default of 2
    // takes neither mode-3 path.
    private var actionsViewMode = 2
    private var noteEnabled: Boolean = false
    private var addToCollectionEnabled = false
    private val dimen4dp by bindDimen(R.dimen.dimen4dp)
    private val dimen12dp by bindDimen(R.dimen.dimen12dp)
    private val dimen16dp by bindDimen(R.dimen.dimen16dp)
    private val unreadStrokeWidth by bindDimen(R.dimen.unread_stroke_width)
    // Set here but not read by any code in this class.
    private var galleryPosition = -1
    // Receives this view as its callback target and handles message, book and call actions for the
    // ad passed in by bind.
    private val presenter = ContactButtonPresenter(
      this,
      CommonUtils.provideDependencies(),
      AdVisibilityPolicy(),
      context.createIndexer()
    )
    private val phoneCaller = PhoneActionHandler(context)
    var listingViewListener: AdsCollectionAction? = null
    var galleryImageSelectedListener: CallbackDispatcher? = null
    var saveClickListener: AdsItemDecoration? = null
    var addToCollectionClickListener: AdsSectionHeader? = null
    var blacklistClickListener: AdsSectionFooter? = null
    var editNoteClickListener: OnEditNoteClickListener? = null

    var messageAdvertiserListener: OnMessageAdvertiserListener? = null
    var bookAdvertiserListener: OnBookAdvertiserListener? = null
    var existingMessageThreadListener: OnExistingMessageThreadListener? = null
    // Set in bind when the ad has units, which means the gallery has an extra leading page.
    // onClick reads it to decide whether a tap on the row refers to the gallery.
    private var hasGalleryImages = false
    // touchStartX and touchStartY hold where the current gesture went down, so each ACTION_MOVE
    // can be classed as horizontal or vertical.
    private var touchStartX = 0F
    private var touchStartY = 0F
    // Read by bind: when true, the row shows a single static image instead of the swipeable
    // gallery, even for an ad that is not expired. Set it before bind.
    private var galleryBlocked = false
    // Kept so the next bind can unregister it, because the gallery view outlives a single bind
    // when the row is reused.
    private var pageChangeCallback: GalleryPageChangeCallback? = null

    // Sets the image area height. It reuses the existing layout params if there are any, and
    // otherwise creates LinearLayout params that match the parent's width.
    fun setImageHeight(height: Int) {
        with(binding) {
            val layoutParams: ViewGroup.LayoutParams = if (adImagesContainer.layoutParams != null) {
                adImagesContainer.layoutParams.apply {
                    this.height = height
                }
            } else {
                LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  height
                )
            }
            // Assigning the params back is what makes the view lay itself out again. Changing the
            // height field of the existing object alone does not trigger a new layout.
            adImagesContainer.layoutParams = layoutParams
        }
    }

    init {
        // Enable the click listeners
        with(binding) {
            // All these buttons share this view's onClick, which tells them apart by view id.
            addToRenveLioActionBtn.setOnClickListener(this@AdListingView)
            callAdvertiserActionBtn.setOnClickListener(this@AdListingView)
            addNotesActionBtn.setOnClickListener(this@AdListingView)
            addToCollectionActionBtn.setOnClickListener(this@AdListingView)
            root.setOnClickListener(this@AdListingView)

            contactButtonsLayout.setOnContactItemClickListener(this@AdListingView)
        }
    }

    // Applies layout for a view mode: whether the floating actions show, and the padding of the
    // info block. Values other than 0 to 3 only store the mode and reset the wrap limit.
    fun setViewMode(value: Int) {
        viewMode = value
        binding.apply {
            detailSummary.contactStartPrice.setMaxElementsWrap(1)
            when (viewMode) {
                3 -> {
                    fabContainer.isVisible = false
                    // Mode 3 also turns notes off. A later setNoteEnabled(true) turns them back
                    // on, so the order of these two calls decides the result.
                    noteEnabled = false
                    detailSummary.infoContainer.setPaddingRelative(
                      dimen12dp,
                      dimen16dp,
                      dimen12dp,
                      dimen12dp
                    )
                }

                1,
                2 -> {
                    fabContainer.isVisible = true
                    detailSummary.infoContainer.setPaddingRelative(
                      dimen12dp,
                      dimen16dp,
                      dimen12dp,
                      dimen4dp
                    )
                }

                0 -> {
                    fabContainer.isVisible = false

                    detailSummary.contactStartPrice.setMaxElementsWrap(1)

                    detailSummary.infoContainer.setPaddingRelative(
                      dimen16dp,
                      dimen12dp,
                      dimen16dp,
                      dimen16dp
                    )
                }
            }
        }
    }

    fun setActionsViewMode(viewMode: Int) {
        actionsViewMode = viewMode
    }

    fun getActionsViewMode(): Int = actionsViewMode

    fun setOnExistingMessageThreadListener(listener: OnExistingMessageThreadListener?) {
        existingMessageThreadListener = listener
    }

    fun setOnSaveClickListener(listener: AdsItemDecoration?) {
        saveClickListener = listener
    }

    fun setOnAddToCollectionClickListener(listener: AdsSectionHeader?) {
        addToCollectionClickListener = listener
    }

    fun setOnBlacklistClickListener(listener: AdsSectionFooter?) {
        blacklistClickListener = listener
    }

    fun setOnEditNoteClickListener(listener: OnEditNoteClickListener?) {
        editNoteClickListener = listener
    }

    fun setOnListingViewClickListener(listener: AdsCollectionAction?) {
        listingViewListener = listener
    }

    fun setOnGalleryImageSelectedListener(listener: CallbackDispatcher?) {
        galleryImageSelectedListener = listener
    }

    fun setOnMessageAdvertiserListener(listener: OnMessageAdvertiserListener?) {
        messageAdvertiserListener = listener
    }

    fun setOnBookAdvertiserListener(listener: OnBookAdvertiserListener?) {
        bookAdvertiserListener = listener
    }

    fun setNoteEnabled(enabled: Boolean) {
        noteEnabled = enabled
    }

    fun setAddToCollectionEnabled(enabled: Boolean) {
        addToCollectionEnabled = enabled
    }

    // Passes the entry point both to the presenter and to its call handler. The handler must be a
    // PhoneCallHandler, otherwise the cast throws.
    fun setEntryPoint(entryPoint: EntryPoint?) {
        presenter.entryPoint = entryPoint
        (presenter.callHandler as PhoneCallHandler).entryPoint = entryPoint
    }

    fun getNoteEnabled(): Boolean = noteEnabled

    fun getAddToCollectionEnabled(): Boolean = addToCollectionEnabled

    // Picks the action buttons for the ad's status. With the status flag set, the call button is
    // shown unchecked, and in actions mode 3 the notes and collection buttons follow the ad and
    // the enabled settings. Without the flag, the buttons depend on whether flag value 8 is set.
    private fun setAdStatus(adUiModel: AdUiModel) {
        with(binding) {
            if (adUiModel.isStatusFlagSet()) {
                showCallAdvertiserButton(true, false)
                if (actionsViewMode == 3) {
                    // Notes show only for an ad that is not expired while notes are enabled. For
                    // example, an expired ad hides the button even when noteEnabled is true.
                    addNotesActionBtn.isVisible = !adUiModel.isExpired && noteEnabled
                    callAdvertiserActionBtn.isVisible = false
                    addToCollectionActionBtn.isVisible = addToCollectionEnabled
                    // The collection icon reflects whether the ad is already in the collection, so
                    // the same button reads as add or added.
                    addToCollectionActionBtn.setImageDrawable(
                        if (adUiModel.isInRenveLioCollection)
                            context.getDrawableCompat(R.drawable.ad_listing_view_icon)
                        else
                            context.getDrawableCompat(R.drawable.ad_listing_view_icon_2)
                    )
                }
            } else {
                // Bit 8 of the flags marks the ad as already handled by the call button
                if ((adUiModel.flags and 8) == 0) {
                    // Flag value 8 is not set, so every button goes back to its default state:
                    // these two shown, notes and collection hidden, and both toggles unchecked.
                    addToRenveLioActionBtn.isVisible = true
                    callAdvertiserActionBtn.isVisible = true
                    addNotesActionBtn.isVisible = false
                    addToCollectionActionBtn.isVisible = false
                    showCallAdvertiserButton(false, false)
                    setAutoCallButtonChecked(false)
                } else {
                    // Flag value 8 is set, so the auto-call toggle is checked. In actions mode 3
                    // the other toggle is also hidden.
                    setAutoCallButtonChecked(true)
                    if (actionsViewMode == 3) {
                        addToRenveLioActionBtn.isVisible = false
                    }
                }
            }
        }
    }

    // Shows the start price with its discount only when a discount text exists. A null or empty
    // discount hides the whole view.
    private fun setDiscountedPriceView(adUiModel: AdUiModel) {
        val discountedPriceView: DiscountedPriceView = binding.detailSummary.price
        if (adUiModel.discount.isNotNullNorEmpty()) {
            discountedPriceView.isVisible = true
            discountedPriceView.setStartPrice(adUiModel.startPrice)
            discountedPriceView.setDiscountPrice(adUiModel.discount)
        } else {
            discountedPriceView.isVisible = false
        }
    }

    // Fills the strip of up to three thumbnails under the main image. It runs only in view mode 1,
    // with the carousel enabled, a visibility flag of type "isSky" and at least two images.
    // Otherwise the strip is hidden and nothing is loaded.
    private fun setGalleryPreview(adUiModel: AdUiModel) {
        if (!carouselEnabled || viewMode != 1 || adUiModel.visibilityFlag == null ||
          "isSky" != adUiModel.visibilityFlag?.type || adUiModel.imageList.size < 2
        ) {
            binding.carouselContainer.isVisible = false
            return
        }
        binding.carouselContainer.isVisible = true
        val adId = adUiModel.adId
        // Index 0 is the main image, so thumbnails use indexes 1 to 3. With three images, the
        // first two slots are filled and the third is cleared.
        val sparseImageList = adUiModel.imageList

        binding.firstGalleryImageIv.apply {
            // The request key joins the ad id and the image index, so each thumbnail request gets
            // its own key.
            loadThumbnail(
              sparseImageList[1],
              "${adId}_1",
              12
            )
            setOnClickListener(this@AdListingView)
        }

        if (sparseImageList.size > 2) {
            binding.secondGalleryImageIv.apply {
                loadThumbnail(
                  sparseImageList[2],
                  "${adId}_2",
                  12
                )
                setOnClickListener(this@AdListingView)
            }
        } else {
            binding.secondGalleryImageIv.apply {
                // Unused slots are cleared and lose their click listener. A reused row then shows
                // no image left over from an earlier ad and sends no tap for it.
                setImageDrawable(null)
                setOnClickListener(null)
            }
        }

        if (sparseImageList.size > 3) {
            binding.thirdGalleryImageIv.apply {
                loadThumbnail(
                  sparseImageList[3],
                  "${adId}_3",
                  12
                )
                setOnClickListener(this@AdListingView)
            }
        } else {
            binding.thirdGalleryImageIv.apply {
                setImageDrawable(null)
                setOnClickListener(null)
            }
        }
    }

    // The new-construction badge shows only when the ad is new construction and the model does not
    // ask to hide it.
    private fun setNewConstructionFlag(adUiModel: AdUiModel) {
        binding.newConstructionFlag.isVisible =
          adUiModel.isNewConstruction && !adUiModel.shouldHideNcBadge
    }

    /**
     * It sets the new ad ribbon view
     */
    private fun setNewView(adUiModel: AdUiModel) {
        binding.newMarketingFrameLayout.apply {
            if (adUiModel.isAdNew) {
                isVisible = true
                // The badge is animated each time it is shown, including on every bind of a reused
                // row.
                animateBadge()
            } else {
                isVisible = false
            }
        }
    }

    // When the price starts with the currency prefix (case-sensitive), the prefix and the rest are
    // styled apart. For example, the prefix followed by "100" becomes the prefix as currency and
    // "100" as amount. Any other price text is shown unchanged.
    private fun setPrice(price: String) {
        val priceView = binding.detailSummary.contactPrice
        val currency = context.getString(R.string.prefix)
        // The currency prefix and the amount are styled separately
        priceView.text = if (price.startsWith(currency, ignoreCase = false)) {
            context.buildStyledText(
              currency,
              price.substring(currency.length),
              PriceStyle.CURRENCY,
              PriceStyle.AMOUNT,
              ""
            )
        } else {
            price
        }
    }

    override fun onPhoneNumberClick(number: String) = phoneCaller.onPhoneNumberClick(number)
    override fun onPhoneNumberLongClick(number: String) = phoneCaller.onPhoneNumberLongClick(number)

    // Forwards an image tap to the adapter's item-click callback. The listener must be an
    // AdViewHolder and the holder must still have an adapter position with an item, otherwise
    // nothing happens.
    override fun onImageClick(view: View?, position: Int) {
        (listingViewListener as AdViewHolder?)?.run {
            adapterPositionOrNull()?.let {
                val rowItem = adapter.getItemOrNull(it)
                if (rowItem != null) {
                    when (position) {
                        // Position 0 passes the item unchanged. Any other position passes a copy
                        // with currentImagePosition set, so a tap on the third thumbnail opens the
                        // ad at image 3.
                        0 -> adapter.itemClickCallback(rowItem, it, view)
                        else -> adapter.itemClickCallback(rowItem.copy(currentImagePosition = position), it, view)
                    }
                }
            }
        }
    }

    // This and the book and message handlers below follow the same path: cast the listener to
    // AdViewHolder and call the adapter callback if it exists. A null listener or callback drops
    // the event.
    override fun onExistingMessageThreadClick(args: ContactArguments?) {
        (existingMessageThreadListener as AdViewHolder?)?.run {
            adapter.existingMessageThreadCallback?.invoke(args)
        }
    }

    override fun onBookAdvertiserClick(args: ContactArguments?) {
        (bookAdvertiserListener as AdViewHolder?)?.run {
            adapter.bookAdvertiserCallback?.invoke(args)
        }
    }

    override fun onCallAdvertiserClick(phone: Phone) {
        // The call handler is told whether the device can place calls, so it can handle phone
        // numbers on devices without telephony.
        val telephonyAvailable = context.isTelephonyAvailable()
        (presenter.callHandler as PhoneCallHandler).call(phone, telephonyAvailable)
    }

    override fun messageAdvertiser() {
        presenter.messageAdvertiser()
    }

    override fun bookAdvertiser() = presenter.bookAdvertiser()

    override fun callAdvertiser() = presenter.callAdvertiser()

    override fun onContactCanceled() {}

    override fun onContactCompleted() {}

    override fun onAdReported(hideSuccessReportAd: ReportAdEvent?) {}

    // Starts the presenter's updates. Pair it with stopContactUpdates so the presenter is
    // unsubscribed when the row stops showing.
    override fun startContactUpdates() {
        presenter.subscribe()
    }

    override fun stopContactUpdates() {
        presenter.unsubscribe()
    }

    // The status code from the presenter sets which contact buttons are visible.
    override fun onMessagesStatusChanged(messagesStatus: Int) {
        binding.contactButtonsLayout.setButtonsVisibilityState(messagesStatus)
    }

    override fun onMessageAdvertiserClick(args: ContactArguments?) {
        (messageAdvertiserListener as AdViewHolder?)?.run {
            adapter.messageAdvertiserCallback?.invoke(args)
        }
    }

    // Converts the paged ad into the UI model and advertiser that the contact form expects, and
    // passes the list and entry point through unchanged.
    override fun openContactForm(
      list: ArrayList<*>?,
      ad: PagedAd,
      entryPoint: EntryPoint?,
    ) {
        context.showContactForm(
          list,
          ad.ad.toAdUiModel(),
          ad.ad.toAdvertiser(),
          entryPoint
        )
    }

    fun setOnCallAdvertiserClickListener(unused: OnCallAdvertiserClickListener?) {}

    // Sets the auto-call toggle. Checking it first unchecks the other toggle if that one is
    // checked, so at most one of the two ends up checked. The icon swaps between selected and off,
    // always tinted with the theme's primary color.
    fun setAutoCallButtonChecked(checked: Boolean) {
        if (checked && binding.addToRenveLioActionBtn.isChecked) {
            // Only the unchecking path is called here, and it does not call back into this method,
            // so the pair of methods cannot recurse without end.
            showCallAdvertiserButton(checked = false, forceHide = false)
        }
        val primaryColor = context.getThemeColor(R.attr.colorPrimary)
        val selectedDrawable = context.getDrawableCompat(R.drawable.selected_drawable)
        val offDrawable = context.getDrawableCompat(R.drawable.off_drawable)
        with(binding.callAdvertiserActionBtn) {
            isChecked = checked
            setImageDrawable(if (checked) selectedDrawable else offDrawable)
            imageTintList = primaryColor.toColorStateList()
        }
    }

    // The mirror of setAutoCallButtonChecked. Checking this button unchecks the auto-call toggle
    // first. forceHide is passed on only when checking.
    fun showCallAdvertiserButton(
      checked: Boolean,
      forceHide: Boolean,
    ) {
        if (checked && binding.callAdvertiserActionBtn.isChecked) {
            setAutoCallButtonChecked(false)
        }
        with(binding.addToRenveLioActionBtn) {
            if (checked) {
                markChecked(forceHide)
            } else {
                markUnchecked()
            }
        }
    }

    // Fills the whole row for one ad. position is stored in the PagedAd handed to the presenter.
    // The model's ad must be non-null, because the last step dereferences it with !!.
    fun bind(
      position: Int,
      adUiModel: AdUiModel,
    ) {
        with(binding) {
            topSeparator.isVisible = false
            detailSummary.divider.isVisible = false

            // The swipeable gallery is used only for an ad that is not expired while the gallery
            // is not blocked. Every other case falls back to the single static image.
            if (!adUiModel.isExpired && !galleryBlocked) {
                galleryImageCardView.isVisible = true
                staticImageView.isVisible = false
                setAddToCollectionLayoutVisibility(viewMode, adUiModel)
                try {
                    // An ad with units gets an extra leading page in the carousel adapter, and the
                    // indexes below shift by one because of it.
                    hasGalleryImages = adUiModel.unitsCount.isNotEmpty()

                    val carouselAdapter = AdAdapter2(adUiModel, hasGalleryImages, context.isDarkMode, true, this@AdListingView)
                    galleryImageCardView.adapter = carouselAdapter
                    val currentItem = adUiModel.currentImagePosition

                    // An extra leading page is present when the ad has units
                    galleryImageCardView.setCurrentItem(
                      if (currentItem == 0 && hasGalleryImages) 1 else currentItem,
                      false
                    )
                    // The indicator counts only image pages. For example, 6 adapter items with
                    // units means 5 dots.
                    val size = if (hasGalleryImages) carouselAdapter.itemCount - 1 else carouselAdapter.itemCount

                    pageIndicatorView.isVisible = true
                    pageIndicatorView.setImagesCount(size)
                    // The indicator takes the model's position as it is, without the one-page
                    // shift applied to the carousel.
                    pageIndicatorView.selectImage(currentItem)

                    // The page callback from an earlier bind is removed before a new one is
                    // registered, so a reused row keeps a single callback.
                    pageChangeCallback?.let { galleryImageCardView.unregisterOnPageChangeCallback(it) }
                    pageChangeCallback = GalleryPageChangeCallback(this@AdListingView)
                        .also { galleryImageCardView.registerOnPageChangeCallback(it) }
                } catch (ex: Exception) {
                    // Any failure while building the gallery is only logged, so the row still
                    // binds the rest of its content.
                    Logger3.d("ListingView", ex)
                }
            } else {
                pageIndicatorView.isVisible = false
                galleryImageCardView.isVisible = false
                contactButtonsLayout.isVisible = false
                staticImageView.isVisible = true

                // The first image loads only when the model reports at least one image. Otherwise
                // the static view keeps whatever it showed before.
                if (adUiModel.imagesCount > 0) {
                    staticImageView.loadImage(
                      imageUrl = adUiModel.imageList[0],
                      requestKey = "${adUiModel.adId}_0",
                      clip = true,
                      cropped = true,
                    ) { drawable, _ ->
                        if (drawable != null) {
                            // The address becomes the accessibility description only once an image
                            // has actually loaded.
                            staticImageView.contentDescription = adUiModel.address
                        }
                    }
                }
            }
            setGalleryPreview(adUiModel)
            // This runs on every bind after both branches, so its result is the final visibility
            // of the contact buttons.
            setAddToCollectionLayoutVisibility(viewMode, adUiModel)
            // The unread stroke is updated only in view mode 1. Other modes keep the stroke they
            // had before.
            if (viewMode == 1) {
                if (adUiModel.isUnread) {
                    unreadFrameStroke.strokeColor = unreadFrameStroke.context.getThemeColor(R.attr.colorPrimary)
                    unreadFrameStroke.strokeWidth = unreadStrokeWidth
                } else {
                    unreadFrameStroke.strokeColor = Color.TRANSPARENT
                    unreadFrameStroke.strokeWidth = 0
                }
            }
            if (viewMode != 0) {
                val contactView = cardBottomCaption
                val timestamp = adUiModel.firstContact
                // A first-contact record shows a "contacted on" caption with its relative time and
                // gives the presenter a ChatContact. Without one, the caption is hidden and the
                // presenter's contact is cleared to null.
                if (timestamp != null) {
                    contactView.text = contactView.resources.getString(
                      R.string.contacted_on,
                      timestamp.relativeTimeSpan
                    )
                    contactView.isVisible = true
                } else {
                    contactView.isVisible = false
                }
                val chatContact = if (timestamp != null) {
                    ChatContact(
                      adId = timestamp.adId,
                      threadId = timestamp.threadId,
                      startChatDate = timestamp.date
                    )
                } else {
                    null
                }
                presenter.chatContact = chatContact
            }

            // The ribbons apply only to ads in view mode 1 that are not expired. Every other case
            // hides the new ribbon and the visibility flag.
            if (!adUiModel.isExpired && viewMode == 1) {
                setNewView(adUiModel)
                setNewConstructionFlag(adUiModel)
                val visibilityFlag = adUiModel.visibilityFlag
                if (visibilityFlag != null) {
                    val flagLabel = visibilityFlag.label
                    // A flag without a label is not shown. The color starts from the default, and
                    // each "bgColor" option overrides it, so the last one wins. Color.parseColor
                    // throws IllegalArgumentException for a value it cannot parse.
                    val flag = if (flagLabel != null) {
                        var color = context.defaultFlagColor()
                        for (opt in visibilityFlag.opts) {
                            if ("bgColor" == opt.key) {
                                color = Color.parseColor(opt.value)
                            }
                        }
                        VisibilityFlag(flagLabel, color)
                    } else {
                        null
                    }
                    if (flag != null) {
                        with(visibilityFlagView) {
                            isVisible = true
                            text = flag.label
                            // The same background drawable is tinted with the flag's color for
                            // each flag.
                            background = context.getDrawableCompat(R.drawable.ad_listing_view_background).tinted(flag.color)
                        }
                    } else {
                        visibilityFlagView.isVisible = false
                    }
                } else {
                    visibilityFlagView.isVisible = false
                }
            } else {
                newMarketingFrameLayout.isVisible = false
                visibilityFlagView.isVisible = false
            }
            setAdStatus(adUiModel)
            setPrice(adUiModel.price)
            setDiscountedPriceView(adUiModel)
            // Address and geohash are styled as primary and secondary text, joined by a space.
            detailSummary.location.apply {
                text = context.buildStyledText(
                  adUiModel.address,
                  adUiModel.geoHash,
                  PriceStyle.PRIMARY,
                  PriceStyle.SECONDARY,
                  " "
                )
            }

            detailSummary.firstLevelDetailIcons.submitDetails(adUiModel.detailInfoList)

            setNotes(adUiModel.note)
            // The ad is handed to the presenter last, after every view is updated, and marked as
            // coming from search results.
            val pagedAd = PagedAd(adUiModel.ad!!, position, AdOrigin.SearchResultsView)
            presenter.setAd(pagedAd)
        }
    }

    fun setGalleryBlocked(blocked: Boolean) {
        galleryBlocked = blocked
    }

    fun setCarouselEnabled(galleryPreviewEnabled: Boolean) {
        carouselEnabled = galleryPreviewEnabled
    }

    // Turns swiping on or off on the gallery pager without changing which page is shown.
    fun setGalleryUserInputEnabled(enabled: Boolean) {
        binding.galleryImageCardView.isUserInputEnabled = enabled
    }

    // Shows the note only when notes are enabled and the text is non-empty. Otherwise the note
    // view is hidden.
    fun setNotes(notesTextString: String?) {
        with(binding) {
            val textView = detailSummary.noteView
            if (noteEnabled && notesTextString.isNotNullNorEmpty()) {
                textView.isVisible = true
                textView.text = notesTextString
            } else {
                textView.isVisible = false
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id

        with(binding) {
            // A tap on the row frame opens the ad. It passes the static image if shown, or the
            // gallery when it has units and is off the leading page, or else null. Position 0
            // keeps the model's own image position.
            if (id == R.id.unread_frame_stroke) {
                // Pick the image view that is currently shown, if any
                val mediaImageView: View? = if (staticImageView.isVisible) {
                    staticImageView
                } else {
                    if (hasGalleryImages && galleryImageCardView.currentItem != 0) {
                        galleryImageCardView
                    } else {
                        null
                    }
                }
                onImageClick(mediaImageView, 0)
            } else if (id == R.id.add_to_collection_action_btn) {
                (addToCollectionClickListener as AdViewHolder?)?.run {
                    // The same path serves each action button: the holder's current position, then
                    // the adapter item, then the callback. A missing position, item or callback
                    // drops the tap.
                    adapterPositionOrNull()?.let {
                        adapter.getItemOrNull(it)?.let { item ->
                            adapter.addToCollectionCallback?.invoke(item, it)
                        }
                    }
                }
            } else if (id == R.id.add_to_saved_ads_action_btn) {
                (saveClickListener as AdViewHolder?)?.run {
                    adapterPositionOrNull()?.let {
                        adapter.getItemOrNull(it)?.let { item ->
                            adapter.saveCallback?.invoke(item, it)
                        }
                    }
                }
            } else if (id == R.id.call_advertiser_action_btn) {
                (blacklistClickListener as AdViewHolder?)?.run {
                    adapterPositionOrNull()?.let {
                        adapter.getItemOrNull(it)?.let { item ->
                            adapter.blacklistCallback?.invoke(item, it)
                        }
                    }
                }
            } else if (id == R.id.add_notes_action_btn) {
                (editNoteClickListener as AdViewHolder?)?.run {
                    adapterPositionOrNull()?.let {
                        adapter.getItemOrNull(it)?.let { item ->
                            adapter.editNoteCallback?.invoke(item, it)
                        }
                    }
                }
            } else if (id == R.id.first_gallery_image_iv) {
                // Thumbnail taps use positions 1 to 3, matching the image indexes loaded in
                // setGalleryPreview.
                onImageClick(binding.firstGalleryImageIv, 1)
            } else if (id == R.id.second_gallery_image_iv) {
                onImageClick(binding.secondGalleryImageIv, 2)
            } else if (id == R.id.third_gallery_image_iv) {
                onImageClick(binding.thirdGalleryImageIv, 3)
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Gestures are watched only while scrollingMode is 0. The method always returns the
        // superclass result, so it only steers the parent and never takes the events itself.
        if (scrollingMode == 0) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                touchStartX = e.x
                touchStartY = e.y
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                // Keep horizontal swipes for the gallery, let the parent handle the rest
                val direction = swipeDirection(touchStartX, touchStartY, e.x, e.y)
                // A swipe that is not left or right lets the parent take the gesture, for example
                // to scroll vertically. A left or right swipe blocks the parent, so the gallery
                // can page.
                if (direction != SwipeDirection.LEFT && direction != SwipeDirection.RIGHT) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    // Contact buttons show only when the feature flag is on, the ad is not expired, it has a
    // contact, and the mode is 1 or 2.
    fun setAddToCollectionLayoutVisibility(viewMode: Int, adUiModel: AdUiModel) {
        with(binding) {
            if (FeatureFlags.getInstance().isContactButtonsEnabled() && !adUiModel.isExpired && adUiModel.contact != null) {
                contactButtonsLayout.isVisible = viewMode == 1 || viewMode == 2
            } else {
                contactButtonsLayout.isVisible = false
            }
        }
    }
}
