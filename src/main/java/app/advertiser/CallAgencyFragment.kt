/*
 * Shows a sheet of tappable phone numbers built from the fragment's arguments. onCreate reads the
 * phone list and builds a CallAdvertiserPresenter and a PhoneActionHandler. onCreateView then
 * inflates one row per phone and sends each tap to the presenter, and onStop unsubscribes the
 * presenter. TextActions calls go to the handler, which copies a number to the clipboard or opens
 * the dialer with it.
 */
package app.advertiser

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import bundles.readParcelable
import bundles.readParcelableArrayList
import delegates.createTaggedDelegate
import extensions.createIndexer
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import q.CallAdvertiserPresenter
import textviews.applyIconAndColor
import theme.getThemeColor
import app.analytics2.EntryPoint
import viewfinder.findViewInChildren

class CallAgencyFragment : Fragment(), TextActions {

    /**
     * Null until onCreate reads it; a null or empty list gives an empty sheet.
     */
    private var phones: ArrayList<Phone>? = null
    private var presenter: CallAdvertiserPresenter? = null
    private var phoneActions: PhoneActionHandler? = null

    /**
     * Before onCreate the handler is null, so this call does nothing.
     */
    override fun onTextChanged(number: String) {
        phoneActions?.onTextChanged(number)
    }

    override fun onTextSubmitted(number: String) {
        phoneActions?.onTextSubmitted(number)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalStateException if the fragment was created without arguments.
        val args = requireArguments()
        phones = readParcelableArrayList(args, "CallAgencyActivity.EXTRA_PHONE_LIST", Phone::class.java)

        // This is read into a local first. Inside apply, this.entryPoint is the presenter's
        // property, while the bare name still resolves to this local.
        val entryPoint = readParcelable(args, "CallAgencyActivity.ENTRY_POINT", EntryPoint::class.java)
        presenter = CallAdvertiserPresenter(this,
            createTaggedDelegate(),
            createIndexer(requireContext())
        ).apply {

            clientReport = readParcelable(args, "CallAgencyActivity.EXTRA_AD_INFO", AdInfo::class.java)
            leadParams = readParcelable(args, "CallAgencyActivity.EXTRA_ADVERTISER_INFO", AdvertiserInfo::class.java)
            this.entryPoint = entryPoint
        }

        phoneActions = PhoneActionHandler(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val c: Context = requireContext()
        val root = LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getThemeColor(c, R.attr.colorSurfaceSheet))
        }

        // One row per phone; a missing view in the row layout fails with its resource name.
        phones?.forEach { phone ->
            val row = inflater.inflate(R.layout.fragment_call_agency, root, false)
            // Each check sets missingId to the view it is about to look up, so the exception names
            // the first view not found. For example, with the image view present and no divider,
            // it reports R.id.divider.
            var missingId = R.id.call_agency_fragment_view
            if (findViewInChildren<ImageView>(row, R.id.call_agency_fragment_view) != null) {
                missingId = R.id.divider
                val divider = findViewInChildren<View>(row, R.id.divider)
                if (divider != null) {
                    missingId = R.id.phone_text
                    val phoneText = findViewInChildren<TextView>(row, R.id.phone_text)
                    if (phoneText != null) {
                        // Fails with ClassCastException if the row layout's root is not a
                        // RelativeLayout.
                        val rowRoot = row as RelativeLayout
                        divider.visibility = View.GONE
                        phoneText.text = phone.number
                        phoneText.setOnClickListener {
                            presenter?.onCallClicked(phone, true)
                        }

                        // Only the type "cellulare" gets the first icon; every other type gets the
                        // second.
                        val icon = if ("cellulare" == phone.type) R.drawable.call_agency_fragment_icon else R.drawable.call_agency_fragment_icon_2
                        applyIconAndColor(phoneText, icon, getThemeColor(phoneText.context, R.attr.colorIconAccent))
                        phoneText.compoundDrawablePadding = requireContext().resources.getDimensionPixelSize(R.dimen.compound_drawable_padding)
                        root.addView(rowRoot)
                        // Skips the throw and moves on to the next phone.
                        return@forEach
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(row.resources.getResourceName(missingId)))
        }
        return root
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, while the presenter is built only in onCreate.
        presenter?.unsubscribe()
    }
}
