package app.advertiser

import androidx.fragment.app.Fragment

/**
 * The contact step of a price proposal: its arguments carry the contact arguments
 * ("arg_arguments"), an optional visit request ("arg_booking_request"), the proposed price
 * ("arg_proposed_price", negative when none) and the reduction ("arg_reduction_percentage", NaN
 * when none); its view model is a [TelreTroViewModel].
 */
class TelreTroFragment : Fragment()
