/*
 * A profile selector row with the dark-mode label, whose value shows whatever mode text the caller
 * passes in.
 */
package it.mivenia.android.profile.widget

import android.content.Context
import android.util.AttributeSet
import it.mivenia.android.R

class DarkModeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProfileSelectorView(context, attrs, 0) {

    init {
        binding.selectorLabel.setText(R.string.dark_mode_selector_label)
    }

    fun setCurrentMode(mode: String) {
        binding.selectorValue.text = mode
    }
}
