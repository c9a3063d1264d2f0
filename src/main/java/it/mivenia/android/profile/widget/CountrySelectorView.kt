/*
 * A profile selector row with the country label, whose value text and flag drawable the caller
 * sets separately through setCountry and setFlag.
 */
package it.mivenia.android.profile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import it.mivenia.android.R
import views.setIcon

class CountrySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProfileSelectorView(context, attrs, 0) {

    init {
        binding.selectorLabel.setText(R.string.country_selector_label)
    }

    fun setCountry(currentCountry: String) {
        binding.selectorValue.text = currentCountry
    }

    fun setFlag(@DrawableRes currentCountryFlag: Int) {
        binding.selectorValue.setIcon(currentCountryFlag, null)
    }
}
