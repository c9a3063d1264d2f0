package profile

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import it.mivenia.android.profile.widget.ProfileSelectorView

/**
 * Sets the icon shown beside a settings row's label, tinted with [color].
 */
fun ProfileSelectorView.setIcon(@DrawableRes icon: Int, @ColorInt color: Int) {
    applyLabelStyle(icon, color)
}
