package it.mivenia.android.ad.detail.toolbar.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.lanmeren.listeners.IconButtonView
import app.lanmeren.listeners.MenuItemClickHandler
import app.lanmeren.listeners.ThreeTextRowView
import app.callbacks.ReferenceDispatcher
import app.usecase.AppServiceLocator
import com.google.android.material.appbar.MaterialToolbar
import extensions.attr
import extensions.drawable
import extensions.withTint
import it.mivenia.android.R

/**
 * Represents toolbar used into ad detail page.
 */
class AdDetailToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : MaterialToolbar(context, attributeSet, 0) {

    // Menu items, set by the owner of the toolbar.
    var closeItem: MenuItem? = null
    var shareItem: MenuItem? = null
    var arrowItem: MenuItem? = null
    var favoriteItem: MenuItem? = null

    // Internal references.
    private val actionButtonsOuterPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.spacing_24) }
    private val circleIcon: Drawable? by lazy { AppCompatResources.getDrawable(context, R.drawable.ic_circle) }

    val progressView: ThreeTextRowView

    /**
     * Whether the menu items may be shown.
     */
    private val menuEnabled: Boolean = true

    /**
     * Check if the current favourite option is available or not.
     */
    internal val favoritesEnabled = AppServiceLocator.config().favouritesStateKillSwitch()


    /**
     * The progress row starts hidden and fully transparent, so it takes no space and shows nothing
     * until something makes it visible and fades it in.
     */
    init {
        progressView = ThreeTextRowView(context).apply {
            isVisible = false
            alpha = 0f
        }
        addView(progressView)
    }

    /**
     * Show the menu items based on app config.
     */
    fun showMenu() {
        // Nothing happens until all four menu items have been set, so visibility is never applied
        // to only part of the menu.
        if (areMenuItemsReady().not().or(menuEnabled.not())) {
            return
        }

        setMenuVisibility(true)
        applyActionButtonsPadding()
    }

    /**
     * Show only the close button.
     */
    fun showCloseOnly() {
        // The same guard as showMenu applies; without it a partly set menu would be left half
        // hidden.
        if (areMenuItemsReady().not().or(menuEnabled.not())) {
            return
        }

        // Hide visibility of other buttons.
        arrowItem.setItemVisibleAndEnabled(false)
        shareItem.setItemVisibleAndEnabled(false)
        favoriteItem.setItemVisibleAndEnabled(false)


        // Only show close button.
        closeItem.setItemVisibleAndEnabled(true)
        applyActionButtonsPadding()
    }

    /**
     * The extra end padding goes only on the rightmost visible button, so the whole button row is
     * inset from the toolbar edge.
     */
    fun applyActionButtonsPadding() {
        // Find the last action button
        var buttonIndex = menu.size() - 1
        // On an empty menu getItem(-1) is called here, so this must only run once the menu has
        // items.
        var lastMenuItem = menu.getItem(buttonIndex)

        // Search backwards for the last visible item, which is the last one displayed
        while (buttonIndex >= 0 && lastMenuItem.isVisible.not()) {
            lastMenuItem = menu.getItem(--buttonIndex)
        }

        // Apply padding just if the view exists.
        lastMenuItem.actionView?.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                actionButtonsOuterPadding,
                paddingBottom
            )
        }
    }

    /**
     * Hide menu items.
     */
    fun hideMenu() {
        if (areMenuItemsReady().not()) {
            return
        }

        setMenuVisibility(false)
    }

    /**
     * Set the navigation icon: a cross for modal pages, an arrow otherwise.
     *
     * @param isModal Whether the page is shown as a modal.
     */
    fun setupNavigationIcon(isModal: Boolean) {
        val navigationDrawable = if (isModal) {
            val firstDrawable = icCircle
            val secondDrawable = icCross

            // If either layer is missing, the navigation icon is set to null instead of drawing
            // half of the composite.
            if (firstDrawable != null && secondDrawable != null) {
                // The circle is the bottom layer, and layer 1, the glyph, is centred over it so a
                // smaller icon sits in the middle of the circle.
                LayerDrawable(arrayOf(firstDrawable, secondDrawable))
                    .apply { setLayerGravity(1, Gravity.CENTER) }
            } else {
                null
            }
        } else {
            val firstDrawable = icCircle
            val secondDrawable = icArrowLeft

            if (firstDrawable != null && secondDrawable != null) {
                LayerDrawable(arrayOf(firstDrawable, secondDrawable))
                    .apply { setLayerGravity(1, Gravity.CENTER) }
            } else {
                null
            }
        }

        setNavigationIcon(navigationDrawable)
    }

    /**
     * Add a button to the action bar.
     *
     * @param menu           The menu holding the item.
     * @param menuResId      The id of the menu item.
     * @param buttonCallback Invoked when the button is clicked.
     * @param resImage       Optional icon of the button.
     * @return The menu item, or null if the menu has no such item.
     */
    fun addActionButton(
        menu: Menu,
        menuResId: Int,
        buttonCallback: ReferenceDispatcher,
        @DrawableRes resImage: Int?,
    ): MenuItem? {
        // When the menu has no item with this id, null is returned and no action view is created.
        return menu.findItem(menuResId)?.apply {
            val clickHandler = MenuItemClickHandler(buttonCallback, this)

            // The item's own click handling is replaced by a custom action view; clicks go through
            // clickHandler, which wraps the callback and this item.
            actionView = IconButtonView(context).apply {
                resImage?.let { setIcon(it) }
                setOnClickListener { clickHandler() }
            }
        }
    }

    private fun setMenuVisibility(visible: Boolean) {
        arrowItem.setItemVisibleAndEnabled(visible)
        shareItem.setItemVisibleAndEnabled(visible)
        closeItem.setItemVisibleAndEnabled(visible)
        // The favourite item is shown only when the config switch read at construction also allows
        // it; hiding always applies to it.
        favoriteItem.setItemVisibleAndEnabled(visible && favoritesEnabled)
    }

    fun areMenuItemsReady(): Boolean {
        return favoriteItem != null
            && closeItem != null
            && arrowItem != null
            && shareItem != null
    }

    /**
     * A null item is skipped silently, so this is safe to call before the items have been set.
     */
    internal fun MenuItem?.setItemVisibleAndEnabled(enable: Boolean) {
        this?.isVisible = enable
        this?.isEnabled = enable
    }

    private val icCircle: Drawable?
        get() {
            return circleIcon
        }

    private val icArrowLeft: Drawable?
        get() {
            return context
                .drawable(R.drawable.search_tool_bar)
                .withTint(context.attr(R.attr.colorControlNormal))
        }

    private val icCross: Drawable?
        get() {
            return context
                .drawable(R.drawable.search_tool_bar)
                .withTint(context.attr(R.attr.colorControlNormal))
        }
}
