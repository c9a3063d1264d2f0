/*
 * A vertical LinearLayout that inflates the ad description layout, binds its child views into one
 * binding and creates a presenter holding the shared state: the ad, the title, the running task,
 * the repository and this view. bindAd stores the ad on the presenter, sets the title from the
 * property code, shows the translate button when the ad allows translation and renders. The
 * translate click starts an AdTask whose result goes to the presenter. Detaching from the window
 * unsubscribes that task. shareAd records an analytics event and opens the full description
 * screen. Both read the ad that bindAd stored.
 */
package ad.description.view

import ad.detail.EnergyClassView
import ad.detail2.DetailExpandDescriptionClickedEvent
import app.analytics2.AnalyticsManager
import app.ad.AdTask
import app.common.CommonUtils
import app.delegate.BatchSizer
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.math2.PickerIntents
import app.ui.binding.CheckableRowBinding
import app.ui.binding.ReadAllBinding
import app.ui.controls.OnReadAllClickListener
import ads.ForwardingObserver
import gms.auth.AccordionSelectionStrategy
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.R
import it.mivenia.android.presentation.n
import activity.Activity2
import it.mivenia.android.ad.detail.description.presentation.TranslateButton
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.widget.ReadAllView
import intents.AreaShape
import mapping.AdMapper
import mappers.ResponseMapper
import navigation.ContextUtils
import sensor.BundleUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class AdDescriptionView(context: Context) : LinearLayout(context, null, 0), EnergyClassView,
    OnReadAllClickListener,
    View.OnClickListener,
    HomeCallbacks {
    /**
     * Refresh and navigation calls are forwarded here. The translate click also reaches the same
     * field through the presenter's view.
     */
    private val lifecycleDelegate = ProgressDialogController(null)
    public val binding: ReadAllBinding
    public val presenter: AccordionSelectionStrategy

    fun setTranslationButtonVisible(visible: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no room in the layout.
        binding.translateButton.visibility = if (visible) 0 else 8
    }

    /** A failed translation puts the translate button back to idle, so it can be tried again. */
    fun onTranslationError() = binding.translateButton.setStatus(Idle)

    override fun onClick(view: View) {
        // Translate button: start the ad task and hand its result to the presenter
        if (view.id == R.id.ad_description_view_view_4) {
            val presenterRef = this.presenter
            val hostView = presenterRef.view
            // A safe cast: when the host context is not an Activity2 no navigation call is made,
            // but the task below still starts.
            val activity = hostView.context as? Activity2
            if (activity != null) {
                hostView.lifecycleDelegate.onNavigate(activity)
            }
            val ad = presenterRef.ad
            val model = AdTask(ad, presenterRef.repository, ResponseMapper(13))
            // Keeping the task on the presenter lets onDetachedFromWindow reach it. Each click
            // replaces the stored task with a new one.
            presenterRef.task = model

            model.execute(ForwardingObserver(this.presenter, 5))
            return
        }
    }

    public override fun onDetachedFromWindow() {
        // Before any translate click the task is null, so nothing is unsubscribed.
        super.onDetachedFromWindow()
        // Check if the task is initialized before unsubscribing
        presenter.task?.unsubscribe()
    }

    override fun hide() {
        // The empty-state row collapses instead of leaving a blank gap.
        binding.emptyState.rowView.visibility = View.GONE
    }

    override fun onRefresh() {
        lifecycleDelegate.onRefresh()
    }

    override fun onNavigate(activity: Activity2) {
        lifecycleDelegate.onNavigate(activity)
    }

    override fun shareAd() {
        val adTitle = context.getString(R.string.section_description)
        val adPresenter = presenter
        val adData = adPresenter.ad
        // The event is tracked before the description is checked, so it is recorded even when no
        // screen opens.
        val adEntity = AdMapper.toTrackingData(adData, null, null, 7)

        AnalyticsManager.trackEvent(DetailExpandDescriptionClickedEvent(adEntity))
        // An ad without a description stops here, after tracking but before any intent is built.
        val description = adPresenter.ad.description ?: return
        val view = adPresenter.view

        // Line breaks become HTML breaks for the full description screen
        val htmlDescription = Regex("\n").replace(description, "<br />")

        // The intent carries the section title, the description parsed from HTML, and the
        // presenter's title. For example "Line one\nLine two" arrives as "Line one<br />Line two"
        // and shows on two lines.
        val intent = AreaShape.createIntent(
            view.context,
            adTitle,
            PickerIntents.fromHtml(htmlDescription),
            adPresenter.title
        )
        ContextUtils.startActivity(view.context, intent)
    }

    fun bindAd(data: Ad) {
        presenter.ad = data

        val adPresenter = presenter
        val propertyCode = data.code

        // With label L and code "AB12" the title becomes "L: AB12". When the code has no text the
        // title keeps its previous value.
        if (BundleUtils.hasText(propertyCode)) {
            val codeLabel = adPresenter.context.getString(R.string.property_code)
            adPresenter.title = "$codeLabel: ${adPresenter.ad.code}"
        }

        // The button is reached through the presenter's view, so visibility follows
        // canBeTranslated for each bound ad.
        adPresenter.view.setTranslationButtonVisible(data.canBeTranslated)
        adPresenter.render()
    }

    init {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.view_ad_description, this)

        // Bind the child views; a missing one fails with its resource name
        val descBody = CommonUtils.findViewInChildren(
            this,
            R.id.ad_description_view_view
        ) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ad_description_view_view))
        val readAll = CommonUtils.findViewInChildren(
            this,
            R.id.ad_description_view_view_2
        ) as ReadAllView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ad_description_view_view_2))
        val descText = CommonUtils.findViewInChildren(
            this,
            R.id.ad_description_view_view_3
        ) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ad_description_view_view_3))
        val contentUnavailableView = CommonUtils.findViewInChildren(this, R.id.content_unavailable)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.content_unavailable))
        // The content_unavailable view is wrapped so hide() can collapse it through rowView.
        val emptyState = CheckableRowBinding(contentUnavailableView, 1)
        val transButton = CommonUtils.findViewInChildren(
            this,
            R.id.ad_description_view_view_4
        ) as TranslateButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ad_description_view_view_4))

        // 1 is LinearLayout.VERTICAL, so the children stack top to bottom.
        orientation = 1
        readAll.setOnReadAllClickListener(this)
        // This view handles the translate click itself. onClick matches the button by its id.
        transButton.setOnClickListener(this)

        // Each later method reaches the child views through this binding instead of looking them
        // up again.
        this.binding = ReadAllBinding(this, readAll, descText, emptyState, transButton)

        val batchSizer = BatchSizer(20)
        // The presenter is built last and receives this view, so its view is this same instance.
        this.presenter = AccordionSelectionStrategy(
            context,
            this,
            s1_2.n(context, batchSizer)
        )
    }
}
