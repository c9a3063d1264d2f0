package it.mivenia.android.ad.detail.feature.presentation

import Ed.PolymorphicBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.constraintlayout.widget.d_2
import androidx.constraintlayout.widget.p_2
import androidx.core.view.doOnLayout
import app.common.CommonUtils
import it.mivenia.android.R
import je.DimensUtils

/**
 * This is the base [ConstraintLayout] for a detail key feature row.
 * It contains [TextView] for label and text (as subtitle) and an [ImageView] as extra trailing views.
 * You can change line composition by using [setValues]/[setTitle] for its elements.
 *
 * @param context   current context.
 * @param attrs     attributes set for view.
 * @param defStyle  definition style.
 */
class AdDetailRowItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * It provides a safer direct access to the binding layout.
     */
    val binding: PolymorphicBinding

    /*
     * Inits
     */

    init {
        // 6dp is used as both top and bottom padding of the row.
        val paddingBanner = DimensUtils.dpToPx(6, context)

        // All three children are required; a missing id throws with the resource name instead of
        // failing later.
        LayoutInflater.from(context).inflate(R.layout.view_ad_detail_row_item, this)
        val extraImage = CommonUtils.findChildViewById<ImageView>(this, R.id.extraImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.extraImage)
            )
        val labelText = CommonUtils.findChildViewById<TextView>(this, R.id.labelText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.labelText)
            )
        val subtitleText = CommonUtils.findChildViewById<TextView>(this, R.id.subtitleText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.subtitleText)
            )
        binding = PolymorphicBinding(this, extraImage, labelText, subtitleText, 9)

        setPadding(paddingLeft, paddingBanner, paddingRight, paddingBanner)

        // Center the extra image vertically on a guideline placed at the label height.
        labelText.doOnLayout {
            // A fresh id lets constraints refer to this guideline.
            val lineGuide = Guideline(context).apply {
                id = View.generateViewId()
                layoutParams = d_2(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { V = 0 }
                // The guideline sits at the label's measured height from the top.
                setGuidelineBegin(it.height)
            }

            // The guideline must be a child before the constraint set can attach to it.
            addView(lineGuide)
            // Copies the current constraints, ties the image top and bottom to the guideline, then
            // applies them back, centring the image on that line.
            p_2().apply {
                f(this@AdDetailRowItem)
                g(R.id.extraImage, 3, lineGuide.id, 3)
                g(R.id.extraImage, 4, lineGuide.id, 4)
                b(this@AdDetailRowItem)
            }
        }
    }


    /*
     * Public Methods
     */

    /**
     * Set or update visual values for the view. You can set label title of the row,
     * a label subtitle and an optional drawable resource to render as extra node view.
     *
     * @param label     the value for label title.
     * @param extra     the extra icon drawable resource to set if any, otherwise pass null.
     * @param subtitle  the text value for label sub title.
     */
    fun setValues(
        label: String?,
        @DrawableRes extra: Int?,
        subtitle: String?,
    ) {
        setTitle(label)
        (binding.subtitle as TextView?)!!.apply {
            // Null or blank subtitle hides the view; the text is still set.
            visibility = if (subtitle != null && !subtitle.isBlank()) View.VISIBLE else View.GONE
            text = subtitle
        }
        (binding.extra as ImageView?)!!.apply {
            when (extra) {
                // A null resource hides the image; the old drawable stays set.
                null -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    setImageResource(extra)
                }
            }
        }
    }

    /**
     * Set primary label as title.
     *
     * @param text  the title text to display.
     */
    fun setTitle(text: String?) {
        (binding.labelText as TextView?)!!.apply {
            // Null or blank titles hide the label but the text is still assigned.
            visibility = if (text != null && !text.isBlank()) View.VISIBLE else View.GONE
            setText(text)
        }
    }

    /**
     * Set size for extra image resource in square dimension.
     *
     * @param iconSize the icon size value (w x h).
     */
    fun setIconSize(@Px iconSize: Int) {
        (binding.extra as ImageView).layoutParams.apply {
            // Changes the params in place; the new size shows on the next layout pass.
            height = iconSize
            width = iconSize
        }
    }
}
