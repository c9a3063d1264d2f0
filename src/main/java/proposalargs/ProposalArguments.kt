package proposalargs

/** The contact arguments a price proposal screen receives under "arg_arguments"; same as [contact.ContactArguments]. */
typealias ProposalArguments = contact.ContactArguments
