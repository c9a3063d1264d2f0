/*
 * Shows a swipeable gallery of image URLs in a ViewPager2 from the inflated binding, with a
 * position indicator and an optional likes badge. Layout attributes read once at construction set
 * the paddings, the height rule, endless looping and the image scale type. bindData then builds or
 * reuses the GalleryAdapter, registers a single page callback and moves to the start page. With
 * endless looping the pager's page numbers run past the image count, so setCurrentImage and
 * getCurrentItem map between image positions and pages, while touch interception and onMeasure
 * decide how drags are shared with the parent and how tall the view is.
 */
package it.mivenia.android.media.image

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.AdSearchFilterBinding
import imagegallery.CallbackDispatcher
import app.gallery.GalleryAdapter
import imagegallery.GalleryPageChangeListener
import app.gallery.GalleryPageListener
import app.gallery.PagerAdapterHandler
import kotlin.jvm.JvmOverloads
import app.logging2.Logger3
import resources.StyleableAttrs
import app.messaging.compose.ComposerUtils

class ImageGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the pager, indicator, padded container and likes badge
     * all sit inside this FrameLayout.
     */
    val binding = AdSearchFilterBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Where the last ACTION_DOWN landed; each later move is compared against this point to find
     * the drag direction.
     */
    private var touchDownY = 0f
    private var touchDownX = 0f
    private var adapter: GalleryAdapter? = null
    private var onImageClickListener: PagerAdapterHandler? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    @set:JvmName("setOnPageChangeListenerNullable")
    var onPageChangeListener: GalleryPageChangeListener? = null
    /**
     * Height rule used by onMeasure; init replaces this default with the attribute value, or -1
     * when it is unset, which falls into the pass-through branch.
     */
    private var sizeMode: Int = 2
    private var imagesCount = 0
    /**
     * Half of the styleable dimension at index 3, subtracted from the height in both computed size
     * modes.
     */
    private var halfOffset = 0
    private var paddingBottom = 0
    private var paddingRight = 0
    private var endlessScrollingEnabled = false
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER

    init {
        var a: TypedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.imageGalleryView, 0, 0
        )
        // Indices 0 to 4 are positions in the StyleableAttrs.imageGalleryView array; an unset
        // dimension gives 0, which leaves that padding at zero.
        paddingBottom = a.getDimensionPixelSize(0, 0)
        paddingRight = a.getDimensionPixelSize(1, 0)

        a.recycle()

        a = context.obtainStyledAttributes(attrs, StyleableAttrs.imageGalleryView, 0, 0)
        halfOffset = a.getDimensionPixelSize(3, 0) / 2
        a.recycle()

        a = context.obtainStyledAttributes(attrs, StyleableAttrs.imageGalleryView, 0, 0)
        endlessScrollingEnabled = a.getBoolean(2, false)
        a.recycle()

        a = context.obtainStyledAttributes(attrs, StyleableAttrs.imageGalleryView, 0, 0)
        sizeMode = a.getInt(4, -1)
        a.recycle()

        a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.scaleType),
            0,
            0
        )
        // -1 means android:scaleType was not given, and FIT_CENTER is kept.
        val scaleTypeIndex = a.getInt(0, -1)
        if (scaleTypeIndex != -1) {
            scaleType = scaleTypes[scaleTypeIndex]
        } else {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        a.recycle()
    }

    fun bindData(
        startIndex: Int,
        featuredLabel: String?,
        likesCount: String?,
        images: List<String>
    ) {
        Logger3.warn("ImageGalleryView", " Bind data elements: %d", images.size)
        imagesCount = images.size

        // Looping is switched off for two or fewer images, and the field stays off for later binds
        // until setEndlessScrollingEnabled sets it again.
        if (imagesCount <= 2) {
            endlessScrollingEnabled = false
        }

        val currentAdapter = adapter
        // The adapter is kept only while the image count, featuredLabel and the endless flag stay
        // the same; a change to any of them builds a new adapter.
        if (currentAdapter != null && currentAdapter.itemCount == imagesCount &&
            currentAdapter.imagePrefix == featuredLabel && currentAdapter.loop == endlessScrollingEnabled
        ) {
            currentAdapter.onItemsSelected(null, images)
        } else {
            with(GalleryAdapter(featuredLabel, endlessScrollingEnabled)) {
                this.scaleType = this@ImageGalleryView.scaleType
                // The lambda reads onImageClickListener when the click happens, so a listener set
                // after binding is still used.
                this.itemClickListener = { position: Int ->
                    this@ImageGalleryView.onImageClickListener?.onImageClick(position)
                }
                this.onItemsSelected(null, images)
                this@ImageGalleryView.adapter = this

                // attach the adapter to the pager
                val galleryAdapter = this
                with(binding.filterLayout) {
                    this.adapter = galleryAdapter
                    // Keeps up to three pages on each side of the current one alive.
                    offscreenPageLimit = 3
                    // A new page callback is registered each time a new adapter is built, and the
                    // one of the earlier bind is removed first, so only one stays attached.
                    pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                    registerOnPageChangeCallback(
                        when (this@ImageGalleryView.endlessScrollingEnabled) {
                            true -> {
                                GalleryPageListener(
                                    galleryAdapter,
                                    this,
                                    app.ref.ObjectRef(this@ImageGalleryView),
                                )
                            }
                            false -> {
                                CallbackDispatcher(this@ImageGalleryView)
                            }
                        }.also { pageChangeCallback = it }
                    )
                }
            }
        }

        binding.filterButton.imagesCount = imagesCount
        binding.scrollContainer.setPadding(
            binding.scrollContainer.paddingLeft,
            binding.scrollContainer.paddingTop,
            paddingRight,
            paddingBottom
        )
        // The start page is set without animation before the indicator and the page listener are
        // told, so all three agree on the position.
        setCurrentImage(startIndex)
        binding.filterButton.setCurrentPosition(startIndex)

        onPageChangeListener?.onPageChanged(startIndex)

        // The likes badge is shown only with likes, and hidden again when a rebind has none.
        if (!likesCount.isNullOrEmpty() && likesCount != "0") {
            binding.checkboxGroup.visibility = View.VISIBLE
            binding.checkboxGroup.setLikesCount(likesCount)
        } else {
            binding.checkboxGroup.visibility = View.GONE
        }
    }

    fun getCurrentItem(): Int {
        var _currentItem = binding.filterLayout.currentItem
        if (endlessScrollingEnabled) {
            // With looping the pager page is reduced modulo the image count, e.g. page 7 with 5
            // images gives image 2.
            _currentItem %= (adapter?.items?.size ?: 0)
        }
        return _currentItem
    }

    /**
     * Records the down point, then on each move lets the parent intercept or not, based on the
     * direction from that point; the result is FrameLayout's own, so this view does not claim the
     * gesture itself.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchDownX = e.x
            touchDownY = e.y
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // swipes in directions 2 and 3 are kept by the pager
            when (ComposerUtils.directionFromPoints(touchDownX, touchDownY, e.x, e.y).ordinal) {
                2,
                3 -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                else -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Width is the size the parent gives; height depends on sizeMode, e.g. mode 0 on a 2000 px
        // tall screen with halfOffset 20 gives 980, and mode 1 at 1080 px wide gives 720 - 20 =
        // 700.
        val widthMode = MeasureSpec.EXACTLY
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        var modifiedHeight = 0
        when (sizeMode) {
            0 -> {
                val smallRatio = 0.5
                modifiedHeight = (context.resources.displayMetrics.heightPixels * smallRatio).toInt() - halfOffset
            }
            1 -> {
                modifiedHeight = (parentWidth / 3.0f * 2).toInt() - halfOffset
            }
            else -> {
                modifiedHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
        }

        setMeasuredDimension(parentWidth, modifiedHeight)
        // Children are then measured against that height as an exact size, so the pager fills it.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(modifiedHeight, widthMode)
        )
    }

    /**
     * With looping, image 0 maps to the page one image count further on, e.g. with 5 images image
     * 0 goes to page 5, which getCurrentItem turns back into 0.
     */
    fun setCurrentImage(imagePosition: Int) {
        var currentImage = imagePosition
        if (endlessScrollingEnabled && currentImage == 0) {
            currentImage = adapter?.items?.size ?: 0
        }
        binding.filterLayout.setCurrentItem(currentImage, false)
    }

    /**
     * Takes effect only at the next bindData, which also uses it to decide whether the adapter
     * must be rebuilt.
     */
    fun setEndlessScrollingEnabled(enabled: Boolean) {
        endlessScrollingEnabled = enabled
    }

    fun setOnImageClickListener(onImageClickListener: PagerAdapterHandler?) {
        this.onImageClickListener = onImageClickListener
    }

    fun setOnPageChangeListener(onPageChangeListener: GalleryPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener
    }

    companion object {
        /**
         * The index read from android:scaleType selects from this array by position, so the order
         * must stay in step with that attribute's values.
         */
        private val scaleTypes = arrayOf(
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
        )
    }
}
