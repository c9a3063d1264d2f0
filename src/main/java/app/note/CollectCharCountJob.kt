package app.note

import it.mivenia.android.R
import app.ui.color.redColor
import app.ui.theme.getThemeAttrColor

class CollectCharCountJob(private val fragment: NoteFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.charCount.collect { charState ->
            fragment.binding.apply {
                val text = charState.text
                // Resetting the text moves the cursor, so it is placed at the end again.
                editText.setText(text)
                editText.setSelection(editText.length())

                charCount.text = charState.remainingCount.toString()
                // Positive counts take the theme text colour; zero remaining (the input filter
                // stops the note there) and negative counts use red.
                if (charState.remainingCount <= 0) {
                    charCount.setTextColor(fragment.requireContext().redColor)
                } else {
                    charCount.setTextColor(
                        fragment.requireContext().getThemeAttrColor(
                            R.attr.themeColorTextThird
                        )
                    )
                }
            }
        }
    }
}
