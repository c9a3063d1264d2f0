/*
 * The fragment runs a booking screen: a horizontal list of booking dates, a grid of time slots, a
 * title with a styled price prefix, and a button that submits the chosen date and slot. Each list
 * has its own adapter, and each adapter's click callback forwards the picked item to the view
 * model. While the view is at least STARTED, seven view-model flows are collected in parallel and
 * each value goes to its own bind function. The adapters are created in onCreate, so they exist
 * before onViewCreated attaches them to the lists.
 */
package telviro

import it.mivenia.android.R
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundle.readParcelable
import by.kirich1409.viewbindingdelegate.viewBinding
import contact.ContactArguments
import app.ui.binding.FragmentTelviRoBinding
import dimension.dpToPx
import kotlinx.coroutines.launch
import layout.isLayoutRtl
import price.PriceStyle
import price.PriceStyleResolver
import price.PriceStyleSpan
import viewmodel.viewModelsWithFactory

class TelviRoFragment : Fragment(R.layout.fragment_book_visit) {

    val binding by viewBinding(FragmentTelviRoBinding::bind)
    val viewModel: TelviRoViewModel by viewModelsWithFactory { createTelviRoViewModel(this) }

    /**
     * Set in onAttach only when the host context implements Listener; otherwise it stays null.
     */
    internal var listener: Listener? = null
    /**
     * Read once, when the time-slot layout manager is built in onViewCreated, so a change only
     * takes effect if made before the view is created; the default is 2 columns.
     */
    internal var timeSlotSpanCount = TIME_SLOTS_SPAN_COUNT

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var bookingDateAdapter: SimpleAdapter<BookingDateItem>

    lateinit var timeSlotsAdapter: SimpleAdapter<TimeSlotItem>

    // Shows the content and hides the loading placeholder.
    fun showContent() {
        binding.groupContent.isVisible = true
        binding.loadingLayout.root.isVisible = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parcelable is only checked, not kept: a missing or unreadable value fails fast with
        // IllegalArgumentException carrying this message.
        requireNotNull(requireArguments().readParcelable(KEY_CONTACT_ARGUMENTS, ContactArguments::class.java)) {
            "Invalid contact arguments"
        }
        bookingDateAdapter = SimpleAdapter({ viewModel.onBookingDateSelected(it) }, 0)
        timeSlotsAdapter = SimpleAdapter({ viewModel.onTimeSlotSelected(it) }, 1)
    }

    override fun onDestroyView() {
        // Drops the checked listeners so the toggle group stops calling into the fragment after
        // its view is gone.
        binding.toggleGroup.clearOnButtonCheckedListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        binding.toolbar.setNavigationOnClickListener { goBack() }

        binding.button.setOnClickListener {
            // The nested lets call telviRo only when both a date and a time slot are present; if
            // either is null, the click does nothing.
            requireBookingDate()?.let { bookingDate ->
                requireTimeSlot()?.let { timeSlot ->
                    viewModel.telviRo(bookingDate.value, timeSlot.value)
                }
            }
        }

        val pricePrefix = buildSpannedString {
            val spanStyle = PriceStyleSpan(context, PriceStyleResolver(context, PriceStyle.DEFAULT), true)
            inSpans(spanStyle) { append(getString(R.string.vip_ad_price_prefix)) }
        }

        // TextUtils.concat keeps the price span on the prefix while adding the plain title text
        // after it.
        binding.title.text = TextUtils.concat(pricePrefix, " ", getString(R.string.vip_book_visit))

        binding.bookingDatesList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = bookingDateAdapter
            // A zero change duration stops the cross-fade that would otherwise play each time an
            // item is rebound.
            itemAnimator?.changeDuration = 0L
            val itemDecoration = SpacingItemDecoration(
                this@TelviRoFragment, context.dpToPx(SPACING_SIZE).toInt(), resources.isLayoutRtl, RecyclerView.HORIZONTAL
            )
            addItemDecoration(itemDecoration)
        }

        binding.timeSlotsList.run {
            layoutManager = TimeSlotLayoutManager(context, timeSlotSpanCount)
            adapter = timeSlotsAdapter
            itemAnimator?.changeDuration = 0L
            val itemDecoration = SpacingItemDecoration(
                this@TelviRoFragment, context.dpToPx(SPACING_SIZE).toInt(), resources.isLayoutRtl, 1
            )
            addItemDecoration(itemDecoration)
        }

        // Scoped to the view lifecycle, so collection ends when the view is destroyed;
        // repeatOnLifecycle cancels all seven collectors below STARTED and relaunches them on the
        // next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.contentState.collect { bindContentState(it) } }
                launch { viewModel.bookingDates.collect { bindBookingDates(it) } }
                launch { viewModel.timeSlots.collect { bindTimeSlots(it) } }
                launch { viewModel.bookingState.collect { bindBookingState(it) } }
                launch { viewModel.firstFlow.flow.collect { bindFirstState(it) } }
                launch { viewModel.secondFlow.flow.collect { bindSecondState(it) } }
                launch { viewModel.thirdFlow.flow.collect { bindThirdState(it) } }
            }
        }
    }

    companion object {

        /**
         * The same key is written in newInstance and read in onCreate, so both must keep using
         * this constant.
         */
        private const val KEY_CONTACT_ARGUMENTS = "contact_args"

        private const val TIME_SLOTS_SPAN_COUNT = 2

        private const val SPACING_SIZE = 8f

        /** A booking screen for the ad and advertiser that [contactArguments] name. */
        fun newInstance(contactArguments: ContactArguments): TelviRoFragment = TelviRoFragment().apply {
            // Arguments survive the system recreating the fragment, so the contact arguments are
            // still there when onCreate runs again.
            arguments = Bundle().apply { putParcelable(KEY_CONTACT_ARGUMENTS, contactArguments) }
        }
    }
}
