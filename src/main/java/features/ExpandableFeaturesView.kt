package features

import app.ui.binding.ExpandableCardBinding
import detail.Companion
import handlers.LocalityHeaderState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import controls.ExpandableAdapter
import controls.ShowMoreListener
import it.mivenia.android.R
import transformers.TransformerType

/**
 * Layout that displays a title above an expandable table of items.
 *
 * To show an [ExpandableFeaturesView] you just need to provide a list of items to show
 * with the method [setDetailItems].
 * The number of displayed lines can be limited (see [setMaxLines]) and a show more text
 * (see [setShowMoreText]) can be set.
 *
 * Can have a visible action (see [setActionLabel]) that triggers an additional call to action
 * (see [setActionOnClickListener]).
 */
abstract class ExpandableFeaturesView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), Companion {

    protected val binding = ExpandableCardBinding.inflate(LayoutInflater.from(context), this)
    val contentMargins = resources.getDimensionPixelSize(R.dimen.layout40)
    protected val cardContentPadding = resources.getDimensionPixelSize(R.dimen.cardMargin)
    protected val cardElevation = resources.getDimension(R.dimen.cardElevation)
    protected val cardCornerRadius = resources.getDimension(R.dimen.cardRadius)
    var transformer: TransformerType = LocalityHeaderState(20)

    /**
     * Only a true value changes anything: setting false later keeps the card radius, elevation,
     * padding and margins already applied, and only the flag is reset.
     */
    var hasCardViewContainer = false
        set(value) {
            if(value) {
                binding.cardImage.radius = cardCornerRadius
                binding.cardImage.cardElevation = cardElevation
                binding.cardImage.setContentPadding(
                    cardContentPadding,
                    cardContentPadding,
                    cardContentPadding,
                    cardContentPadding,
                )
                // Replaces the card's layout params, dropping any margins set earlier; horizontal
                // and bottom margins use contentMargins and the top margin stays 0.
                binding.cardImage.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        .apply {
                            setMargins(contentMargins, 0, contentMargins, contentMargins)
                        }

                // Add padding bottom = 0
                setPadding(paddingLeft, paddingTop, paddingRight, 0)

                // The action below the card gets the same side and bottom margins, so it lines up
                // with the card edges.
                binding.detailFeaturesAction.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        setMargins(contentMargins, 0, contentMargins, contentMargins)
                    }
            }
            field = value
        }

    /**
     * Runs after the property initializers above, so binding and the dimensions exist before the
     * setters here touch them.
     */
    init {
        setCenterShowMoreText(false)
        // With false the setter applies no card styling, so the view starts without the card look.
        hasCardViewContainer = false
        // The action view gets no listener until setActionOnClickListener is called.
        binding.detailFeaturesAction.setOnClickListener(null)
        setupLayout()
    }

    /**
     * Set the layout Orientation and Padding
     */
    open fun setupLayout() {
        orientation = LinearLayout.VERTICAL
        // Only the bottom padding is changed; the card setter later sets it back to 0 and uses the
        // card's bottom margin instead.
        setPadding(paddingLeft, paddingTop, paddingRight, contentMargins)
    }

    override fun setTitle(title: String) {
        binding.cardTitle.setText(title)
    }

    /**
     * Set the action label.
     */
    open fun setActionLabel(@StringRes actionLabelRes: Int) {
        binding.detailFeaturesAction.setText(actionLabelRes)
    }

    /**
     * Set the action label.
     */
    open fun setActionLabel(actionLabel: String) {
        binding.detailFeaturesAction.text = actionLabel
    }

    protected var actionClickListener: OnClickListener? = null

    /**
     * Set the action listener
     */
    open fun setActionOnClickListener(actionOnClickListener: OnClickListener) {
        // Assigning a listener also makes the action visible, so calling this is enough to show
        // the action.
        actionClickListener = actionOnClickListener
        binding.detailFeaturesAction.visibility = VISIBLE
        binding.detailFeaturesAction.setOnClickListener(actionClickListener)
    }

    /**
     * Add an adapter interface that support expandable features.
     */
    fun setAdapter(adapter: ExpandableAdapter) {
        binding.cardCheckView.setAdapter(adapter)
    }

    /**
     * Set the show more text visibility.
     */
    private fun setCenterShowMoreText(value: Boolean) {
        binding.cardCheckView.showMoreTextVisible = value
    }

    final override fun hideShowMore() {
        // Hides the whole cardRoot view, not just the show more text that setShowMoreText
        // configures.
        binding.cardRoot.root.isVisible = false
    }

    /**
     * Set the show more text that appears if there are hidden items to show.
     * @param value Show more text.
     */
    fun setShowMoreText(value: String) {
        binding.cardCheckView.showMoreText = value
    }

    /**
     * Set the max number of rows that can be displayed.
     * @param value Max number of rows.
     */
    open fun setMaxLines(value: Int) {
        binding.cardCheckView.maxLines = value
    }

    /**
     * Set the number of columns.
     * The columns take the maximum width of the view.
     * @param value Max number of columns.
     */
    fun setColumns(value: Int) {
        binding.cardCheckView.columns = value
    }

    /**
     * The list is untyped because the transformer decides how raw items become rows; the view is
     * made visible on every call, even if it was hidden before.
     */
    fun setDetailItems(data: List<*>) {
        val items = transformer.transform(data)
        isVisible = true
        binding.cardCheckView.setItems(items)
    }

    /**
     * Set the listener notified when all the content is shown.
     */
    fun setAllContentShownListener(listener: (Boolean) -> Unit) {
        binding.cardCheckView.onAllContentShown = listener
    }

    /**
     * Set margins on the list of items container.
     */
    fun setHorizontalMargins(left: Int, right: Int) {
        // Does nothing if the view has no layout params yet or they carry no margins.
        binding.cardCheckView.layoutParams?.let {
            (it as? ViewGroup.MarginLayoutParams)?.setMargins(left, 0, right, 0)
        }
    }


    /**
     * Set the margins of "Show More" button.
     */
    fun setShowMoreMargins(topMargin: Int) {
        (binding.cardCheckView.cardShowMore.layoutParams as MarginLayoutParams).apply {
            marginStart = topMargin
            this.topMargin = topMargin
            marginEnd = topMargin
            bottomMargin = topMargin
        }
    }

    /**
     * Click listener for the "Show More" button.
     */
    fun setShowMoreClickListener(listener: ShowMoreListener) {
        binding.cardCheckView.setOnShowMoreClickListener(listener)
    }
}
