/*
 * Shows an advertiser's photo, a linked name with a "contact" label, and an optional reply-time
 * line. The constructor inflates the layout, checks that each required child exists and wraps
 * those views in an AdSearchFilterBinding. bind then fills those views from an Agent and an
 * optional Agency, so call it only after construction. hide collapses the checkable row.
 * advertiserItem and sendMessageClickListener are public mutable fields that callers set on the
 * view.
 */
package advertiser

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.AdSearchFilterBinding
import app.ui.binding.CheckableRowBinding
import app.chat.model.ChatContact
import colors.ColorResources
import com.google.android.material.card.MaterialCardView
import app.common.CommonUtils
import app.core.MultiPurposeHelper
import ad.detail.EnergyClassView
import images.ImageLoaders
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.Agent
import movement.SpanMovementMethod
import requests.ImageRequestBuilder
import sensor.BundleUtils
import app.util5.Strings
import app.utils.ContextUtils

class FilterSectionView(context: Context) : 
    LinearLayout(context, null, 0), EnergyClassView {
    @JvmField
    val binding: AdSearchFilterBinding
    @JvmField
    var advertiserItem: ChatContact? = null
    @JvmField
    var sendMessageClickListener: ((ChatContact) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_section, this)
        // Each required child is looked up and a missing one throws NullPointerException naming
        // the resource ID, so the layout and these IDs must stay in step.
        val imageView = CommonUtils.findViewInChildren(this, R.id.filter_section_view_image_view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources
                .getResourceName(R.id.filter_section_view_image_view))
        // The card is only checked for presence; its reference is not kept in the binding.
        CommonUtils.findViewInChildren(this, R.id.filter_section_view_view) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: " + resources
                .getResourceName(R.id.filter_section_view_view))
        val titleView = CommonUtils.findViewInChildren(this, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources
                .getResourceName(R.id.title))
        val subtitleView = CommonUtils.findViewInChildren(this, R.id.subtitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources
                .getResourceName(R.id.subtitle))
        val rowView = CommonUtils.findViewInChildren(this, R.id.content_unavailable)
            ?: throw NullPointerException("Missing required view with ID: " + resources
                .getResourceName(R.id.content_unavailable))
        // The binding keeps the views found above, with the row view wrapped in a
        // CheckableRowBinding.
        binding = AdSearchFilterBinding(
            this,
            imageView,
            titleView,
            subtitleView,
            CheckableRowBinding(rowView, 1),
            1)
        this.setOrientation(VERTICAL)
    }

    override fun hide() {
        // The cast throws if rowBinding is anything other than a CheckableRowBinding.
        val rowView = (binding.rowBinding as CheckableRowBinding).rowView
        rowView.setVisibility(View.GONE)
    }

    fun bind(agent: Agent, agency: Agency?) {
        val context = getContext()
        val tintColor = ContextUtils.resolveThemeAttribute(getContext(), R.attr.colorContentPrimary)
        // One tinted drawable serves as placeholder and error image, and it is also handed to the
        // listener.
        val placeholderDrawable = ContextUtils.tintDrawable(ContextUtils.getDrawableOrNull(context, R.drawable.placeholder_drawable), tintColor)
        val imageView = binding.imageView as ImageView
        val imageLoader = ImageLoaders.get(imageView.getContext())
        val imageRequestBuilder = ImageRequestBuilder(imageView.getContext())
        imageRequestBuilder.data = agent.thumb
        imageRequestBuilder.target(imageView)
        // The logo argument is null whenever no agency is given.
        imageRequestBuilder.listener = MultiPurposeHelper(imageView, agency?.logo, placeholderDrawable, 11)
        imageRequestBuilder.placeholder(placeholderDrawable)
        imageRequestBuilder.error(placeholderDrawable)
        imageLoader.enqueue(imageRequestBuilder.build())
        val profileView = binding.titleView as TextView
        val label = context.getString(R.string.contact_advertiser)

        // Non-breaking spaces keep the label from being split across lines
        val nonBreakingLabel = label.replace(" ", "\u00A0")

        // The full name is built so that a lone surname gets no leading space: "Anna" + "Rossi"
        // gives "Anna Rossi", and a null name with "Rossi" gives "Rossi".
        val sb = StringBuilder()
        val name = agent.name
        if (name != null) {
            sb.append(name)
        }
        val surname = agent.surname
        if (surname != null) {
            if (!sb.isBlank()) {
                sb.append(" ")
            }
            sb.append(surname)
        }
        val fullName = sb.toString()
        val profileText = context.getString(R.string.advertiser_name, fullName, nonBreakingLabel)
        val spannableString = SpannableString(profileText)
        // indexOf returns the first match in the formatted text, and -1 skips the span.
        val nameStart = profileText.indexOf(fullName)
        if (nameStart > -1) {
            val linkColor = ColorResources.linkColor
            // The span covers nameStart up to nameStart plus the name's length, so a 10-character
            // name at index 5 spans 5 to 15, in colorContentPrimary.
            Strings.setupLinkSpans(getContext(), spannableString, 0, this, nameStart, fullName.length + nameStart, ContextUtils.resolveThemeAttribute(getContext(), R.attr.colorContentPrimary))
        }
        // The non-breaking form is searched because the template was filled with that form, not
        // the original label.
        val labelStart = profileText.indexOf(nonBreakingLabel)
        if (labelStart > -1) {
            val linkColor = ColorResources.linkColor
            // The label span uses colorContentInteractive, unlike the name span.
            Strings.setupLinkSpans(getContext(), spannableString, 1, this, labelStart, nonBreakingLabel.length + labelStart, ContextUtils.resolveThemeAttribute(getContext(), R.attr.colorContentInteractive))
        }
        profileView.setText(spannableString)
        // The movement method lets the spans in the text receive touches.
        profileView.setMovementMethod(SpanMovementMethod)
        // Without reply-time text the subtitle is GONE, so it takes no space.
        val hasReplyTime = BundleUtils.hasText(agent.replyTime)
        val replyTimeView = binding.subtitleView as TextView
        if (hasReplyTime) {
            replyTimeView.setVisibility(View.VISIBLE)
            // The fallback only satisfies the nullable type, because hasText already passed.
            val replyTime = agent.replyTime ?: ""
            val replyTimeText = context.getString(R.string.reply_time, replyTime)
            val replyTimeSpannable = SpannableString(replyTimeText)
            val replyTimeStart = replyTimeText.indexOf(replyTime)
            if (replyTimeStart > -1) {
                val linkColor = ColorResources.linkColor
                // Unlike the title spans, this call passes null instead of this view, and it uses
                // colorContentHighlight.
                Strings.setupLinkSpans(getContext(), replyTimeSpannable, 2, null, replyTimeStart, replyTime.length + replyTimeStart, ContextUtils.resolveThemeAttribute(getContext(), R.attr.colorContentHighlight))
            }
            replyTimeView.setText(replyTimeSpannable)
        } else {
            replyTimeView.setVisibility(View.GONE)
        }
    }

    /**
     * This only stores the listener; assigning the field directly has the same effect.
     */
    fun setOnSendMessageClickListener(listener: (ChatContact) -> Unit) {
        sendMessageClickListener = listener
    }
}
