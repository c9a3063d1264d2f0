/*
 * A row view that inflates its layout as a single child and shows a likes count passed in as text
 * that is already formatted.
 */
package it.mivenia.android.widget

import android.content.Context
import it.mivenia.android.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LinearTextBinding

class LikesCounterView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : LinearLayout(context, attrs, 0) {
        private val binding: LinearTextBinding

        init {
            val inflater = LayoutInflater.from(context)
            binding =
                LinearTextBinding.bind(
                    inflater.inflate(R.layout.likes_counter_view, this, false)
                        .also { addView(it) }
                )
        }

        // The string is shown exactly as given, for example "1.2k", so the caller does any number
        // formatting.
        fun setLikesCount(likesCount: String) {
            binding.textView.text = likesCount
        }
    }
