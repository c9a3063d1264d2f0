/*
 * Builds one view for each ad detail section by matching on the section's subtype. Text sections
 * go through titledSection, which stacks a title and one TextView per row in a vertical
 * LinearLayout, and withAction, which appends a button to that layout. Taps and clicks call back
 * into the section's own callbacks. The costs, map and note views are stored on the fragment as
 * they are built, and the banner views are handed to the presenter to fill.
 */
package ad.detail

import ad.description.view.AdDescriptionView
import advertiser.FilterSectionView
import agency.ui.ClickDispatcher
import app.adapters.AdCardAdapter
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.view.BannerListView
import app.analytics2.EntryPoint
import app.note.NoteView
import com.google.android.material.button.MaterialButton
import costs.CostsSectionView
import it.mivenia.android.R
import it.mivenia.android.ad.detail.energy.presentation.EnergyConsumptionView
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import mortgage.detail.view.MortgageDetailView

/**
 * The view of [section] in the detail's content, tagged with its type (the tabs and the scroll
 * tracking find the sections by that tag); null for a section shown by no view here. The views
 * that the presenter and the toolbar reach again (map, costs) are kept on the fragment.
 */
fun AdDetailFragment.sectionView(section: AdSection): View? {
    val context = requireContext()
    val view = when (section) {
        is DescriptionSection -> AdDescriptionView(context).apply { bindAd(section.ad) }
        is MainFeaturesSection -> {
            // Each overview feature becomes one row of its label and value joined by a space, with
            // null parts dropped: label "A" and value "3" give "A 3", and a null label gives just
            // "3". A null overview list gives no rows. These rows come before the other features.
            val keyFeatures = section.features.getOverviewFeatures().orEmpty().map { listOfNotNull(it.label, it.value).joinToString(" ") }
            titledSection(context, section.getTitle().resolve(context), keyFeatures + section.features.otherFeatures)
                .withAction(getString(R.string.show_all)) { section.onViewAllClick.invoke() }
        }
        is Surface -> {
            val data = section.surfaceData
            // Each non-null surface gives one row: its title followed by the values of its Feature
            // infos. Infos of other types and null values are skipped, so title "T" with values
            // "x" and "y" gives "T x y".
            val rows = data.surfaceList.filterNotNull().map { surface ->
                (listOf(surface.title) + surface.infoList.filterIsInstance<it.mivenia.android.ad.detail.domain.model.Feature>().mapNotNull { it.value }).joinToString(" ")
            }
            // The label row is added only when the label is neither null nor empty, and it always
            // comes before the surface rows.
            titledSection(context, section.title.resolve(context), listOfNotNull(data.label?.takeIf { it.isNotEmpty() }) + rows)
                .withAction(section.actionLabel.resolve(context)) { section.actionClickListener.invoke(data) }
        }
        is EnergyClassSection -> titledSection(context, getString(R.string.section_energy), emptyList()).apply {
            addView(EnergyConsumptionView(context, null).apply { bindConsumptions(section.energyClass.consumptions) })
            addView(MaterialButton(context).apply {
                text = getString(R.string.show_all)
                setOnClickListener(ClickDispatcher(section, 11))
            })
        }
        is DetailCostsSection -> CostsSectionView(context).apply {
            // The third argument is the negation of isAdSaved, so a saved ad binds false there.
            bind(section.costs, section.isTelreTroEnabled, !section.isAdSaved)
            setSaveAdClickListener { section.onSaveAdClick.invoke() }
            setOnTelreTroClickListener { section.onTelreTroClick.invoke(section.pagedAd) }
            // Each build of this section replaces the reference the fragment holds, so the
            // fragment always points at the newest costs view.
            costsSection = this
        }
        is Mortgage -> MortgageDetailView(context).apply {
            bind(section.mortgage)
            setOnRequestMortgageInfoClicked { section.onMortgageInfoClick.invoke() }
        }
        is MapSection -> AdMapSectionView(context).apply {
            setAd(section.ad)
            setOnMapClickListener(ClickDispatcher(section, 15))
            mapSectionView = this
        }
        is DetailAgencySection -> {
            val agency = section.pagedAd.ad.agency
            // With no agency the branch yields null, so no view is shown for this section and no
            // tag is set.
            if (agency == null) null else titledSection(
                context,
                getString(R.string.section_advertiser),
                listOfNotNull(agency.name, agency.address) + agency.phones.map { it.number },
            ).apply { addView(advertiserContactView(section.pagedAd.ad)) }
        }
        is ContactAgentSection -> titledSection(context, getString(R.string.contact_advertiser), emptyList()).apply {
            addView(FilterSectionView(context).apply { bind(section.agent, section.agency) })
        }.withAction(getString(R.string.toolbar_contact_advertiser_send_message)) { section.onSendMessageClick.invoke(null, section.pagedAd) }
        is CoWorkings -> titledSection(context, section.title.resolve(context), emptyList()).apply {
            // The coworking spaces' cards; a tap opens the space as a listing of its own.
            val cards = AdCardAdapter(0).apply {
                // The portions are copied into a new mutable list for the adapter.
                items = section.portions.toMutableList()
                data = { space: Any? -> section.onItemClick.invoke(space) }
            }
            // The adapter is used without a list view. Each card is built once, with no view to
            // reuse, and added directly into the layout, so every card exists at the same time.
            for (position in 0 until cards.count) addView(cards.getView(position, null, this))
        }
        is Note -> NoteView(context).apply {
            setNote(section.note)
            setOnNoteViewClickListener { section.onInsertNoteClick.invoke(EntryPoint.AdDetail) }
            noteView = this
        }
        is ReportErrorSection -> MaterialButton(context).apply {
            text = getString(R.string.report_errors_button)
            setOnClickListener { section.onReportErrorClick.invoke() }
        }
        is BannerList, EndSection -> BannerListView(context).apply { presenter.loadBanners(this, section == EndSection) }
        else -> null
    }
    // Only a built view is tagged. A section whose branch gave null leaves nothing for the tabs or
    // the scroll tracking to find.
    view?.tag = section.type
    return view
}

/** A section of [title] over one line a row of [rows]. */
private fun titledSection(context: Context, title: String, rows: List<String>): LinearLayout =
    LinearLayout(context).apply {
        // The vertical orientation keeps the title above the rows, in the order given.
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = title })
        rows.forEach { row -> addView(TextView(context).apply { text = row }) }
    }

/** The section with a button labelled [label] under its rows, which runs [onClick]. */
private fun LinearLayout.withAction(label: String, onClick: () -> Unit): LinearLayout = apply {
    // The button is added after everything already in the layout. In the contact section that puts
    // it below the advertiser view.
    addView(MaterialButton(context).apply {
        text = label
        setOnClickListener { onClick() }
    })
}
