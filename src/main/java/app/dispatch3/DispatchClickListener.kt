/*
 * Routes a click to one of several handlers, chosen by kind, passing along three values stored at
 * construction and cast to the types that handler needs. Kinds 0 and 1 forward to card and in-app
 * message handling, kinds 2 to 6 forward to static helpers together with the clicked view, and any
 * other kind opens a description screen built from a title, a text and a fragment.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatButton

import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper

import io.didomi.sdk.am_2
import io.didomi.sdk.eb
import io.didomi.sdk.fb_2
import io.didomi.sdk.gm_2
import io.didomi.sdk.ib_2
import io.didomi.sdk.mc_2
import io.didomi.sdk.pb_2
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.sb_2
import io.didomi.sdk.vl_2
import io.didomi.sdk.zl_2

import agency.ui2.AgencyDescriptionFragment
import common.ContextUtils
import intents.IntentFactory
import text.HtmlText

/**
 * target, first and second have no fixed type; their meaning depends on kind, and a mismatched
 * combination throws ClassCastException only when the view is clicked.
 */
class DispatchClickListener(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> com.braze.ui.widget.BaseCardViewClicks.handleCardClick(
                target as BaseContentCardView<*>,
                first as Card,
                second as UriAction,
            )

            // The button and message are handed to the wrapper's lifecycle listener, which decides
            // what the click does.
            1 -> (target as DefaultInAppMessageViewWrapper).inAppMessageViewLifecycleListener.onButtonClicked(
                first as MessageButton,
                second as IInAppMessageImmersive,
            )

            // Kinds 2 to 6 also pass the clicked view, which may be null.
            2 -> eb.b(
                target as mc_2,
                first as sb_2,
                second as eb,
                view,
            )

            3 -> fb_2.d(
                target as AppCompatButton,
                first as fb_2,
                second as pb_2.a_2,
                view,
            )

            4 -> gm_2.d(
                target as gm_2,
                first as zl_2.a_2,
                second as vl_2.e_2,
                view,
            )

            5 -> ib_2.m0(
                target as ib_2,
                first as PurposeCategory,
                second as Button,
                view,
            )

            6 -> zl_2.b(
                target as am_2,
                first as vl_2.a_2,
                second as zl_2,
                view,
            )

            else -> {
                // Nothing happens when title or description is null; for example, description
                // "a\nb" is shown as the HTML rendering of "a<br />b".
                val title = target as String?
                if (title != null) {
                    val description = first as String?
                    if (description != null) {
                        val fragment = second as AgencyDescriptionFragment
                        val context: Context = fragment.requireContext()
                        // Line breaks are turned into HTML breaks before the text is shown
                        val intent: Intent = IntentFactory.moreDescriptionIntent(
                            context,
                            title,
                            HtmlText.fromHtml(Regex("\n").replace(description, "<br />")),
                            null,
                        )
                        // requireContext throws if the fragment is no longer attached when the
                        // click arrives.
                        ContextUtils.startActivity(fragment.requireContext(), intent)
                    }
                }
            }
        }
    }
}
