/*
 * A profile selector row with the language label, whose value shows the label the caller supplies.
 */
package it.mivenia.android.profile.widget

import android.content.Context
import android.util.AttributeSet
import it.mivenia.android.R

class LanguageSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProfileSelectorView(context, attrs, 0) {

    init {
        binding.selectorLabel.setText(R.string.language_selector_label)
    }

    /**
     * Takes a CharSequence rather than a String, so styled text can be shown as the value.
     */
    fun setLanguage(label: CharSequence) {
        binding.selectorValue.text = label
    }
}
