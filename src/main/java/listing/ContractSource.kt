package listing

/** The listing is read under the contract whose info goes with the detail request. */
object ContractSource : ListingSource
