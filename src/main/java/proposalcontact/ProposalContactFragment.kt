package proposalcontact

import androidx.fragment.app.Fragment

/**
 * The contact form shown after a price proposal; its arguments carry the proposal under
 * "arg_price_proposal_data" and its view model is a [ProposalContactViewModel].
 */
class ProposalContactFragment : Fragment()
