package app.compose

/** The price proposal screen, which makes its view model, under the name its content uses. */
typealias ContactAgencyViewModelFactory = pricefragment.AdPriceProposalFragment
