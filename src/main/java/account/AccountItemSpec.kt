package account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the account menu: the menu item id, its title and its icon.
 */
class AccountItemSpec(
    @JvmField val itemId: Int,
    @JvmField @StringRes val title: Int,
    @JvmField @DrawableRes val icon: Int,
) {
    /** The menu item id; the same value as [itemId]. */
    val id: Int
        get() = itemId
}
