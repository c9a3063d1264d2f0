/*
 * Drives an intro header: a wide strip of background images that scrolls sideways page by page,
 * with a page image placed over it at a precomputed x position. inflateViews must run first
 * because it assigns the lateinit views, then setUp computes all sizes, fills the resource-id maps
 * and positions and starts image loads; showPage and hideViews rely on both. Two image views take
 * turns, one for even and one for odd pages, and the load listener gets the other one. Positions
 * are filled by a TypedArrayAction that reads this controller's totalWidth, iconWidth and spacing,
 * so it must run after those are set.
 */
package immo.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.activity.Activity2
import app.channel.ChannelFactory
import app.core.MultiPurposeHelper
import app.dispatch.AdDetailFunctionReference
import app.dispatch.LambdaDispatcher
import app.dispatch6.DispatchingThunk
import app.helpers.LocaleProvider
import app.image.loader.ImageLoaders
import app.image.request.ImageRequestBuilder
import app.image.scale.ScaleType
import app.page.CountryPage
import app.page.LanguagePage
import app.page.Page
import app.util.AreaShape
import app.util.CursorUtils
import it.mivenia.android.R
import it.mivenia.android.widget.NonSwipeableHorizontalScrollView

internal class ImmoController(
    private val activity: Activity2,
    private val pageCount: Int,
    private val callbackHolder: AdDetailFunctionReference,
    private val onShown: AdDetailFunctionReference,
) : ImmoLayout {
    /**
     * Horizontal scroll distance per page, set in setUp; showPage and TypedArrayAction both read
     * it.
     */
    var spacing = 0
    private lateinit var horizontalScrollView: NonSwipeableHorizontalScrollView
    private lateinit var background: LinearLayout
    private lateinit var immoIn: ImageView
    private lateinit var immoOut: ImageView
    /**
     * Must already be assigned when setUp reaches the background loop, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backgroundDrawableResIds: IntArray
    /**
     * Only evaluated when use_screen_space is false; its value must be a Float.
     */
    private val ratioLazy = lazy(DispatchingThunk(activity, 22))
    private lateinit var immoDrawableResIds: IntArray
    /**
     * Both maps are keyed by lowercase codes, so showPage lookups only match codes passed in
     * lowercase.
     */
    private val countryDrawableResIds = HashMap<String?, Int>()
    private val languageDrawableResIds = HashMap<String?, Int>()
    private var itemHeight = 0

    /**
     * Read once at construction and used to mirror image x positions.
     */
    internal val isRtl = ChannelFactory.isRtl(activity.resources)

    init {
        lazy(ImmoInitializer(0))
    }

    /**
     * getIdentifier returns 0 when no drawable has that name; turning this into an exception makes
     * setUp fail on the first country or language without an image.
     */
    private fun getDrawableResId(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id == 0) {
            throw IllegalArgumentException("Cannot find drawable with name $name")
        }
        return id
    }

    override fun inflateViews() {
        // The stub is replaced by the controller layout, so the four views below exist only after
        // this inflate.
        val viewStub = activity.findViewById<ViewStub>(R.id.view_stub)!!
        viewStub.layoutResource = R.layout.layout_immo_controller
        viewStub.inflate()
        horizontalScrollView = activity.findViewById(R.id.horizontal_scroll)!!
        background = activity.findViewById(R.id.immo_controller_background)!!
        immoIn = activity.findViewById(R.id.immo_in)!!
        immoOut = activity.findViewById(R.id.immo_out)!!
    }
    var totalWidth = 0
    var iconWidth = 0
    /**
     * One x offset per page, indexed by pageIndex and filled during setUp.
     */
    val positions = FloatArray(pageCount)
    var iconHeight = 0
    private var screenWidth = 0

    override fun showPage(pageIndex: Int, page: Page, countryCode: String?, languageCode: String?) {
        // For example with spacing 197, page 3 scrolls to x 591 over 350 ms.
        ObjectAnimator.ofInt(horizontalScrollView, "scrollX", spacing * pageIndex).setDuration(350L).start()
        // Preload the image of the following page
        if (pageIndex < immoDrawableResIds.size - 1) {
            val nextResId = immoDrawableResIds[pageIndex + 1]
            if (nextResId != 0) {
                val nextRequest = ImageRequestBuilder(activity)
                nextRequest.resourceId = nextResId
                nextRequest.resize(iconWidth, iconHeight)
                ImageLoaders.forContext(activity).enqueue(nextRequest.build())
            }
        }
        // A code with no entry in its map gives 0, so nothing is shown and onShown is not called.
        val drawableResId = when (page) {
            CountryPage -> languageDrawableResIds[languageCode] ?: 0
            LanguagePage -> countryDrawableResIds[countryCode] ?: 0
            else -> immoDrawableResIds[pageIndex]
        }
        if (drawableResId != 0) {
            onShown.invoke()
            // The two image views alternate between even and odd pages
            if (pageIndex % 2 == 0) {
                immoIn.visibility = View.VISIBLE
                // The view not used for this page is handed to the load listener along with the
                // target.
                positionImage(drawableResId, pageIndex, immoIn, immoOut)
            } else {
                immoOut.visibility = View.VISIBLE
                positionImage(drawableResId, pageIndex, immoOut, immoIn)
            }
        }
    }

    /**
     * Loads the drawable into target at icon size, centre cropped, with a listener holding this
     * controller and both views; the x position is set at once, not after the load.
     */
    private fun positionImage(drawableResId: Int, pageIndex: Int, target: ImageView, hideOther: ImageView) {
        val imageQueue = ImageLoaders.forContext(target.context)
        val request = ImageRequestBuilder(target.context)
        request.resourceId = drawableResId
        request.into(target)
        request.resize(iconWidth, iconHeight)
        request.scaleType = ScaleType.CENTER_CROP
        val vh = MultiPurposeHelper(this, hideOther, target, 15)
        request.listener = vh
        imageQueue.enqueue(request.build())
        // In right-to-left layouts the offset is mirrored, for example screenWidth 1080, position
        // 300 and iconWidth 200 give x 580.
        target.x = if (isRtl) screenWidth - positions[pageIndex] - iconWidth else positions[pageIndex]
    }

    override fun setUp() {
        // A missing boolean resource counts as false.
        val screenspace = try {
            activity.resources.getBoolean(R.bool.use_screen_space)
        } catch (e: Resources.NotFoundException) {
            false
        }
        val ratio = if (screenspace) 0.3f else ratioLazy.value as Float
        val countryCodes = CursorUtils.countryCodes()
        val defaultLocale = LocaleProvider.defaultLocale
        val languageCodes = activity.resources.getStringArray(R.array.language_codes)
        for (it in countryCodes) {
            val country = it.lowercase()
            // Drawable names are built from the lowercase code, for example "IT" looks up
            // immo_country_it.
            val drawableResId = getDrawableResId(activity, "immo_country_$country")
            countryDrawableResIds.put(country, drawableResId)
        }
        for (it in languageCodes.indices) {
            val language = languageCodes[it].lowercase()
            val drawableResId = getDrawableResId(activity, "immo_language_$language")
            languageDrawableResIds.put(language, drawableResId)
        }
        ChannelFactory.applyArray(
            activity.resources,
            R.array.intro_backgrounds,
            LambdaDispatcher(this, 25)
        )
        val imagesArray = activity.resources.obtainTypedArray(R.array.intro_images)
        // The typed array is recycled in finally so it is released even if reading throws; entries
        // without a resource id read as 0.
        try {
            immoDrawableResIds = IntArray(imagesArray.length())
            repeat(imagesArray.length()) {
                immoDrawableResIds[it] = imagesArray.getResourceId(it, 0)
            }
        } finally {
            imagesArray.recycle()
        }
        screenWidth = AreaShape.screenSize(activity).width
        val drawable = ResourcesCompat.getDrawable(activity.resources, R.drawable.immo_controller_drawable, null)
        val intrinsicWidth = drawable?.intrinsicWidth?.toFloat()
        val intrinsicHeight = drawable?.intrinsicHeight?.toFloat()
        // scale is the reference drawable's width over its height, or 0 if it cannot be loaded,
        // which makes iconWidth 0.
        val scale = if (intrinsicWidth != null && intrinsicHeight != null) intrinsicWidth / intrinsicHeight else 0f
        // Sizes derived from the screen width and the reference drawable's aspect ratio
        itemHeight = (screenWidth / 1.454545f * ratio).toInt()
        // With screenWidth 1080 and ratio 0.3, itemHeight is 222 and totalWidth is 1871.
        totalWidth = (itemHeight * 8.431818f).toInt()
        // Continuing, iconHeight is 201, and with scale 0.5 iconWidth is 100.
        iconHeight = (itemHeight * 0.909f).toInt()
        iconWidth = (iconHeight * scale).toInt()
        // Integer division; with pageCount 5 this gives (1871 - 1080) / 4 = 197, and pageCount
        // must be at least 2 to avoid dividing by zero.
        spacing = (totalWidth - screenWidth) / (pageCount - 1)
        // Clearing old children keeps a repeated setUp from stacking a second row of backgrounds.
        if (background.childCount > 0) {
            background.removeAllViews()
        }
        run {
            val backgroundSize = backgroundDrawableResIds.size
            backgroundDrawableResIds.forEach {
                val imageView = ImageView(activity)
                // Each background cell is an equal share of totalWidth, for example 1871 / 4 = 467
                // pixels.
                val layout = LinearLayout.LayoutParams(totalWidth / backgroundSize, itemHeight)
                imageView.setLayoutParams(layout)
                // Entries of 0 get an ImageView that is never added to the strip.
                if (it != 0) {
                    val backgroundQueue = ImageLoaders.forContext(imageView.context)
                    val backRequest = ImageRequestBuilder(imageView.context)
                    backRequest.resourceId = it
                    backRequest.into(imageView)
                    backRequest.resize((totalWidth / backgroundSize).toInt(), itemHeight)
                    backgroundQueue.enqueue(backRequest.build())
                    background.addView(imageView)
                }
            }
        }
        // Runs after the sizes above because TypedArrayAction mode 0 reads totalWidth, iconWidth
        // and spacing to fill positions.
        ChannelFactory.applyArray(
            activity.resources,
            R.array.intro_page_icons,
            TypedArrayAction(pageCount, 0, this)
        )
        // Country and language images are requested ahead at the same size showPage later asks
        // for.
        countryDrawableResIds.values.forEach {
            val countryRequest = ImageRequestBuilder(activity)
            countryRequest.resourceId = it
            countryRequest.resize(iconWidth, iconHeight)
            ImageLoaders.forContext(activity).enqueue(countryRequest.build())
        }
        languageDrawableResIds.values.forEach {
            val languageRequest = ImageRequestBuilder(activity)
            languageRequest.resourceId = it
            languageRequest.resize(iconWidth, iconHeight)
            ImageLoaders.forContext(activity).enqueue(languageRequest.build())
        }
    }

    /**
     * Both alternating views are hidden; showPage makes one visible again.
     */
    override fun hideViews() {
        immoIn.visibility = View.GONE
        immoOut.visibility = View.GONE
    }
}
