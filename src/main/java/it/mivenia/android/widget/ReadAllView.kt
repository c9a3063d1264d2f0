/*
 * A vertical LinearLayout that inflates a layout containing a read-all button and puts a styled
 * text view above it. Button clicks go to the OnReadAllClickListener held in readAllClickListener,
 * with this view as the argument. setText sets the text and then registers a
 * ReadAllLayoutListener, which gets the tree observer, the text view and this view.
 */
package it.mivenia.android.widget

import it.mivenia.android.R
import observers.ReadAllLayoutListener
import app.ui.binding.ReadAllButtonBinding
import app.ui.controls.OnReadAllClickListener
import styledtext.StyledTextView
import theming.resolveAttr
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

open class ReadAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var readAllClickListener: OnReadAllClickListener? = null
    val onReadAllClickListener: OnReadAllClickListener? get() = readAllClickListener
    open fun setOnReadAllClickListener(onReadAllClickListener: OnReadAllClickListener?) {
        readAllClickListener = onReadAllClickListener
    }

    val binding: ReadAllButtonBinding
    val textView: TextView

    init {
        // Inflating with this as root attaches the content, so the binding is bound to this view
        // itself.
        LayoutInflater.from(context).inflate(R.layout.layout_readall, this)
        binding = ReadAllButtonBinding.bind(this)

        val dp8 = resources.getDimensionPixelSize(R.dimen.dp_8)

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = VERTICAL


        // The same attrs are passed on, so XML attributes of this view also reach the text view.
        textView = StyledTextView(context, attrs).apply {
            id = R.id.tv_description
            setTextAppearance(context.resolveAttr(R.attr.textAppearanceTitleSmall))
            setTextColor(context.resolveAttr(R.attr.styledTextColorSecondary))
            setLineSpacing(dp8.toFloat(), 1.0f)
        }
        // Index 0 places the text above the inflated button.
        addView(textView, 0)

        binding.btnReadAll.setOnClickListener {
            readAllClickListener?.onReadAllClicked(this)
        }
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        // A new listener is added on each call.
        val vto = textView.viewTreeObserver
        vto.addOnGlobalLayoutListener(
            ReadAllLayoutListener(
                vto,
                textView,
                this
            )
        )
    }
}
