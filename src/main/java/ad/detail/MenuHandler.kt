/*
 * Builds and refreshes the ad detail toolbar menu and routes its clicks to the fragment's
 * presenter. createMenu inflates the menu and stores the favourite, close, share and arrow items
 * on the toolbar. prepareMenu later reads fragment flags to set those items' visibility, selected
 * state, animation frame and share icon. onMenuItemSelected maps item ids to presenter calls.
 * prepareMenu relies on the items stored by createMenu and resets the fragment's one-shot
 * favourite animation flag after each pass.
 */
package ad.detail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.lanmeren.listeners.AnimatedToggleView
import app.lanmeren.listeners.IconButtonView
import app.analytics2.EntryPoint
import app.callbacks.ReferenceDispatcher
import com.airbnb.lottie.LottieAnimationView
import app.ui.views.ToolbarMenuCallbacks
import conversions.clampFrame
import it.mivenia.android.R

class MenuHandler(private val fragment: AdDetailFragment) : ToolbarMenuCallbacks {

    override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.ad_detail, menu)
        fragment.binding.toolbar.apply {
            // One dispatcher, built naming onMenuItemSelected, is shared by the favourite, close
            // and share buttons, so their clicks all end in the same id switch.
            val clickHandler = ReferenceDispatcher(1, this@MenuHandler, MenuHandler::class.java, "onMenuItemSelected", "onMenuItemSelected(Landroid/view/MenuItem;)Z", 0, 8)

            // Note favourite item for later access
            favoriteItem = addActionButton(
                menu,
                R.id.adDetailLikeItem,
                clickHandler,
                R.drawable.ad_favourite_menu_selector,
            )
            // Ensure item enabled state
            favoriteItem.setItemVisibleAndEnabled(favoritesEnabled)

            // Note close item for later access
            closeItem = addActionButton(
                menu,
                R.id.adDetailCloseItem,
                clickHandler,
                R.drawable.anim_close,
            )

            /**
             * Share item is added without a drawable: its icon is set
             * on its IconButtonView action view when the menu is prepared
             */
            shareItem = addActionButton(
                menu,
                R.id.adDetailShareItem,
                clickHandler,
                null,
            )

            val arrowItem = menu.findItem(R.id.adDetailArrowItem)
            // The arrow item may be absent from the inflated menu; in that case the stored
            // reference is cleared so prepareMenu's safe calls skip it. When present, its toggle
            // view gets its own click listener that feeds the arrow item into the same id switch.
            if (arrowItem != null) {
                arrowItem.actionView = AnimatedToggleView(context).also { toggleView ->
                    toggleView.setOnClickListener {
                        this@MenuHandler.onMenuItemSelected(arrowItem)
                    }
                }
                this.arrowItem = arrowItem
            } else {
                this.arrowItem = null
            }

            applyActionButtonsPadding()
        }
    }

    override fun prepareMenu(menu: Menu) {
        val fragment = this.fragment
        fragment.binding.toolbar.let { toolbar ->
            if (fragment.isNavVisible) {
                if (fragment.isCloseOnly) {
                    toolbar.showCloseOnly()
                } else {
                    val liked = fragment.isFavourite
                    val useAnim = fragment.animateFavourite
                    val arrowItem = toolbar.arrowItem?.actionView as? AnimatedToggleView
                    // The heart's icon shows the saved state as its selected state.
                    toolbar.favoriteItem?.actionView?.isSelected = liked
                    arrowItem?.let {
                        // Update favourite icon state
                        if (liked) {
                            // On the arrow item's Lottie view, a saved ad with animation plays it,
                            // a saved ad without animation jumps straight to the clamped last
                            // frame, and an unsaved ad resets to frame 0.
                            if (useAnim) {
                                (it.binding.actionButton as LottieAnimationView).playAnimation()
                            } else {
                                (it.binding.actionButton as LottieAnimationView).frame = (
                                    (it.binding.actionButton as LottieAnimationView).maxFrame.clampFrame()
                                    )
                            }
                        } else {
                            (it.binding.actionButton as LottieAnimationView).frame = (0)
                        }
                    }
                    // The dark share icon is used when isDarkIcon is set and the normal one
                    // otherwise; the action view is cast with as?, so a missing or differently
                    // typed view is skipped.
                    val shareRes = if (fragment.isDarkIcon) {
                        R.drawable.ad_share_dark_menu_icon
                    } else {
                        R.drawable.ad_share_menu_icon
                    }
                    (toolbar.shareItem?.actionView as? IconButtonView)?.setIcon(shareRes)
                }
            } else {
                toolbar.hideMenu()
            }
        }
        // Cleared on every path, hidden and close-only menus included, so a requested favourite
        // animation plays at most on the next prepare pass.
        fragment.animateFavourite = false
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Each id maps to one presenter call, which throws ClassCastException if the presenter is
        // not an AdDetailPresenter; unmatched ids return false so the click is left to other
        // handlers.
        when (menuItem.itemId) {
            R.id.adDetailLikeItem -> {
                (fragment.presenter as AdDetailPresenter).onSaveAd()
            }
            R.id.adDetailCloseItem -> {
                (fragment.presenter as AdDetailPresenter).onShareClicked()
            }
            R.id.adDetailShareItem -> {
                (fragment.presenter as AdDetailPresenter).onShareAd()
            }
            R.id.adDetailArrowItem -> {
                (fragment.presenter as AdDetailPresenter).onToggleItem()
            }
            android.R.id.home -> {
                // The open map's close icon gives the detail back; the toolbar's arrow leaves the
                // detail as the system back does.
                val presenter = fragment.presenter as AdDetailPresenter
                if (presenter.isMapOpened) presenter.closeMap()
                else fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                return false
            }
        }

        // True marks the click as consumed for every handled id, home included.
        return true
    }
}
