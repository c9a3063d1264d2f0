/*
 * A full-width frame with the app background colour that holds the user info layout for other code
 * to fill.
 */
package it.mivenia.android.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import colors.backgroundColor
import app.ui.binding.UserInfoViewBinding

class UserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
) : FrameLayout(context, attrs) {

    /**
     * Internal so that code in this module can fill the inflated views.
     */
    internal val binding = UserInfoViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(backgroundColor(context))
    }
}
